package com.app.dpw.oa.adapter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps an option field's input in the adapter's options under the row's position tag.
 */
class OptionTextWatcher implements TextWatcher {
    final OptionInputAdapter adapter;
    final OptionInputAdapter.ViewHolder holder;

    OptionTextWatcher(OptionInputAdapter adapter, OptionInputAdapter.ViewHolder holder) {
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
        adapter.options.put((Integer) holder.editText.getTag(), s.toString());
    }
}
