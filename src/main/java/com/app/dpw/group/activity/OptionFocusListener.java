/*
 * Ties the adapter's single shared OptionTextWatcher to whichever option field has focus: it is
 * added on focus gain and removed on loss, so typing updates only the option at focusedPosition.
 */
package com.app.dpw.group.activity;

import android.view.View;
import android.widget.EditText;

class OptionFocusListener implements View.OnFocusChangeListener {

    final GroupVoteReleaseActivity.VoteOptionsAdapter.OptionViewHolder holder;

    OptionFocusListener(GroupVoteReleaseActivity.VoteOptionsAdapter.OptionViewHolder h) {
        super();
        holder = h;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        EditText editText = (EditText) v;
        // Created lazily on the first focus change of any row, then reused by every row.
        if (holder.adapter.watcher == null) {
            holder.adapter.watcher = holder.adapter.new OptionTextWatcher();
        }
        if (hasFocus) {
            editText.addTextChangedListener(holder.adapter.watcher);
        } else {
            editText.removeTextChangedListener(holder.adapter.watcher);
        }
    }
}
