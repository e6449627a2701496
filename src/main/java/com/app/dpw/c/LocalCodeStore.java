/*
 * Reads the saved "localcode" string from a private SharedPreferences file, returning an empty
 * string when nothing was stored.
 */
package com.app.dpw.c;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Description : 区域号本地存储
 */

public class LocalCodeStore {
	/**
	 * 从本地SharedPreferences中获取保存的localcode
	 */
	public static String getLocalCode(Context context) {
		SharedPreferences sp = context.getSharedPreferences("com.shanghui.call",
				Context.MODE_PRIVATE);
		return sp.getString("localcode", "");
	}
}
