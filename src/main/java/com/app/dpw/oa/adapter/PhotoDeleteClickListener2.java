package com.app.dpw.oa.adapter;

import android.view.View;

/**
 * Passes the bound position to the adapter's delete listener; nothing happens while it is null.
 */
class PhotoDeleteClickListener2 implements View.OnClickListener{
  final PhotoGridAdapter2 adapter;
  final int position;

  PhotoDeleteClickListener2(PhotoGridAdapter2 myadapter,int myposition) {

    adapter = myadapter;
    position = myposition;

  }

  @Override
  public void onClick(View v) {
    if (adapter.listener != null) {
      adapter.listener.onDelete(position);
     }
  }
}
