/*
 * File helpers. appendToFile creates any missing parent directories and the file, then appends the
 * text and a CRLF in the given charset, silently ignoring any IOException. The directory getters
 * pick external storage when StorageUtils reports it available, and otherwise the data directory.
 */
package com.app.library.utils;

import android.os.Environment;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class FileUtils {

	/**
	 * 将一个字符串写入到文件的末尾,并且追加一个新行（参照Log）
	 * @param parentDirPath 父目录路径
	 * @param name 文件名
	 * @param content 文件内容
	 * @param charset 文件编码
	 */
	public static void appendToFile(String parentDirPath,
			String name, String content, String charset) {

		BufferedWriter bufWriter = null;
		OutputStreamWriter outWriter = null;
		File parentDir = null;
		File file = null;
		try {
			file = new File(parentDirPath, name);
			parentDir = file.getParentFile();
			if (!parentDir.exists()) {
				parentDir.mkdirs();
			}
			if (!file.exists()) {
				file.createNewFile();
			}
			// Opened in append mode; an unknown charset name raises an IOException that the empty
			// catch swallows.
			outWriter = new OutputStreamWriter(new FileOutputStream(file, true), charset);
			bufWriter = new BufferedWriter(outWriter);
			
			bufWriter.append(content);
			bufWriter.append("\r\n");
			bufWriter.flush();
		} catch (IOException e) {
		} finally {
			IoUtils.closeQuietly(bufWriter);
			// Closing the buffered writer already closes this one, so this second close has no
			// effect.
			IoUtils.closeQuietly(outWriter);
		}
	}

	public static String getAppDirectory() {
		if (StorageUtils.isExternalStorageAvailable()) {
			return Environment.getExternalStorageDirectory() + "/dpw/";
		} else {
			return getStorageRoot() + "/com.app.dpw/files/";
		}
	}

	public static String getStorageRoot() {
		if (StorageUtils.isExternalStorageAvailable()) {
			return Environment.getExternalStorageDirectory()
					.getAbsolutePath();
		} else {
			return Environment.getDataDirectory().getAbsolutePath()
					+ "/data";
		}
	}
	
	/**
	 * Returns true when anything already exists at the path, without checking that it is a
	 * directory.
	 */
	public static boolean makeDirs(String path) {
		if(path == null)
			return false;
		File file = new File(path);
		if(!file.exists())
			return file.mkdirs();
		else 
			return true;
	}
	
	static class IoUtils {
		/**
		 * 静默关闭流
		 * @param closeable
		 */
		public static void closeQuietly(Closeable closeable) {
			if (closeable != null) {
				try {
					closeable.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
