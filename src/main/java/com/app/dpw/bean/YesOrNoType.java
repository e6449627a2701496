/*
 * Maps YES to 1 and NO to 0. isYes(String) returns false for null or empty text and otherwise
 * parses it: "1" is true, "7" is false, and "x" throws NumberFormatException.
 */
package com.app.dpw.bean;

import android.text.TextUtils;

public enum YesOrNoType {

	/** 是 **/
	YES(1),

	/** 不是 **/
	NO(0);

	private YesOrNoType(int value) {

		this.value = value;
	}

	public static final boolean isYes(String boolStr) {

		return TextUtils.isEmpty(boolStr) ? false : isYes(Integer
				.valueOf(boolStr).intValue());
	}

	public static final boolean isYes(int boolTag) {

		return YES.getValue() == boolTag;
	}

	/** 值 **/
	private int value;

	public int getValue() {

		return value;
	}
}
