/*
 * Passes a photo grid's delete to the form adapter's listener as onPictureDeleted, with the form
 * row position and the photo index; the delete is ignored while no listener is set.
 */
package com.app.dpw.oa.adapter;

class ApproveImageRemoveListener implements ApproveFormPhotoAdapter.PhotoListener {
    final ApproveFormComponentAdapter owner;
    final int position;

    ApproveImageRemoveListener(ApproveFormComponentAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onDeleteClick(int index) {
        if (owner.listener != null){
            owner.listener.onPictureDeleted(position,index);
        }
    }
}
