package com.app.dpw.utils;

import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Input set-ups shared by the form screens: money and number fields, and multi-line text fields
 * inside scrolling forms.
 */
public class EditTextUtils {

    /**
     * A money or number field: digits with at most one point and at most two digits after it,
     * e.g. "12.50"; "12.505" or "1.2.3" cannot be typed.
     */
    public static void limitAmountInput(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.setFilters(new InputFilter[]{new AmountFilter()});
    }

    /**
     * A multi-line text field inside a scrolling form: while the finger is on the field, the
     * field scrolls its own text instead of the form.
     */
    public static void setupScroll(EditText editText) {
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.canScrollVertically(1) || v.canScrollVertically(-1)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
    }

    static class AmountFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length());
            return result.matches("\\d*(\\.\\d{0,2})?") ? null : "";
        }
    }
}
