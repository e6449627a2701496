package com.app.dpw.adapter;

/** Package-local blank marker type. */
class BlankMarker {}
