package com.app.dpw.oa.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.ImageView;

import com.app.dpw.R;
import com.e.a.b.e_2;

import java.io.File;

public class ImageLoaderUtils {

    public static void displayImage(String uri, ImageView imgView) {
        com.e.a.b.d_2.a().a(uri, imgView, createDisplayOptions(R.drawable.com_default_head_ic));
    }

    /**
     * A negative imgId falls back to R.drawable.com_default_head_ic. Any other value, including 0,
     * is used as given.
     */
    public static void displayImage(String uri, ImageView imgView, int imgId) {
        int _id = imgId < 0 ? R.drawable.com_default_head_ic : imgId;
        com.e.a.b.d_2.a().a(uri, imgView, createDisplayOptions(_id));
    }

    public static com.e.a.b.c_2 createDisplayOptions(int imgId) {

        // The same imgId goes to all three drawable setters. RGB_565 stores 2 bytes per pixel and
        // has no alpha channel.
        return new com.e.a.b.c_2.a_2()
                .a(imgId)
                .b(imgId)
                .c(imgId)
                .a(true)
                .b(true)
                .a(com.e.a.b.a.d_2.IN_SAMPLE_INT)
                .a(Bitmap.Config.RGB_565).a();
    }

    /***
     * 初始化imageloader对象
     */
    public static void initImageLoader(Context context) {
        // The cache folder sits under external storage at "/dpw/img/".
        File folder = new File(Environment.getExternalStorageDirectory() + "/dpw/img/");

        // 1024 * 1024 * 2 is 2,097,152 and 1024 * 1024 * 50 is 52,428,800.
        e_2 config = new e_2.a_2(context)
                .a(3)
                .b(3)
                .a()
                .a(new com.e.a.a.b.a.c_2(1024 * 1024 * 2))
                .c(1024 * 1024 * 2)
                .d(1024 * 1024 * 50)
                .a(new com.e.a.a.a.b.c_2())
                .a(com.e.a.b.a.g.LIFO)
                .e(100)
                .a(new com.e.a.a.a.a.c_2(folder))
                .a(com.e.a.b.c_2.t())
                .a(new com.e.a.b.d.a_2(context, 5 * 1000, 30 * 1000))
                .b()
                .c();
        com.e.a.b.d_2.a().a(config);
        com.e.a.c.c_2.a();
    }

}
