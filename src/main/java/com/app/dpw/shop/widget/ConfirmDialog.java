package com.app.dpw.shop.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog at the bottom of the screen showing a view built elsewhere, e.g. the pay-password view
 * of {@link DialogBuilder}.
 */
public class ConfirmDialog extends Dialog {

    public ConfirmDialog(Context context, View contentView) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
