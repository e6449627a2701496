/*
 * Orders files for a listing with directories before plain files, and compares names within each
 * group without regard to case. For example, directory "b", "B.txt" and "a.txt" sort as b, a.txt,
 * B.txt. The raw Comparator casts its arguments, so any element that is not a File throws
 * ClassCastException.
 */
package com.app.dpw.oa.util;

import java.io.File;
import java.util.Comparator;

public class FileComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        return compareFiles((File)o1, (File)o2);
    }

    public int compareFiles(File o1, File o2) {
        if ((o1.isDirectory()) && (o2.isDirectory())) {
            return o1.getName().compareToIgnoreCase(o2.getName());
        } else if ((o1.isDirectory()) && (o2.isFile()))
            return -1;
        else if ((o1.isFile()) && (o2.isDirectory()))
            return 1;
        else
            return o1.getName().compareToIgnoreCase(o2.getName());
    }

}
