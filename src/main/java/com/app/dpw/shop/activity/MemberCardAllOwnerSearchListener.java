/*
 * Connects the search bar to the all-owner list. Each text change passes the full current text to
 * owner.filterOwners, while the attach, in-change and after-change callbacks do nothing.
 */
package com.app.dpw.shop.activity;

import android.text.Editable;
import android.widget.EditText;

import com.app.dpw.shop.widget.SearchBarView.SearchListener;

class MemberCardAllOwnerSearchListener implements SearchListener {

    final MemberCardAllOwnerActivity owner;

    MemberCardAllOwnerSearchListener(MemberCardAllOwnerActivity activity) {
        owner = activity;
    }

    @Override
    public void onAttached(EditText editText) {
    }

    @Override
    public void onSearchTextChanged(CharSequence s, int start, int before, int count) {
        // The whole text is passed, not only the changed range given by start, before and count.
        owner.filterOwners(s.toString());
    }

    @Override
    public void onSearchTextChanging(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onSearchTextAfter(Editable s) {
    }
}
