/*
 * Fills the promotion record list of its fragment. It switches between the blank text and the list
 * depending on whether the result is empty, and shows errors as a toast.
 */
package com.app.dpw.city.fragment;

import android.view.View;

import com.app.dpw.R;
import com.app.dpw.api.SpreadRecordRequest;
import com.app.dpw.bean.PromotionRecord;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class PromotionRecordCallback implements SpreadRecordRequest.SpreadRecordCallback {


    final CityPromotionRecordFragment fragment;


    PromotionRecordCallback(CityPromotionRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<PromotionRecord> data) {
        if (CollectionUtils.isEmpty(data)) {
            fragment.findView(R.id.blank_tv).setVisibility(View.VISIBLE);
            fragment.recordList.setVisibility(View.GONE);
        } else {
            fragment.findView(R.id.blank_tv).setVisibility(View.GONE);
            fragment.recordList.setVisibility(View.VISIBLE);
        }
        // Runs in both branches, so empty and null results also reach the adapter.
        fragment.adapter.setItems(data);
    }

    @Override
    public void onError(String message, int errorCode) {
        ToastUtils.show(fragment.getActivity(), message);
    }
}
