/*
 * Holds one keywords string and has no parceling or other behaviour.
 */
package com.app.dpw.city.bean;

public class Keyword {
	public String keywords;
}
