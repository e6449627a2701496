/*
 * Copies each checkbox change into the bound policy's isCheck flag, which
 * PolicyAdapter.getSelectedIds later reads to build the list of selected ids.
 */
package com.app.dpw.oa.adapter;

import android.widget.CompoundButton;

import com.app.dpw.oa.bean.OAPolicyListBean;

class PolicyCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PolicyAdapter adapter;
    final OAPolicyListBean policy;

    PolicyCheckListener(PolicyAdapter adapter, OAPolicyListBean policy) {
        this.adapter = adapter;
        this.policy = policy;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        policy.isCheck = isChecked;
    }
}
