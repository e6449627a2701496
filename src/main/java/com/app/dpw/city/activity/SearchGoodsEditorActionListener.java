/*
 * Maps the keyboard's Done action on the goods search screen to a click on its search button,
 * returning true only for Done so other actions keep their default handling.
 */
package com.app.dpw.city.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchGoodsEditorActionListener implements TextView.OnEditorActionListener {

    SearchGoodsEditorActionListener(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    final SearchGoodsActivity activity;

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.searchTv.performClick();
            handled = true;
        }
        return handled;
    }
}
