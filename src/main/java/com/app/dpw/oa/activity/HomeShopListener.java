/*
 * Fills the home header from the loaded shop: logo, name, auth and bond badges, open time and view
 * count. Nothing is updated unless the shop exists and has a logo, so a shop without one leaves
 * the header as it was.
 */
package com.app.dpw.oa.activity;

import android.text.TextUtils;
import android.view.View;

import com.app.dpw.R;
import com.app.dpw.bean.Shop;
import com.app.dpw.shop.request.CompanyShopIndexApi;
import com.app.dpw.utils.DateUtils;
import com.app.library.utils.ToastUtils;

class HomeShopListener implements CompanyShopIndexApi.CompanyShopIndexCallback {
    final OAHomeActivity activity;

    HomeShopListener(OAHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String s, int i) {
        ToastUtils.showToast(activity, s);
    }

    @Override
    public void onShopLoaded(Shop shop) {
        if (shop != null && !TextUtils.isEmpty(shop.logo)) {
            activity.imageLoader.display(shop.logo, activity.logoView, null, false, true);
            activity.shopNameView.setText(TextUtils.isEmpty(shop.store_name) ? "- -" : shop.store_name);
            // An auth value of 0 hides the badge and any other value shows it; is_bond below
            // follows the same rule.
            if (shop.auth == 0)
                activity.findViewById(R.id.auth_iv).setVisibility(View.GONE);
            else
                activity.findViewById(R.id.auth_iv).setVisibility(View.VISIBLE);
            if (shop.is_bond == 0)
                activity.findViewById(R.id.pay_in_advance_iv).setVisibility(View.GONE);
            else
                activity.findViewById(R.id.pay_in_advance_iv).setVisibility(View.VISIBLE);
            // An empty name or time shows the "- -" placeholder; a present time is converted with
            // toSlashDate.
            activity.timeView.setText(TextUtils.isEmpty(shop.add_time) ? "- -" : DateUtils.toSlashDate(shop.add_time));
            // Appending to "" turns the count into text for setText.
            activity.scanNumView.setText((new StringBuilder()).append(shop.viewcount).append("").toString());
        }
    }
}
