package com.app.library.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * Short toasts for messages, string resources and result images.
 */
public class ToastUtils {

    public static void show(Context context, String message) {
        if (context == null || message == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int resId) {
        if (context == null) {
            return;
        }
        show(context, context.getString(resId));
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }

    public static void showRes(Context context, int resId) {
        show(context, resId);
    }

    /** Shows a drawable (such as a pay success or failure mark) in the middle of the screen. */
    public static void showImage(Context context, int drawableId) {
        if (context == null) {
            return;
        }
        ImageView image = new ImageView(context);
        image.setImageResource(drawableId);
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(image);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
