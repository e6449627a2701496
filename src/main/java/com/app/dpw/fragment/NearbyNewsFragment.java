/*
 * Gets the device location from the AMap client and loads news for those coordinates, page by
 * page, into a pull-to-refresh list through NearbyNewsRequest. initData creates the
 * NearbyNewsAdapter and the loader before it starts locating, so the listener always has a loader
 * to use. The first onLocationChanged hides the loading dialog and destroys the client. If the
 * location is usable it clears newsList and requests page 0; otherwise it ends the refresh and
 * shows a toast. Pulling down locates again, reaching the last item requests the page in pageNo,
 * and tapping an item opens the news detail screen by its id.
 */
package com.app.dpw.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.app.dpw.R;
import com.app.contacts.activity.CommentActivity;
import com.app.dpw.adapter.NearbyNewsAdapter;
import com.app.dpw.api.NearbyNewsRequest;
import com.app.dpw.bean.NearbyNewsBean;
import com.app.dpw.city.activity.CityNewsDeskDetailActivity;
import com.app.library.activity.BaseFragment;
import com.app.library.utils.LogUtils;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class NearbyNewsFragment extends BaseFragment implements
		AdapterView.OnItemClickListener, AMapLocationListener,
		PullToRefreshBase.OnLastItemVisibleListener,
		PullToRefreshBase.OnRefreshListener<ListView> {

	PullToRefreshListView listView;
	NearbyNewsAdapter adapter;
	private NearbyNewsRequest loader;
	// 定位用参数
	private AMapLocationClient locationClient;
	private AMapLocationClientOption locationOptions;
	/**
	 * Latitude and longitude are text copies of the last usable location and go with every
	 * loadNews call.
	 */
	private String latitude;
	private String longitude;
	List<NearbyNewsBean> newsList;
	private Dialog loadingDialog = null;
	/**
	 * Reset to 0 on each successful location and passed as the page by onLastItemVisible.
	 */
	int pageNo = 0;

	@Override
	protected View createContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState, String tag) {
		return inflater.inflate(R.layout.nearby_people_fragment, container,
				false);
	}

	@Override
	protected void initViews() {
		listView = (PullToRefreshListView) findView(R.id.refresh_list_view);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
		listView.setOnLastItemVisibleListener(this);
	}

	@Override
	protected void initData() {
		newsList = new ArrayList<NearbyNewsBean>();
		adapter = new NearbyNewsAdapter(getActivity());
		// initData uses listView here, so it relies on initViews having run first.
		listView.setAdapter(adapter);

		// Created before startLocation, since onLocationChanged calls loadNews on it.
		loader = new NearbyNewsRequest(new NearbyNewsCallback(this));
		startLocation();
	}

	private void startLocation() {
		// Each call shows a new loading dialog; locating begins only when no client exists yet.
		showLoading("定位中...");
		if (locationClient == null) {
			locationClient = new AMapLocationClient(getActivity());
			locationOptions = new AMapLocationClientOption();
			// 设置定位监听
			locationClient.setLocationListener(this);
			// 设置为高精度定位模式
			locationOptions.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
			// 设置定位参数
			locationClient.setLocationOption(locationOptions);
			locationClient.startLocation();
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// A refresh asks for a new position rather than reloading with the stored one.
		startLocation();
	}

	@Override
	public void onDestroy() {
		stopLocation();
		// The client is destroyed before the base teardown, so location updates stop along with
		// the fragment.
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		NearbyNewsBean news = (NearbyNewsBean) parent.getItemAtPosition(position);
		// Only items with a news_id open the detail screen, and that id is the only value sent.
		if (news != null && news.news_id != null) {
			Bundle bundle = new Bundle();
			bundle.putString("extra:news_id", news.news_id);
			openActivityWithBundle(CityNewsDeskDetailActivity.class, bundle);
		}
	}

	@Override
	public void onLocationChanged(AMapLocation loc) {
		dismissLoading();
		// Tearing down the client here limits each startLocation to one result.
		stopLocation();
		// A null result and a non-zero error code both stop the refresh spinner and show the
		// failure toast without loading anything.
		if (loc == null) {
			listView.onRefreshComplete();
			ToastUtils.show(getActivity(), getResources().getString(
					R.string.locate_fail));
		} else if (loc.getErrorCode() == 0) {
			newsList.clear();
			pageNo = 0;
			// A latitude of 22.54, for example, is stored as "22.54" and sent in that form.
			latitude = String.valueOf(loc.getLatitude());
			longitude = String.valueOf(loc.getLongitude());
			loader.loadNews(pageNo, latitude, longitude);
			LogUtils.log(CommentActivity.class,
					"当前定位城市：" + loc.getCity());
		} else {
			listView.onRefreshComplete();
			ToastUtils.show(getActivity(), getResources().getString(
					R.string.locate_fail));
		}
	}

	private void stopLocation() {
		if (locationClient != null) {
			locationClient.stopLocation();
			locationClient.onDestroy();
		}
		// Always nulled so that the next startLocation starts a fresh client.
		locationClient = null;
	}

	private void showLoading(String msg) {
		loadingDialog = createLoadingDialog(getActivity(), msg);
		// createLoadingDialog marks the dialog non-cancelable, and this call reverses that so back
		// can close it.
		loadingDialog.setCancelable(true);
		loadingDialog.show();
	}

	private void dismissLoading() {
		// Does nothing if no dialog exists yet or the user already dismissed it.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	public static Dialog createLoadingDialog(Context context, String msg) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.loading_dialog, null);
		LinearLayout layout = (LinearLayout) view.findViewById(R.id.dialog_view);
		ImageView img = (ImageView) view.findViewById(R.id.img);
		TextView tipTextView = (TextView) view.findViewById(R.id.tipTextView);
		Animation rockAnimation = AnimationUtils.loadAnimation(context,
				R.anim.loading_animation);
		img.startAnimation(rockAnimation);
		tipTextView.setText(msg);

		// The dialog uses the loading style, fills the window with the dialog_view container, and
		// shows msg under the running animation.
		Dialog dialog = new Dialog(context, R.style.loading_dialog);
		dialog.setCancelable(false);
		dialog.setContentView(layout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		return dialog;

	}

	@Override
	public void onLastItemVisible() {
		// If no location has succeeded yet, latitude and longitude are still null in this request.
		loader.loadNews(pageNo, latitude, longitude);
	}

}
