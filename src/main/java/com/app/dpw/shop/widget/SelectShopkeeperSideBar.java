package com.app.dpw.shop.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The letter bar beside the staff picker list. Touching or sliding over a letter tells the listener once per letter change.
 */
public class SelectShopkeeperSideBar extends MyLetterSortView {

    public interface OnLetterChangedListener extends LetterSelectListener {
        void onLetterChanged(String letter);

        @Override
        default void onLetterSelected(String letter) {
            onLetterChanged(letter);
        }
    }

    public SelectShopkeeperSideBar(Context context) {
        super(context);
    }

    public SelectShopkeeperSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
