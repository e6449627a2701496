/*
 * Click handler for an attachment row's download icon; it hands the list's view group and the row
 * position captured at bind time to the adapter's action listener when one is set.
 */
package com.app.dpw.oa.adapter;

import android.view.View;
import android.view.ViewGroup;

class AnnexDownloadClickListener implements View.OnClickListener {
    final AnnexAdapter adapter;
    final ViewGroup group;
    final int position;

    AnnexDownloadClickListener(AnnexAdapter adapter, ViewGroup group, int position) {
        this.adapter = adapter;
        this.group = group;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(adapter.listener != null){
            adapter.listener.onAction(group, position);
        }
    }
}
