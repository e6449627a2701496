/*
 * Reports a reply tap by passing the holder's stored entry id, as a decimal string, to the
 * adapter's OnReplyClickListener, which must be non-null when tapped.
 */
package com.app.dpw.oa.adapter;

import android.view.View;

class ReplyClickListener implements View.OnClickListener {
    final OaLogDetailAdapter.DailyLogViewHolder holder;
    final OaLogDetailAdapter owner;

    ReplyClickListener(OaLogDetailAdapter.DailyLogViewHolder holder, OaLogDetailAdapter owner) {
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.listener.onReplyClick(String.valueOf(holder.position));
    }
}
