package com.app.dpw.adapter;

/** Package-local blank sentinel type. */
class BlankSentinel {}
