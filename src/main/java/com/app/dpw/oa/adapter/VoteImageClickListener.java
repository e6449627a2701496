/*
 * Opens the picture whose URL is the tapped view's tag in ImagePagerActivity, sent as a one-entry
 * URL array starting at index 0.
 */
package com.app.dpw.oa.adapter;

import android.content.Intent;
import android.view.View;

import com.app.contacts.activity.ImagePagerActivity;

class VoteImageClickListener implements View.OnClickListener {
    final VoteDetailsOptionsAdapter adapter;

    VoteImageClickListener(VoteDetailsOptionsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        String url = (String) v.getTag();
        // The single URL is wrapped in an array to fill the "image_urls" extra, and index 0 points
        // at that only entry.
        String[] urls = new String[]{url};
        //根据url点击查看下标
        Intent intent = new Intent(adapter.context, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", 0);
        adapter.context.startActivity(intent);
    }
}
