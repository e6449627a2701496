/*
 * Forwards each click to the adapter listener's onAddClick, read at click time, so clicks are
 * ignored while that listener is null.
 */
package com.app.dpw.oa.adapter;

import android.view.View;

class HolderClickListener implements View.OnClickListener {
    final ApproveFormAnnexAdapter adapter;

    HolderClickListener(ApproveFormAnnexAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if(adapter.listener != null) {
            adapter.listener.onAddClick();
        }
    }
}
