/*
 * Connects one attachment grid's callbacks to the form adapter's listener and adds the form row
 * position, so the receiver knows which component's attachment list to grow or shrink. Calls are
 * dropped while no listener is set.
 */
package com.app.dpw.oa.adapter;

class ApproveFormAnnexCallback implements ApproveFormAnnexAdapter.AnnexActionListener{
    final ApproveFormComponentAdapter owner;
    final int position;

    ApproveFormAnnexCallback(ApproveFormComponentAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onAddClick() {
        if (owner.listener != null){
            owner.listener.onAnnexAddClick(position);
        }
    }

    @Override
    public void onDeleteClick(int index) {
        if (owner.listener != null){
            owner.listener.onAnnexDeleted(position,index);
        }
    }
}
