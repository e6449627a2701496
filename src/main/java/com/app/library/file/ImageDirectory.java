/*
 * Builds the image directory path by appending "img/" to the app directory, with no separator
 * added between them.
 */
package com.app.library.file;

import com.app.library.utils.FileUtils;

/**
 * 图片目录操作工具类
 */
public class ImageDirectory {

	public static String getPath() {
        String path = FileUtils.getAppDirectory() + "img/";
        return path;
	}
}
