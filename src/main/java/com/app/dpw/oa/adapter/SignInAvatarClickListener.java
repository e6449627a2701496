/*
 * Opens a person's detail screen, using the adapter's context, when a sign-in row's avatar is
 * tapped. A friend value of "1" picks the friend detail activity, and anything else, null
 * included, picks the stranger one. Both receive the member id under the same extra key.
 */
package com.app.dpw.oa.adapter;

import android.content.Intent;
import android.view.View;

import com.app.contacts.activity.RongPersonDetailActivity;
import com.app.contacts.activity.RongStrangerPersonDetailActivity;
import com.app.dpw.oa.bean.OASignInListBean;

class SignInAvatarClickListener implements View.OnClickListener {
    final SignInListAdapter adapter;
    final OASignInListBean.Datas data;
    
    SignInAvatarClickListener(SignInListAdapter adapter, OASignInListBean.Datas data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        if ("1".equals(data.friend)) {
            Intent intent = new Intent(adapter.context, RongPersonDetailActivity.class);
            intent.putExtra("extra:member_id", data.member_id);
            adapter.context.startActivity(intent);
        } else {
            Intent intent = new Intent(adapter.context, RongStrangerPersonDetailActivity.class);
            intent.putExtra("extra:member_id", data.member_id);
            adapter.context.startActivity(intent);
        }
    }
}
