/*
 * Stores images under ImageDirectory.getPath(), naming each file by the Md5FileNameGenerator hash
 * of its URL, so one URL always maps to the same file.
 */
package com.app.library.file;

import android.content.Context;

/**
 * 图片文件操作工具类
 */
public class ImageFileHelper extends FileHelper {

    private com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator hasher = new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator();

    public ImageFileHelper(Context context) {
        super(context);
    }

    @Override
    public String buildPath(String url) {
        // Uses the hasher field, which is assigned only after the FileHelper constructor returns;
        // that constructor never calls buildPath.
        String sub = String.valueOf(this.hasher.generate(url));
        return getDirectory() + sub;
    }

    @Override
    public String getDirectory() {
        return ImageDirectory.getPath();
    }
}
