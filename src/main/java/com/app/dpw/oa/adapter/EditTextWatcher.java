package com.app.dpw.oa.adapter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps a text field's input in the form component of its row, found through the field's
 * position tag.
 */
class EditTextWatcher implements TextWatcher {
    final ApproveReleaseAdapter adapter;
    final ApproveReleaseAdapter.ApproveReleaseHolder holder;

    EditTextWatcher(ApproveReleaseAdapter adapter, ApproveReleaseAdapter.ApproveReleaseHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        int position = (Integer) holder.editText.getTag();
        if (position < adapter.getCount()) {
            adapter.getItem(position).result = s.toString();
        }
    }
}
