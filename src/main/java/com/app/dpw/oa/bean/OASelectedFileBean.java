/*
 * Static shared slots for a string-keyed file map and a size.
 */
package com.app.dpw.oa.bean;

import java.io.File;
import java.util.HashMap;

public class OASelectedFileBean {

	public static HashMap<String, File> files = null;// 文件
	public static long size = 0;// 大小

}
