/*
 * Click handler for a picture's delete icon in ArticlePictureAdapter: it passes its bound position
 * to the delete listener, or does nothing when none is set.
 */
package com.app.dpw.shop.adapter;

import android.view.View;

class PictureDeleteClickListener implements View.OnClickListener {
    final ArticlePictureAdapter adapter;
    final int position;

    PictureDeleteClickListener(ArticlePictureAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(adapter.listener != null){
            adapter.listener.onDelete(position);
        }
    }
}
