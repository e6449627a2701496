/*
 * Handles a tap on an option's picture, reading the position from the view tag set in bindOption.
 * An option that already has an image opens OALargeImageActivity with its position and url under
 * request 257, whose result clears that image; an option without one records its position in
 * pendingImageIndex and opens the photo source dialog, starting the pick, crop and upload chain.
 */
package com.app.dpw.group.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.app.dpw.oa.activity.OALargeImageActivity;
import com.app.dpw.oa.bean.OAVoteOptionsBean;

class OptionImageClickListener implements View.OnClickListener {

    final GroupVoteReleaseActivity.VoteOptionsAdapter.OptionViewHolder holder;

    OptionImageClickListener(GroupVoteReleaseActivity.VoteOptionsAdapter.OptionViewHolder h) {
        super();
        holder = h;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        OAVoteOptionsBean item = holder.adapter.activity.options.get(position);
        String image = item.image;
        if (!TextUtils.isEmpty(image)) {
            Intent intent = new Intent(holder.adapter.activity, OALargeImageActivity.class);
            intent.putExtra("extra:position", position);
            intent.putExtra("extra:image", image);
            holder.adapter.activity.startActivityForResult(intent, 257);
        } else {
            holder.adapter.activity.pendingImageIndex = position;
            holder.adapter.activity.loader.showDialog(false, null);
        }
    }
}
