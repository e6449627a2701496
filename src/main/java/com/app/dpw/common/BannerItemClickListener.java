/*
 * Click listener for one bound banner that keeps the bound list. It checks
 * BannerHelper.bannerListener at click time, so a listener set after binding still applies.
 */
package com.app.dpw.common;

import android.view.View;

import java.util.ArrayList;

final class BannerItemClickListener implements View.OnClickListener {
	final ArrayList items;
	
	BannerItemClickListener(ArrayList list){
		items = list;
	}
	
	@Override
	public void onClick(View v) {
		if(BannerHelper.bannerListener!=null){
			BannerHelper.bannerListener.onBannerClick(v,items);
		}else{
			BannerHelper.itemClickListener.onClick(v);
		}
	}

}
