/*
 * Helpers for showing attachments. They tell whether a file name has a previewable extension,
 * which drawable icon suits an extension, and give a human-readable size string.
 */
package com.app.dpw.oa.util;

import com.app.dpw.R;

import java.text.DecimalFormat;
import java.util.Arrays;

public class FileUtils {

    public static boolean isPreviewableFile(String fileName) {

        // Matching is case-sensitive, so only all-lowercase or all-uppercase extensions match, and
        // "photo.Jpg" returns false.
        String previewableFormat[] = {"GIF", "gif", "JPG", "jpg", "JPEG", "jpeg", "PNG", "png",
                "RAR", "rar", "ZIP", "zip", "doc", "DOC", "docx", "DOCX", "xls",
                "XLS", "xlsx", "XLSX", "ppt", "PPT", "PPTX", "pptx"};

        boolean result = false;

        if (fileName != null && fileName.length() > 0) {
            int i = fileName.lastIndexOf('.');

            // Requires a dot that is not the last character. "a.docx" yields "docx" and true,
            // "name." or a name without a dot yields false, and ".png" yields true.
            if (i > -1 && i < (fileName.length() - 1)) {
                result = arrayContains(previewableFormat, fileName.substring(i + 1));
            }
        }
        return result;
    }

    /**
     * Exact match through List.contains, which compares with equals.
     */
    public static boolean arrayContains(String[] a, String key) {
        return Arrays.asList(a).contains(key);
    }

    /**
     * Compares case-insensitively and falls back to the default icon for unknown extensions.
     * fileExt must be non-null and given without the dot; for example, "PDF" maps to the pdf icon.
     */
    public static int getFileIconRes(String fileExt) {
        int iconRes = R.drawable.oa_ic_file_default;
        if (fileExt.equalsIgnoreCase("doc") || fileExt.equalsIgnoreCase("docx")) {
            iconRes = R.drawable.oa_ic_file_doc;
        } else if (fileExt.equalsIgnoreCase("xls") || fileExt.equalsIgnoreCase("xlsx")) {
            iconRes = R.drawable.oa_ic_file_xls;
        } else if (fileExt.equalsIgnoreCase("ppt") || fileExt.equalsIgnoreCase("pptx")) {
            iconRes = R.drawable.oa_ic_file_ppt;
        } else if (fileExt.equalsIgnoreCase("png") || fileExt.equalsIgnoreCase("jpg")
                || fileExt.equalsIgnoreCase("jpeg") || fileExt.equalsIgnoreCase("bmp")) {
            iconRes = R.drawable.oa_ic_file_img;
        } else if (fileExt.equalsIgnoreCase("pdf")) {
            iconRes = R.drawable.oa_ic_file_pdf;
        } else if (fileExt.equalsIgnoreCase("txt")) {
            iconRes = R.drawable.oa_ic_file_txt;
        } else if (fileExt.equalsIgnoreCase("zip") || fileExt.equalsIgnoreCase("rar")) {
            iconRes = R.drawable.oa_ic_file_rar;
        } else if (fileExt.equalsIgnoreCase("dps")) {
            iconRes = R.drawable.oa_ic_file_dps;
        } else if (fileExt.equalsIgnoreCase("mp3") || fileExt.equalsIgnoreCase("wav")
                || fileExt.equalsIgnoreCase("ape") || fileExt.equalsIgnoreCase("flac")
                || fileExt.equalsIgnoreCase("wave") || fileExt.equalsIgnoreCase("amr")
                || fileExt.equalsIgnoreCase("aac") || fileExt.equalsIgnoreCase("mid")) {
            iconRes = R.drawable.oa_ic_file_music;
        } else if (fileExt.equalsIgnoreCase("mp4") || fileExt.equalsIgnoreCase("avi")
                || fileExt.equalsIgnoreCase("rvmb") || fileExt.equalsIgnoreCase("mkv")
                || fileExt.equalsIgnoreCase("rm") || fileExt.equalsIgnoreCase("mpg")
                || fileExt.equalsIgnoreCase("3gp") || fileExt.equalsIgnoreCase("vob")
                || fileExt.equalsIgnoreCase("mpeg") || fileExt.equalsIgnoreCase("mpg")
                || fileExt.equalsIgnoreCase("mov") || fileExt.equalsIgnoreCase("flv")) {
            iconRes = R.drawable.oa_ic_file_video;
        } else if(fileExt.equalsIgnoreCase("apk")){
            iconRes = R.drawable.oa_ic_file_apk;
        }

        return iconRes;
    }

    /**
     * 格式化文件的大小
     */
    public static String formatFileSize(long size) {

        // The "#.00" pattern always prints two decimals and drops a zero integer part, so 0 gives
        // ".00B".
        DecimalFormat df = new DecimalFormat("#.00");

        // The thresholds are powers of 1024. 512 gives "512.00B", 1536 gives 1536/1024 = 1.5
        // printed as "1.50K", and 3221225472 gives "3.00G". Negative sizes fall into this first
        // branch.
        if (size < 1024) {
            return df.format((double) size) + "B";
        } else if (size < 1048576) {
            return df.format((double) size / 1024) + "K";
        } else if (size < 1073741824) {
            return df.format((double) size / 1048576) + "M";
        } else {
            return df.format((double) size / 1073741824) + "G";
        }
    }
}
