package com.app.dpw.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.app.dpw.R;

/**
 * The red packet card of the open-a-red-packet screen, with the animations it flies in and out
 * with.
 */
public class RongRedPacketView extends RelativeLayout {

    public RongRedPacketView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getAnimInRes() {
        return R.anim.slide_in_from_top;
    }

    public int getAnimOutRes() {
        return R.anim.slide_out_to_top;
    }
}
