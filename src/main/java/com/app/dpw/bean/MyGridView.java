/*
 * Plain holder pairing an int resId with a name string; it has no behaviour.
 */
package com.app.dpw.bean;

public class MyGridView {

	public int resId;
	public String name;

}
