/*
 * Copies a person's detail onto the exclusive service screen. It saves the PersonInfo on the
 * activity, builds the banner list, then writes the rating, score and labelled text fields. Each
 * text view gets a fixed label with the value appended, or the bare label when the value is empty.
 * A null result only clears the saved object, and errors just show the message.
 */
package com.app.contacts.activity;

import android.text.TextUtils;

import com.app.dpw.bean.Banner;
import com.app.dpw.bean.PersonInfo;
import com.app.dpw.common.BannerHelper;
import com.app.dpw.api.StoreDetailRequest.StoreDetailCallback;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;

/**
 * Fills the exclusive service detail screen; falls back to the shop logo when there are no store images.
 */
class ExclusiveDetailLoadCallback implements StoreDetailCallback {
    final MyPrivateExclusiveDetailActivity activity;

    ExclusiveDetailLoadCallback(MyPrivateExclusiveDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPersonInfo(PersonInfo personInfo) {
        // Stored before the null check, so a null result clears an earlier personInfo;
        // PayOrderCreatedCallback later reads personInfo.price from this field.
        activity.personInfo = personInfo;
        if (personInfo != null) {
            if (!CollectionUtils.isEmpty(personInfo.store_images) ) {
                ArrayList<Banner> banners = new ArrayList<Banner>();
                // One Banner per image, with only x2 set, kept in the same order as store_images.
                for (int i = 0; i < personInfo.store_images.size(); i ++) {
                    Banner banner = new Banner();
                    banner.x2 = personInfo.store_images.get(i);
                    banners.add(banner);
                }
                BannerHelper.bindBanners(activity.banner,banners);
            } else {
                ArrayList<Banner> banners = new ArrayList<Banner>();
                Banner banner = new Banner();
                // Needs activity.shop to be loaded already; its slogo becomes the only banner.
                banner.x2 = activity.shop.slogo;
                banners.add(banner);
                BannerHelper.bindBanners(activity.banner,banners);
            }
            // A non-empty star must be a whole-number string: "4" gives rating 4, but "4.5" makes
            // Integer.parseInt throw NumberFormatException.
            activity.scoreRb.setRating(TextUtils.isEmpty(personInfo.star) ? 0 : Integer.parseInt(personInfo.star));
            activity.scoreTv.setText(TextUtils.isEmpty(personInfo.star) ? "0分" : personInfo.star + "分");
            activity.ageTv.setText(TextUtils.isEmpty(personInfo.age) ? "年龄：        " : "年龄：        " + personInfo.age);
            activity.workingYearTv.setText(TextUtils.isEmpty(personInfo.working_year) ? "从业年限：" : "从业年限：" + personInfo.working_year);
            activity.proTitleTv.setText(TextUtils.isEmpty(personInfo.pro_title) ? "职称：        " : "职称：        " + personInfo.pro_title);
            activity.expertAreaTv.setText(TextUtils.isEmpty(personInfo.expert_area) ? "专长：        " : "专长：        " + personInfo.expert_area);
            // Qualification and working address have no label, so empty values leave the view
            // blank.
            activity.qualificationTv.setText(TextUtils.isEmpty(personInfo.qualification) ? "" : "" + personInfo.qualification);
            activity.organizationTv.setText(TextUtils.isEmpty(personInfo.organization) ? "所在单位：" : "所在单位：" + personInfo.organization);
            activity.workingAddrTv.setText(TextUtils.isEmpty(personInfo.working_address) ? "" : "" + personInfo.working_address);
        }
    }

    @Override
    public void onError(String message, int code) {
        ToastUtils.show(activity, message);
    }
}
