/*
 * Handles taps on a banner image whose tag holds a Banner. Web banners with a non-empty path open
 * EventActivity with the URL under "extra:url". All other banners go to BannerHelper.handleEvent
 * with the banner's code and appdeve text.
 */
package com.app.dpw.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.app.contacts.activity.EventActivity;
import com.app.dpw.bean.Banner;
import com.app.dpw.bean.YesOrNoType;

final class BannerClickHandler implements View.OnClickListener {

	@Override
	public void onClick(View view) {
		// Views whose tag is not a Banner are ignored.
		Object obj = view.getTag();
		if (obj instanceof Banner) {
			Banner data = (Banner) obj;
			if(YesOrNoType.YES.getValue() == data.isweb){
				if(!TextUtils.isEmpty(data.path)){
					Bundle bundle = new Bundle();
					bundle.putString("extra:url", data.path);
					Intent intent = new Intent(view.getContext(),EventActivity.class);
					intent.putExtras(bundle);
					view.getContext().startActivity(intent);
				}
			}else{
				BannerHelper.handleEvent(view.getContext(), data.code, data.appdeve);
			}
		}
	}
}
