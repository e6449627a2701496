/*
 * Opens the tapped vote option's picture full size, passing its row position and image URL, and
 * waits for a result under request code 0x101 (257). The adapter's context must be an
 * OAVoteManageDetailsActivity, or the cast throws ClassCastException.
 */
package com.app.dpw.oa.adapter;

import android.content.Intent;
import android.view.View;

import com.app.dpw.oa.activity.OALargeImageActivity;
import com.app.dpw.oa.activity.OAVoteManageDetailsActivity;
import com.app.dpw.oa.bean.OAVoteOptionsBean;

class VoteCheckImageClickListener implements View.OnClickListener {
    final VoteCheckDetailAdapter adapter;
    final int position;
    final OAVoteOptionsBean option;

    VoteCheckImageClickListener(VoteCheckDetailAdapter adapter, int position, OAVoteOptionsBean option) {
        this.adapter = adapter;
        this.position = position;
        this.option = option;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, OALargeImageActivity.class);
        intent.putExtra("extra:position", position);
        intent.putExtra("extra:image", option.image);
        ((OAVoteManageDetailsActivity) adapter.context).startActivityForResult(intent, 0x101);
    }
}
