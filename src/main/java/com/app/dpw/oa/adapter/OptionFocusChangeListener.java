/*
 * Attaches the adapter's single shared text watcher to an option field while it has focus and
 * removes it when focus leaves, so typing is written back only through the focused field. The
 * watcher is created lazily on the first focus change.
 */
package com.app.dpw.oa.adapter;

import android.view.View;
import android.widget.EditText;

class OptionFocusChangeListener implements View.OnFocusChangeListener {
    final VoteOptionsEditAdapter adapter;

    OptionFocusChangeListener(VoteOptionsEditAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        EditText editText = (EditText) v;
        if (adapter.textWatcher == null) {
            adapter.textWatcher = adapter.new OptionTextWatcher();
        }
        if (hasFocus) {
            editText.addTextChangedListener(adapter.textWatcher);
        } else {
            editText.removeTextChangedListener(adapter.textWatcher);
        }
    }
}
