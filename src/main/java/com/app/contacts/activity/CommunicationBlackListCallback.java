package com.app.contacts.activity;

import android.view.View;

import com.app.dpw.R;
import com.app.dpw.api.BlackList;
import com.app.dpw.bean.UserInfo;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class CommunicationBlackListCallback implements BlackList.BlackListListener {
    final CommunicationBlackListActivity activity;

    CommunicationBlackListCallback(CommunicationBlackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<UserInfo> blackList) {
        activity.adapter.setItems(blackList);
        activity.findViewById(R.id.blank_tv).setVisibility(CollectionUtils.isEmpty(blackList) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(String err, int statueCode) {
        ToastUtils.show(activity, err);
    }
}
