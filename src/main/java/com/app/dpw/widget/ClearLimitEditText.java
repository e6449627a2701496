package com.app.dpw.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.app.dpw.utils.ClearEditText;

/**
 * A ClearEditText (with its clear icon) whose length is limited by android:maxLength.
 */
public class ClearLimitEditText extends ClearEditText {

    public ClearLimitEditText(Context context) {
        super(context);
    }

    public ClearLimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
