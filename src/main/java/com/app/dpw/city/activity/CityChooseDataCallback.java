/*
 * Builds CityChooseActivity's city list once the city request returns. The loaded areas go into
 * areaList and selectedAreas, and both lists are handed to addCities. cityList is then sorted with
 * CityComparator and bound to a new CityChooseAdapter, which also serves as the scroll listener,
 * while the activity handles item clicks. A pinned header and the side bar are attached last.
 * Errors only show a toast.
 */
package com.app.dpw.city.activity;

import android.graphics.PixelFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.app.dpw.R;
import com.app.dpw.city.adapter.CityChooseAdapter;
import com.app.dpw.city.bean.Area;
import com.app.dpw.city.request.CityListRequest;
import com.app.dpw.city.widget.CityComparator;
import com.app.library.utils.ToastUtils;

import java.util.Collections;
import java.util.List;

class CityChooseDataCallback implements CityListRequest.CityListListener {
	private final CityChooseActivity activity;

	CityChooseDataCallback(CityChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCitiesLoaded(List<Area> data, List<Area> allCities) {
		activity.areaList.addAll(data);
		activity.selectedAreas.addAll(allCities);
		// Both lists are appended to before addCities runs, so the activity's lists already hold
		// this response when it is called.
		activity.addCities(data, allCities);

		// The sort acts on cityList, not on data or allCities. It runs before the adapter is
		// created, so the adapter sees the sorted order.
		Collections.sort(activity.cityList, new CityComparator());

		activity.cityAdapter = new CityChooseAdapter(activity, activity.cityList);
		activity.listView.setAdapter(activity.cityAdapter);
		// The same adapter instance is registered as the scroll listener, so it must be created
		// before this line.
		activity.listView.setOnScrollListener(activity.cityAdapter);
		activity.listView.setOnItemClickListener(activity);

		// Inflated against listView so it gets the list's layout params, but not attached (false);
		// the list receives it only as its pinned header.
		View headView = LayoutInflater.from(activity).inflate(R.layout.item_city_choose_header, activity.listView, false);
		activity.listView.setPinnedHeaderView(headView);
		WindowManager.LayoutParams paramsShow = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);
		// Linked after the adapter is set, so the side bar is given a list view that already holds
		// the sorted cities.
		activity.sideBar.setListView(activity.listView);
	}

	@Override
	public void onError(String msg, int code) {
		ToastUtils.show(activity, msg);
	}
}
