/*
 * Opens a full-screen image pager when a banner on the company detail fragment is tapped, passing
 * every banner's image URL, in list order, under the "image_urls" extra.
 */
package com.app.dpw.city.fragment;

import android.content.Intent;
import android.view.View;

import com.app.contacts.activity.ImagePagerActivity;
import com.app.dpw.bean.Banner;
import com.app.dpw.common.BannerHelper;

import java.util.ArrayList;

class CompanyDetailBannerClickListener implements BannerHelper.BannerClickListener {

    final CityCompanyDetailFragment fragment;


    CompanyDetailBannerClickListener(CityCompanyDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBannerClick(View view, ArrayList<Banner> banners) {
        Intent intent = new Intent(fragment.getActivity(),
                ImagePagerActivity.class);
        // One slot per banner, so an empty banner list gives an empty array and still starts the
        // pager.
        String imgUrls[] = new String[banners.size()];
        int i = 0;
        for (Banner btBean : banners) {
            imgUrls[i] = banners.get(i).img;
            i++;
        }
        intent.putExtra("image_urls", imgUrls);
        fragment.getActivity().startActivity(intent);
    }
}
