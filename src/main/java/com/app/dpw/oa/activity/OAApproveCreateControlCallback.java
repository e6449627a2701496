/*
 * Receives the control list for OAApproveCreateActivity and rebuilds the activity's parallel name
 * and type lists from it. It then gives the names to the grid adapter and shows the popup at the
 * bottom, anchored on addControlView. Failures only show the message.
 */
package com.app.dpw.oa.activity;

import android.view.Gravity;

import com.app.dpw.oa.bean.OAControlListBean;
import com.app.dpw.oa.request.ApproveControlListRequest;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class OAApproveCreateControlCallback implements ApproveControlListRequest.ApproveControlCallback {
    final OAApproveCreateActivity activity;

    OAApproveCreateControlCallback(OAApproveCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onControlListLoaded(List<OAControlListBean> mList) {
        // Both lists are emptied first so a repeated load replaces entries instead of appending,
        // and index i then means the same control in both; beans (name "Text", id 1) and (name
        // "Date", id 2) give names [Text, Date] and types [1, 2].
        if (!CollectionUtils.isEmpty(activity.controlNames))
            activity.controlNames.clear();
        if (!CollectionUtils.isEmpty(activity.controlTypes))
            activity.controlTypes.clear();
        for (int i = 0; i < mList.size(); i++) {
            activity.controlNames.add(mList.get(i).name);
            activity.controlTypes.add(Integer.valueOf(mList.get(i).id));
        }
        activity.controlGridAdapter.setItems(activity.controlNames);
        activity.popupWindow.showAtLocation(activity.addControlView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onControlListFailed(String msg, int code) {
        ToastUtils.show(activity, msg);
    }
}
