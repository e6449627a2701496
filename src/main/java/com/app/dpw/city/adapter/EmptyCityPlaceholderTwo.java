package com.app.dpw.city.adapter;

/**
 * empty place holder
 * 
 * @ClassName: EmptyCityPlaceholderTwo
 */
class EmptyCityPlaceholderTwo {
}
