package com.app.dpw.oa.adapter;

/**
 * Has no fields or methods.
 */
class EmptyPlaceholder {
}
