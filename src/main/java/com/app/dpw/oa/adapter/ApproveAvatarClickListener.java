/*
 * Opens a person's detail screen when an avatar in the approval list is tapped. It reads the row's
 * ApproveListBean from the view tag, which ApproveListAdapter3.getView sets before attaching this
 * listener.
 */
package com.app.dpw.oa.adapter;

import android.content.Intent;
import android.view.View;

import com.app.contacts.activity.RongPersonDetailActivity;
import com.app.contacts.activity.RongStrangerPersonDetailActivity;
import com.app.dpw.oa.bean.ApproveListBean;

class ApproveAvatarClickListener implements View.OnClickListener {

    final ApproveListAdapter3 adapter;

    ApproveAvatarClickListener(ApproveListAdapter3 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The tag must be an ApproveListBean; getView resets it on every bind, so the bean matches
        // the row currently shown.
        ApproveListBean approveListBean = (ApproveListBean) view.getTag();
        // A friend value of "1" opens RongPersonDetailActivity, and any other value, null
        // included, opens RongStrangerPersonDetailActivity; both receive member_id under the same
        // key.
        if("1".equals(approveListBean.friend)) {
            Intent intent = new Intent(adapter.context, RongPersonDetailActivity.class);
            intent.putExtra("extra:member_id", approveListBean.member_id);
            adapter.context.startActivity(intent);
        }else {
            Intent intent = new Intent(adapter.context, RongStrangerPersonDetailActivity.class);
            intent.putExtra("extra:member_id", approveListBean.member_id);
            adapter.context.startActivity(intent);
        }
    }

}
