package com.app.dpw.group.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.app.dpw.widget.CitySideBar;

/**
 * The letter index beside a contact list, with "#" last: touching a letter asks the listener to
 * scroll to it and shows the letter in the floating text view.
 */
public class SideBar extends CitySideBar {

    public interface LetterChangedListener extends CitySideBar.OnLetterChangedListener {
        void scrollToLetter(String letter);

        @Override
        default void onLetterChanged(String letter) {
            scrollToLetter(letter);
        }
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public SideBar(Context context) {
        super(context);
        letters = LETTERS;
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        letters = LETTERS;
    }

    public void setOnLetterChangedListener(LetterChangedListener listener) {
        setOnTouchingLetterChangedListener(listener);
    }
}
