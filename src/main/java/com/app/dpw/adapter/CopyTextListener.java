/*
 * Long-click handler that copies the pressed TextView's text using the adapter's context.
 */
package com.app.dpw.adapter;

import android.view.View;
import android.widget.TextView;

import com.app.dpw.common.ClipboardUtils;

/*
 * Hands the long-pressed message text to ClipboardUtils.
 */
class CopyTextListener implements View.OnLongClickListener {
    final LeaveMessageAdapter adapter;

    CopyTextListener(LeaveMessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View view) {
        String content = ((TextView) view).getText().toString();
        ClipboardUtils.copy(adapter.context, content);
        // Returning false leaves the long press unconsumed, so any other long-click handling on
        // the view still runs.
        return false;
    }
}
