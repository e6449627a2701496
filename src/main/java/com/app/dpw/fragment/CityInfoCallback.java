/*
 * Fills the city screen from one CityInfo response: it shows ads, stores the city id in
 * pendingCity, routes each category list to its adapter by type, sets the district label or starts
 * location, toggles the area list, shows top news and scrolls to the top. All of it writes
 * straight into fields of the CityFragment given at construction, so those views and adapters must
 * already exist when a response arrives.
 */
package com.app.dpw.fragment;

import android.text.TextUtils;
import android.view.View;

import com.app.dpw.city.bean.CityInfo;
import com.app.dpw.city.bean.CityList;
import com.app.dpw.city.request.CityIndexRequest;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class CityInfoCallback implements CityIndexRequest.CityIndexListener {
    final CityFragment fragment;

    CityInfoCallback(CityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCityInfoLoaded(CityInfo info) {
        fragment.showAds(info);
        fragment.pendingCity = info.city_id;
        List<CityList> categories = info.list;
        if (!CollectionUtils.isEmpty(categories)) {
            for (int i = 0; i < categories.size(); i++) {
                // Each entry is tested against five fixed type strings; one that matches none is
                // skipped, and entries sharing a type all reach the same adapter in list order.
                if (categories.get(i).type.equals("store")) {
                    fragment.storeAdapter.setItems(categories.get(i).data);
                }
                if (categories.get(i).type.equals("company")) {
                    fragment.companyAdapter.setItems(categories.get(i).data);
                }
                if (categories.get(i).type.equals("service")) {
                    fragment.serverAdapter.setItems(categories.get(i).data);
                }
                if (categories.get(i).type.equals("orgnize")) {
                    fragment.societyAdapter.setItems(categories.get(i).data);
                }
                if (categories.get(i).type.equals("like")) {
                    fragment.likeAdapter.setItems(categories.get(i).data);
                }
            }
        }
        if (!TextUtils.isEmpty(info.city_name)) {
            fragment.districtText.setText(info.city_name);
        } else {
            // A null or empty city name calls startLocation instead of setting the label.
            fragment.startLocation();
        }
        if (!CollectionUtils.isEmpty(info.area)) {
            fragment.cityNameList.setVisibility(View.VISIBLE);
            fragment.cityNameAdapter.setItems(info.area);
        } else {
            fragment.cityNameList.setVisibility(View.GONE);
        }
        // An empty topnews list leaves whatever top news was shown before untouched.
        if (!CollectionUtils.isEmpty(info.topnews)) {
            fragment.showTopNews(info.topnews);
        }
        fragment.scrollView.smoothScrollTo(0, 0);
    }

    @Override
    public void onError(String message, int code) {
        ToastUtils.show(fragment.getActivity(), message);
    }
}
