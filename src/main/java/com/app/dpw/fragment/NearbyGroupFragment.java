/*
 * Locates the device with the AMap client and then lists nearby organizations for those
 * coordinates in a pull-to-refresh list, loaded page by page through
 * NearbyCompanyRequest.loadOrganizations. initData sets up the NearbyGroupAdapter and the loader,
 * then starts locating. The first location callback closes the loading dialog and destroys the
 * client. On a good result it clears the list and asks for page 0; on a null result or an error it
 * stops the refresh and shows a toast. Pull-down locates again, reaching the bottom requests the
 * page held in pageNo, and tapping an entry opens the shop detail screen with an extra jump type
 * of 3.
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
import com.app.dpw.adapter.NearbyGroupAdapter;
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

public class NearbyGroupFragment extends BaseFragment implements
		AdapterView.OnItemClickListener, AMapLocationListener,
		PullToRefreshBase.OnLastItemVisibleListener,
		PullToRefreshBase.OnRefreshListener<ListView> {

	PullToRefreshListView listView;
	NearbyGroupAdapter adapter;
	private NearbyCompanyRequest loader;
	// 定位用参数
	private AMapLocationClient locationClient;
	private AMapLocationClientOption locationOptions;
	/**
	 * Stored as strings from the last good location and sent with every page request, including
	 * the ones from onLastItemVisible.
	 */
	private String latitude;
	private String longitude;
	List<NearbyCompanyBean> companies;
	TextView noDataView;
	private Dialog loadingDialog = null;
	/**
	 * Set back to 0 when a location succeeds; onLastItemVisible sends whatever value it holds.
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
		noDataView = (TextView) findView(R.id.no_data_tv);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
		listView.setOnLastItemVisibleListener(this);
	}

	@Override
	protected void initData() {
		companies = new ArrayList<NearbyCompanyBean>();
		adapter = new NearbyGroupAdapter(getActivity());
		// listView comes from initViews, which therefore has to run before initData.
		listView.setAdapter(adapter);

		// Must be assigned before startLocation, because the location callback calls it.
		loader = new NearbyCompanyRequest(new NearbyGroupCallback(this));
		startLocation();
	}

	private void startLocation() {
		// A loading dialog is shown on every call, while the client is built and started only if
		// none exists.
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
		// A pull-down locates the device again, so the refreshed list uses the new coordinates.
		startLocation();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		NearbyCompanyBean company = (NearbyCompanyBean) parent
				.getItemAtPosition(position);
		// Rows that are null or lack a store_id do nothing when tapped.
		if (company != null && company.store_id != null) {
			MyShopsBean item = new MyShopsBean();
			item.name = company.store_name;
			item.store_id = company.store_id;
			item.logo = company.logo;
			Intent intent = new Intent(getActivity(),
					CityCompanyDetailActivity.class);
			// Compared with the company list, this screen also sends the jump-type extra with
			// value 3 next to the shop item.
			intent.putExtra("extra:jump_to_home_shop_type", 3);
			intent.putExtra("extra:shop_item", item);
			startActivity(intent);
		}
	}

	@Override
	public void onLocationChanged(AMapLocation loc) {
		dismissLoading();
		// Destroying the client on the first callback makes each startLocation a single request.
		stopLocation();
		// A null location and a non-zero error code are handled alike: the refresh ends, a toast
		// shows the failure string, and nothing is loaded.
		if (loc == null) {
			listView.onRefreshComplete();
			ToastUtils.show(getActivity(), getResources().getString(
					R.string.locate_fail));
		} else if (loc.getErrorCode() == 0) {
			companies.clear();
			pageNo = 0;
			// String.valueOf turns a longitude of 121.47 into "121.47", the form loadOrganizations
			// takes.
			latitude = String.valueOf(loc.getLatitude());
			longitude = String.valueOf(loc.getLongitude());
			loader.loadOrganizations(pageNo, latitude, longitude);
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
		// Nulled even if it was already null, which keeps startLocation's check true after each
		// fix.
		locationClient = null;
	}

	private void showLoading(String msg) {
		loadingDialog = createLoadingDialog(getActivity(), msg);
		// This overrides the setCancelable(false) in createLoadingDialog, so the user can dismiss
		// the dialog with back.
		loadingDialog.setCancelable(true);
		loadingDialog.show();
	}

	private void dismissLoading() {
		// Guards against both a dialog that was never created and one the user has already
		// cancelled.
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

		// The dialog is built non-cancelable with the loading style, its image already animating
		// and msg as its text.
		Dialog dialog = new Dialog(context, R.style.loading_dialog);
		dialog.setCancelable(false);
		dialog.setContentView(layout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		return dialog;

	}

	@Override
	public void onLastItemVisible() {
		// Before the first successful location, latitude and longitude are null here.
		loader.loadOrganizations(pageNo, latitude, longitude);
	}

	@Override
	public void onDestroy() {
		// Releases any running location client before the fragment itself is destroyed.
		stopLocation();
		super.onDestroy();
	}

}
