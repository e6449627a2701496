/*
 * Finds the device's position with the AMap location client, then loads nearby companies for those
 * coordinates page by page into a pull-to-refresh list. initData creates the adapter and a
 * NearbyCompanyRequest loader, then starts locating. Each location request is one-shot: the first
 * onLocationChanged closes the loading dialog and destroys the client. On success it resets paging
 * and loads page 0; on failure it ends the refresh and shows a toast. Pulling down locates again,
 * reaching the last item requests the page held in pageNo, and tapping a company opens its shop
 * detail screen.
 */
package com.app.dpw.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import com.app.dpw.adapter.NearbyCompanyAdapter;
import com.app.dpw.api.NearbyCompanyRequest;
import com.app.dpw.bean.NearbyCompanyBean;
import com.app.dpw.city.activity.CityCompanyDetailActivity;
import com.app.dpw.shop.bean.MyShopsBean;
import com.app.library.activity.BaseFragment;
import com.app.library.utils.LogUtils;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class NearbyCommpanyFragment extends BaseFragment implements
		AdapterView.OnItemClickListener, AMapLocationListener,
		PullToRefreshBase.OnLastItemVisibleListener,
		PullToRefreshBase.OnRefreshListener<ListView> {

	PullToRefreshListView listView;
	NearbyCompanyAdapter adapter;
	private NearbyCompanyRequest loader;
	// 定位用参数
	private AMapLocationClient locationClient;
	private AMapLocationClientOption locationOptions;
	/**
	 * Coordinates are kept as strings and sent with every page request, so paging keeps using the
	 * last successful position.
	 */
	private String latitude;
	private String longitude;
	List<NearbyCompanyBean> companies;
	private Dialog loadingDialog = null;
	/**
	 * Reset to 0 on each successful location and sent as the page index by onLastItemVisible.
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
		companies = new ArrayList<NearbyCompanyBean>();
		adapter = new NearbyCompanyAdapter(getActivity());
		// initData uses listView here, so initViews must have run before it.
		listView.setAdapter(adapter);

		// The loader must exist before startLocation starts locating, since onLocationChanged uses
		// it.
		loader = new NearbyCompanyRequest(new NearbyCompanyListCallback(this));
		startLocation();
	}

	private void startLocation() {
		// A new loading dialog is shown on every call, but a client is created and started only
		// when none exists.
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
		// A refresh starts a new location request instead of reusing the stored coordinates, so
		// the list follows the current position.
		startLocation();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		NearbyCompanyBean company = (NearbyCompanyBean) parent
				.getItemAtPosition(position);
		// Rows without a store_id are ignored, because the detail screen is given the store id.
		if (company != null && company.store_id != null) {
			// The company's name, id and logo are copied into a MyShopsBean, since the detail
			// activity receives that type.
			MyShopsBean item = new MyShopsBean();
			item.name = company.store_name;
			item.store_id = company.store_id;
			item.logo = company.logo;
			Intent intent = new Intent(getActivity(),
					CityCompanyDetailActivity.class);
			intent.putExtra("extra:shop_item", item);
			startActivity(intent);
		}
	}

	@Override
	public void onLocationChanged(AMapLocation loc) {
		dismissLoading();
		// The client is torn down before the result is checked, so success and failure both end
		// this request.
		stopLocation();
		// A null location and a non-zero error code take the same path: the refresh spinner stops,
		// no request is sent, and a toast reports the failure.
		if (loc == null) {
			listView.onRefreshComplete();
			ToastUtils.show(getActivity(), getResources().getString(
					R.string.locate_fail));
		} else if (loc.getErrorCode() == 0) {
			pageNo = 0;
			companies.clear();
			// For example, a latitude of 31.5 is stored as "31.5".
			latitude = String.valueOf(loc.getLatitude());
			longitude = String.valueOf(loc.getLongitude());
			loader.loadCompanies(pageNo, latitude, longitude);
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
		// Set to null unconditionally so that startLocation always builds a new client after a fix.
		locationClient = null;
	}

	/**
	 * createLoadingDialog builds a non-cancelable dialog; this is changed to cancelable here, so
	 * the back key can close it while locating.
	 */
	private void showLoading(String msg) {
		loadingDialog = createLoadingDialog(getActivity(), msg);
		loadingDialog.setCancelable(true);
		loadingDialog.show();
	}

	private void dismissLoading() {
		// Skips the call if no dialog was ever shown, or if the user has already cancelled it.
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

		// The dialog shows the inflated view's dialog_view container filled to the window, with
		// the animation already running and msg as its text.
		Dialog dialog = new Dialog(context, R.style.loading_dialog);
		dialog.setCancelable(false);
		dialog.setContentView(layout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		return dialog;

	}

	@Override
	public void onDestroy() {
		// Stops and destroys any location client still running, so it does not outlive the
		// fragment.
		stopLocation();
		super.onDestroy();
	}

	@Override
	public void onLastItemVisible() {
		// If this fires before any successful location, latitude and longitude are still null when
		// sent.
		loader.loadCompanies(pageNo, latitude, longitude);
	}

}
