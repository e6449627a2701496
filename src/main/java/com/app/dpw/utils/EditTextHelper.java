package com.app.dpw.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.EditText;

/**
 * Hints in a text size of their own, so a long hint fits where the typed text is larger.
 */
public class EditTextHelper {

    /** Sets the hint, shown at sizeSp. */
    public static void setHint(EditText edit, String hint, int sizeSp) {
        SpannableString text = new SpannableString(hint == null ? "" : hint);
        text.setSpan(new AbsoluteSizeSpan(sizeSp, true), 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        edit.setHint(text);
    }
}
