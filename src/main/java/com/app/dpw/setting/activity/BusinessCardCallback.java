/*
 * Applies a loaded business card to the card screen by picking one of three view states. When flag
 * is 1 the full card is shown and bound. When flag is anything else and the QR code is empty, a
 * no-card notice is shown. When flag is anything else and a QR code exists, only the QR image is
 * shown. The activity's isEditable() decides whether the create-new entry is offered.
 */
package com.app.dpw.setting.activity;

import android.text.TextUtils;
import android.view.View;

import com.app.dpw.setting.account.MemcardInfoRequest;
import com.app.dpw.setting.bean.BusinessCardBean;
import com.app.library.utils.ToastUtils;

class BusinessCardCallback implements MemcardInfoRequest.MemcardInfoCallback {

    final SettingBusinessCardActivity activity;

    BusinessCardCallback(SettingBusinessCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BusinessCardBean card) {
        // A null card leaves every view and the stored card unchanged.
        if (card != null) {
            activity.card = card;

            // flag 1 is the only value that shows the full card with its settings icon. For
            // example, flag 0 falls through to the QR-code checks below.
            if (activity.card.flag == 1) {
                activity.createNewTv.setVisibility(View.GONE);
                activity.nodataRela.setVisibility(View.GONE);
                activity.settingIv.setVisibility(View.VISIBLE);
                activity.cardRela.setVisibility(View.VISIBLE);
                activity.qrIv.setVisibility(View.VISIBLE);
                // bindCard runs after activity.card is assigned, so it reads the new data.
                activity.bindCard();

            } else {
                // TextUtils.isEmpty is true for both null and "", so a missing QR code also counts
                // as having no card.
                if (TextUtils.isEmpty(card.qrcode)) {//没有名片
                    // Only the editable view offers the create button and the invitation text.
                    // Otherwise the text says the friend has no card.
                    if (activity.isEditable()) {
                        activity.createNewTv.setVisibility(View.VISIBLE);
                        activity.tipTv.setText("亲，您还没有名片哦~\\n        请新建名片");
                    } else {
                        activity.createNewTv.setVisibility(View.GONE);
                        activity.tipTv.setText("该好友还没有名片哦~~");
                    }
                    activity.nodataRela.setVisibility(View.VISIBLE);
                    activity.settingIv.setVisibility(View.GONE);
                    activity.cardRela.setVisibility(View.GONE);
                    activity.qrIv.setVisibility(View.GONE);

                } else {
                    // A QR code without flag 1 still offers the create button to editable viewers,
                    // but hides the card body and settings.
                    if (activity.isEditable()) {
                        activity.createNewTv.setVisibility(View.VISIBLE);
                    } else {
                        activity.createNewTv.setVisibility(View.GONE);
                    }
                    activity.nodataRela.setVisibility(View.GONE);
                    activity.settingIv.setVisibility(View.GONE);
                    activity.cardRela.setVisibility(View.GONE);
                    activity.qrIv.setVisibility(View.VISIBLE);
                    // The QR image is loaded asynchronously from card.qrcode into qrIv.
                    activity.imageLoader.displayImage(activity.card.qrcode, activity.qrIv);
                }
            }
        }
    }

    @Override
    public void onError(String errorDesc, int errorNum) {
        ToastUtils.show(activity, errorDesc);
    }
}
