/*
 * Opens the detail screen for a tapped keyword search result, choosing the target by the item's
 * store_type. Targets are shop detail, company detail, news detail, or company detail with an
 * extra jump type. Clicks from any list other than the result list are ignored, as are store_type
 * values not listed here.
 */
package com.app.dpw.city.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.app.dpw.city.bean.SearchKeyResultItem;
import com.app.dpw.city.bean.StoreInfo;
import com.app.dpw.shop.bean.MyShopsBean;
import com.app.library.utils.ToastUtils;

class SearchKeyItemClickListener implements AdapterView.OnItemClickListener {
    SearchKeyItemClickListener(SearchKeyActivity activity) {
        this.activity = activity;
    }

    final SearchKeyActivity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is cast to SearchKeyResultItem, so this parent check also keeps the cast to the
        // result list's items.
        if (parent == activity.resultListView.getRefreshableView()) {
            SearchKeyResultItem item = (SearchKeyResultItem) parent.getItemAtPosition
                    (position);
            // Types "1" and "2" both open CityShopDetailActivity with a StoreInfo that carries
            // only the id and the name.
            if ("1".equals(item.store_type) || "2".equals(item.store_type)) {
                StoreInfo shop = new StoreInfo();
                shop.store_id = item.store_id;
                shop.store_name = item.store_name;
                Intent intent = new Intent(activity, CityShopDetailActivity.class);
                intent.putExtra("extra:shop_item", shop);
                activity.startActivity(intent);
            } else if ("3".equals(item.store_type)) {
                // Types "3" and "4" need both store_id and store_name; if either is empty, a toast
                // is shown instead of navigating.
                if (!TextUtils.isEmpty(item.store_id) && !TextUtils.isEmpty(item.store_name)) {
                    MyShopsBean bean = new MyShopsBean();
                    bean.store_id = item.store_id;
                    bean.name = item.store_name;
                    Intent intent = new Intent(activity, CityCompanyDetailActivity.class);
                    intent.putExtra("extra:shop_item", bean);
                    activity.startActivity(intent);
                } else {
                    ToastUtils.show(activity, "无法获取该公司信息");
                }

            } else if ("0".equals(item.store_type)) {
                // Type "0" passes store_id as the news id to the news detail screen.
                Bundle bundle = new Bundle();
                bundle.putString("extra:news_id", item.store_id);
                activity.openActivityWithBundle(CityNewsDeskDetailActivity.class, bundle);
            } else if ("4".equals(item.store_type)) {

                if (!TextUtils.isEmpty(item.store_id) && !TextUtils.isEmpty(item.store_name)) {
                    MyShopsBean bean = new MyShopsBean();
                    bean.store_id = item.store_id;
                    bean.name = item.store_name;
                    Intent intent = new Intent(activity, CityCompanyDetailActivity.class);
                    intent.putExtra("extra:shop_item", bean);
                    // Type "4" differs from "3" only by this extra:jump_to_home_shop_type value of
                    // 3 sent to the same screen.
                    intent.putExtra("extra:jump_to_home_shop_type", 3);
                    activity.startActivity(intent);
                } else {
                    ToastUtils.show(activity, "无法获取该社团信息");
                }
            }
        }
    }
}
