/*
 * Links a picture row's PhotoListAdapter to ApproveReleaseAdapter: a photo delete becomes
 * onPictureChanged with the form row position and photo index, when a listener is set.
 */
package com.app.dpw.oa.adapter;

class PictureSelectListener implements PhotoListAdapter.PhotoDeleteCallback {
    final ApproveReleaseAdapter adapter;
    final int position;

    PictureSelectListener(ApproveReleaseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onPhotoDelete(int index) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onPictureChanged(this.position, index);
        }
    }
}
