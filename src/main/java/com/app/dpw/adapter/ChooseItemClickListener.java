/*
 * Turns a tap on a ChooseItemAdapter row into a selection: the Integer tag gives the position,
 * setSelected redraws the rows, and then the adapter's callback runs if one is set.
 */
package com.app.dpw.adapter;

import android.view.View;

class ChooseItemClickListener implements View.OnClickListener {
    final ChooseItemAdapter owner;

    ChooseItemClickListener(ChooseItemAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.selectedPosition = (Integer) v.getTag();
        owner.setSelected(owner.selectedPosition);
        if (owner.onItemClickListener != null) {
            owner.onItemClickListener.onItemClick(v, owner.selectedPosition);
        }
    }
}
