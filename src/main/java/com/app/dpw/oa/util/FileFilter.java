package com.app.dpw.oa.util;

import java.io.File;

/**
 * Lists what the file picker may show: folders and files, but no hidden ones.
 */
public class FileFilter implements java.io.FileFilter {

    @Override
    public boolean accept(File file) {
        return !file.isHidden();
    }
}
