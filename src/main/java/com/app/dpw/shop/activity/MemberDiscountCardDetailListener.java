/*
 * Fills the start and end date labels of the discount-card screen from loaded card info,
 * reformatting each value as yyyy-MM-dd; errors become toasts.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.shop.bean.CardInfo;
import com.app.dpw.shop.request.CardInfoApi;
import com.app.library.utils.ToastUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

class MemberDiscountCardDetailListener implements CardInfoApi.CardInfoListener {

    final MemberDiscountCardManagerActivity activity;

    MemberDiscountCardDetailListener(
            MemberDiscountCardManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(CardInfo cardInfo) {
        // A null card leaves both labels as they were.
        if (cardInfo != null) {
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd");

            try {
                // DateFormat.parse reads only the leading date part, so a value with a time
                // appended is cut down to its date.
                String startDate = format.format(format.parse(
                        cardInfo.starttime));
                String endDate = format.format(format.parse(cardInfo.endtime));
                // Both labels are set only after both values parse, so one bad value leaves both
                // unchanged.
                activity.startDateText.setText(startDate);
                activity.endDateText.setText(endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String message, int code) {
        ToastUtils.show(activity, message);
    }

}
