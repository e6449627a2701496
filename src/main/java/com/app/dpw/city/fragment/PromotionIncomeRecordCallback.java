/*
 * Shows promotion income records in the fragment's record list. It copies each one into a
 * PromotionRecord so the record adapter can show it. An empty or null result shows the blank text
 * and hides the list, and errors become a toast.
 */
package com.app.dpw.city.fragment;

import android.view.View;

import com.app.dpw.R;
import com.app.dpw.api.SpreadIncomeRequest;
import com.app.dpw.bean.PromotionIncomeRecord;
import com.app.dpw.bean.PromotionRecord;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

class PromotionIncomeRecordCallback implements SpreadIncomeRequest.SpreadIncomeCallback {


    final CityPromotionIncomeRecordFragment fragment;


    PromotionIncomeRecordCallback(CityPromotionIncomeRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIncomeList(List<PromotionIncomeRecord> data) {
        // A new list for each response, so setItems gets only this response's records.
        List<PromotionRecord> promotionRecords = new ArrayList<PromotionRecord>();
        if (!CollectionUtils.isEmpty(data)) {
            fragment.findView(R.id.blank_tv).setVisibility(View.GONE);
            fragment.recordList.setVisibility(View.VISIBLE);

            for (int index = 0; index < data.size(); index++) {
                PromotionRecord promotionRecord = new PromotionRecord();
                promotionRecord.member_id = data.get(index).member_id;
                promotionRecord.p_member_id = data.get(index).p_member_id;
                promotionRecord.phone = data.get(index).phone;
                // paytime is stored in regtime, so the adapter shows the payment time wherever it
                // displays regtime.
                promotionRecord.regtime = data.get(index).paytime;
                promotionRecord.status = data.get(index).status;
                promotionRecords.add(promotionRecord);
            }
            fragment.adapter.setItems(promotionRecords);
        } else {
            // On an empty result the adapter keeps its earlier items; only the visibility changes.
            fragment.findView(R.id.blank_tv).setVisibility(View.VISIBLE);
            fragment.recordList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String message, int errorCode) {
        ToastUtils.show(fragment.getActivity(), message);
    }
}
