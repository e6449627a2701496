package com.app.dpw.oa.adapter;

import android.view.View;

/**
 * 分组列表CheckBox点击事件
 * 
 */
/*package*/ class SelectableGroupCheckClickListener implements View.OnClickListener {

    final SelectableMemberAdapter adapter;
    final int position;
    
    SelectableGroupCheckClickListener(SelectableMemberAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public void onClick(View v) {
        // With no listener set, the click leaves the stored state untouched. The flip comes before
        // the callback so the listener reads the new value.
        if (adapter.groupCheckListener != null) {
            adapter.setChecked(!adapter.isChecked(position), position);
            adapter.groupCheckListener.onCheckChanged(position);
        }
    }

}
