/*
 * Binds a list of Banner records into an AdBanner as image pages and routes their clicks.
 * bindBanners builds one center-cropped ImageView per banner, tags it with its Banner, loads its
 * image through Universal Image Loader and hands the views to the widget. A click goes to the
 * static bannerListener when one is set, otherwise to BannerClickHandler, which may call
 * handleEvent and then dispatchEvent with the banner's code and JSON text. bannerListener is
 * shared static state, so the listener set last applies to clicks on every banner bound here.
 */
package com.app.dpw.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.app.dpw.R;
import com.app.dpw.bean.Banner;
import com.app.dpw.bean.EventType;
import com.app.dpw.widget.AdBanner;
import com.app.library.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BannerHelper {
	
	static BannerClickListener bannerListener = null;
	
	/**
	 * The same placeholder drawable is shown while loading, when loading fails and when the image
	 * URI is empty.
	 */
	public static final com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
	.showImageForEmptyUri(R.drawable.banner_exp).
	showImageOnFail(R.drawable.banner_exp).showImageOnLoading(R.drawable.banner_exp).build();
	
	public static final View.OnClickListener itemClickListener = new BannerClickHandler();
	
	/**
	 * Turns the numeric event code into its decimal string, e.g. 3 becomes "3", which
	 * dispatchEvent parses back with Integer.valueOf.
	 */
	public static final void handleEvent(Context context, int type, String text) {
		String value = String.valueOf(type);
		dispatchEvent(context,value,text);
	}
	
	/**
	 * value must parse as an int, or Integer.valueOf throws NumberFormatException, e.g. for "abc".
	 */
	public static final void dispatchEvent(Context context, String value, String text) {
		Class<? extends Activity> targetClass = null;
		@SuppressWarnings("unused") EventType eventType = EventType.getCode(Integer.valueOf(value));
		// text is optional JSON: a null or empty text skips parsing, and malformed JSON or a key
		// of the wrong type is caught and ignored.
		if (!TextUtils.isEmpty(text)) {
			try {
				JSONObject jObj = new JSONObject(text);
				@SuppressWarnings("unused") String moduleItemId, moduleItemTitle; int type;
				// Each key is read only when present, so an object lacking id, type or name does
				// not throw.
				if (jObj.has("id")) {
					moduleItemId = jObj.getString("id");
				}
				if (jObj.has("type")) {
					type = jObj.getInt("type");
				}
				if (jObj.has("name")) {
					moduleItemTitle = jObj.getString("name");
				}
			} catch (JSONException e) {}
		}
		
		if (null != targetClass) {
			Intent intent = null;
			context.startActivity(intent);
		}
	}
	
	/**
	 * Replaces the single static listener. Passing null makes clicks fall back to
	 * BannerClickHandler.
	 */
	public static void setBannerListener(BannerClickListener bannerClickListener){
		bannerListener = bannerClickListener;
	}
	
	/**
	 * 绑定轮播图数据
	 */
	public static final void bindBanners(AdBanner banner, ArrayList<Banner> datas) {
			List<View> views = new ArrayList<View>();
			// When CollectionUtils.isEmpty reports no banners, the loop is skipped and the widget
			// receives an empty view list.
			if (!CollectionUtils.isEmpty(datas)) {
				for (Banner data : datas) {
					ImageView container = new ImageView(banner.getContext());
					container.setScaleType(ImageView.ScaleType.CENTER_CROP);
					// BannerClickHandler reads this Banner back through getTag.
					container.setTag(data);
					container.setOnClickListener(itemClickListener);
					com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(data.img, container, displayOptions);
					views.add(container);
					
					// Clicks go to bannerListener with the whole list, or to itemClickListener
					// when no bannerListener is set.
					container.setOnClickListener(new BannerItemClickListener(datas));
				}
			}
			banner.setViewPagerViews(views);
	}
	
	/**
	 * Receives the tapped view and the whole list bound to that banner. The view's tag gives the
	 * tapped Banner.
	 */
	public interface BannerClickListener{
		void onBannerClick(View view,ArrayList<Banner> datas);
	}
}
