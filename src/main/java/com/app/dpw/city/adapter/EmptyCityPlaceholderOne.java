package com.app.dpw.city.adapter;

/**
 * empty place holder
 * 
 * @ClassName: EmptyCityPlaceholderOne
 */
class EmptyCityPlaceholderOne {
}
