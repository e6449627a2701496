package com.app.dpw.adapter;

/** Package-local blank placeholder type. */
class BlankPlaceholder {}
