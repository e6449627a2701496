package com.app.dpw.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Marks the part of a contact's text that matches what was typed on the dial pad.
 */
public class MatchHighlighter {

    private static final int COLOR = Color.rgb(0x3d, 0xb2, 0x4a);

    /**
     * text is shown; input is found in digits (the keypad form of text, one digit per letter) when
     * given, else in text itself, and the same positions of text are coloured. fullText and index
     * (which field matched) only say where the match came from.
     */
    public static CharSequence highlight(String text, String fullText, String input, String digits, int index) {
        if (text == null) {
            return "";
        }
        SpannableString result = new SpannableString(text);
        if (input == null || input.isEmpty()) {
            return result;
        }
        String target = digits != null ? digits : text;
        int start = target.indexOf(input);
        if (start < 0 || start >= text.length()) {
            return result;
        }
        int end = Math.min(text.length(), start + input.length());
        result.setSpan(new ForegroundColorSpan(COLOR), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return result;
    }
}
