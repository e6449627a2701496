/*
 * Binds a loaded stranger list to CommunicationStrangerActivity's adapter and toggles the blank
 * label by whether the list has entries. An error only shows the server message.
 */
package com.app.contacts.activity;

import android.view.View;

import com.app.dpw.R;
import com.app.dpw.api.StrangerListRequest;
import com.app.dpw.bean.UserInfo;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class StrangerListLoadListener implements StrangerListRequest.StrangerListCallback {
    final CommunicationStrangerActivity activity;

    StrangerListLoadListener(CommunicationStrangerActivity activity) {
        this.activity = activity;
    }

    /**
     * Unlike the other list callbacks here, no refresh-completion call is made on either path.
     */
    @Override
    public void onSuccess(List<UserInfo> result) {
        // Empty result shows the blank label and keeps the adapter's previous
        // items.
        if (CollectionUtils.isEmpty(result)) {
            this.activity.findViewById(R.id.blank_tv).setVisibility(View.VISIBLE);
            return;
        }
        this.activity.adapter.setItems(result);
        // The label hides once results are bound.
        this.activity.findViewById(R.id.blank_tv).setVisibility(View.GONE);
    }

    @Override
    public void onError(String msg, int code) {
        ToastUtils.show(this.activity, msg);
    }
}
