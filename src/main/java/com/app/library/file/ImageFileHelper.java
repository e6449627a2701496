package com.app.library.file;

import android.content.Context;

/**
 * 图片文件操作工具类
 */
public class ImageFileHelper extends FileHelper {

    private com.e.a.a.a.b.c_2 hasher = new com.e.a.a.a.b.c_2();

    public ImageFileHelper(Context context) {
        super(context);
    }

    @Override
    public String buildPath(String url) {
        String sub = String.valueOf(this.hasher.a(url));
        return getDirectory() + sub;
    }

    @Override
    public String getDirectory() {
        return ImageDirectory.getPath();
    }
}
