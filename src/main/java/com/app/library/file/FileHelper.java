/*
 * Maps URLs to files under a directory chosen by a subclass, creating that directory and logging
 * the result when the helper is constructed.
 */
package com.app.library.file;

import android.content.Context;
import android.util.Log;

import com.app.library.utils.FileUtils;

import java.io.File;

/**
 * 文件目录操作工具类
 */
public abstract class FileHelper {

	private String directory = null;

	public FileHelper(Context context) {
		// getDirectory runs during the superclass constructor, before subclass fields are set, so
		// an override must not depend on those fields.
		directory = getDirectory();
		Log.e("", "FileHelper.createDirectory:" + directory + ", ret = " + FileUtils.makeDirs(directory));
	}

	public abstract String getDirectory();

	public abstract String buildPath(String url);

	public File getFile(String url) {
		return new File(buildPath(url));
	}
}
