/*
 * Builds a city picker whose first row shows the device's current city and whose other rows come
 * from addCities, then returns the tapped row to the caller. initContent seeds the list with a
 * placeholder row marked "#" and starts a high-accuracy AMap location request before setting the
 * layout; initData then starts the city list request. onLocationChanged stops locating, renames
 * the "#" row to the located city or a failure message, saves the coordinates to ConfigPrefs on
 * success, and only then attaches a CityChooseAdapter. The list therefore stays empty until a
 * location result arrives.
 */
package com.app.dpw.city.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.app.dpw.R;
import com.app.dpw.bean.City;
import com.app.dpw.city.adapter.CityChooseAdapter;
import com.app.dpw.city.bean.Area;
import com.app.dpw.city.request.CityListRequest;
import com.app.dpw.city.widget.CitySideLetterBar;
import com.app.dpw.city.widget.PinnedHeaderListView;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.utils.PinyinUtils;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.LogUtils;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局城市选择
 * 
 */
public class CityChooseActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AMapLocationListener {
	PinnedHeaderListView listView;
	CitySideLetterBar sideBar;
	CityChooseAdapter cityAdapter;
	//定位所需
	private AMapLocationClient locationClient;
	private AMapLocationClientOption locationOption;
	private CityListRequest cityRequest;

	List<Area> areaList;
	/**
	 * Returned under "extra:list" with every non-first selection. It starts empty in initData.
	 */
	ArrayList<Area> selectedAreas;
	private Dialog loadingDialog = null;
	//默认坐标点
	private LatLonPoint defaultLocation = new LatLonPoint(24.45681847, 118.07351768);
	/**
	 * Rows in display order. Index 0 is the placeholder added in initContent, which onItemClick
	 * treats as the location row.
	 */
	List<City> cityList = new ArrayList<City>();

	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		City cit = new City();
		cit.cityName = "定位中...";
		cit.firstNamePy = "#";
		cityList.add(cit);
		// The null check prevents a second client from being created while one exists;
		// stopLocation clears the field after the first callback.
		if (locationClient == null) {
			locationClient = new AMapLocationClient(this);
			locationOption = new AMapLocationClientOption();
			//定位监听
			locationClient.setLocationListener(this);
			//定位设置
			locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
			locationClient.setLocationOption(locationOption);
			locationClient.startLocation();
		}
		setContentView(R.layout.city_choose_activity);
	}

	@Override
	protected void initViews() {

		listView = (PinnedHeaderListView) findViewById(R.id.list);
		sideBar = (CitySideLetterBar) findViewById(R.id.side_bar);
	}

	@Override
	protected void initData() {
		
		areaList = new ArrayList<Area>();
		selectedAreas = new ArrayList<Area>();
		loadCityList();
		
	}

	private void loadCityList() {
		cityRequest = new CityListRequest(new CityChooseDataCallback(this));
		cityRequest.getClient();
	}
	
	/**
	 *  数据添加，按首选国家热门城市排列方式
	 * @param areas 所有的城市
	 * @param selectArea 首选国家对应的市
	 */
	void addCities(List<Area> areas,List<Area> selectArea) {	
		 // Entries from areas all share the "&" header. Entries from selectArea are grouped by the
		 // first letter of their short pinyin.
		 for (int i = 0; i < areas.size(); i++) {
			 City city = new City();
			 city.cityName = areas.get(i).area_name;   //区县名
			 city.lastNamePy = PinyinUtils.getShortPinyin(city.cityName);
		     city.namePy = PinyinUtils.getFullPinyin(city.cityName).replace("-", "");
			 city.lastNameToNumber = PinyinUtils.pinyinToNumber(city.lastNamePy);
		     // The dashes in the full-pinyin output are removed from both the letter form and the
		     // number form, so both forms hold only characters without separators.
		     city.nameToNumber = PinyinUtils.pinyinToNumber(city.namePy).replace("-", "");
			 //首字符为＆，排在热门城市之后
			 city.firstNamePy = "&"; 
		     cityList.add(city);
		 }
		 for (int i = 0; i < selectArea.size(); i++) {
			 City city = new City();
			 city.cityName = selectArea.get(i).area_name;   //区县名
			 city.lastNamePy = PinyinUtils.getShortPinyin(city.cityName);
		     city.namePy = PinyinUtils.getFullPinyin(city.cityName).replace("-", "");
			 city.lastNameToNumber = PinyinUtils.pinyinToNumber(city.lastNamePy);
		     city.nameToNumber = PinyinUtils.pinyinToNumber(city.namePy).replace("-", "");
			 //首字符为当前居住城市,并作首字符排序
			 city.firstNamePy = city.lastNamePy.substring(0, 1); 
		     cityList.add(city);
		 }
	}


	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		//若当前居住城市为第一个，return
		if (position==0) {
			// The location row returns RESULT_OK with no data.
			setResult(RESULT_OK);
			finish();
		//区县列表下滑
		} else if (position<=areaList.size()&&position>0) {
			// Every other position returns the tapped City under "extra:area_item" plus
			// selectedAreas; this branch and the else branch build the same result.
			Intent intent = new Intent();
			intent.putExtra("extra:area_item", cityList.get(position));
			intent.putParcelableArrayListExtra("extra:list", selectedAreas);
			setResult(RESULT_OK, intent);
			finish();
		//选择相应城市才切换
		} else {
			Intent intent = new Intent();
			intent.putExtra("extra:area_item", cityList.get(position));
			intent.putParcelableArrayListExtra("extra:list", selectedAreas);
			setResult(RESULT_OK, intent);
			finish();
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_iv:
			finish();
			break;
			
		}

	}


	@Override
	public void onLocationChanged(AMapLocation aMapLocation) {
		// Stopped first so that only the first result is handled; the client is destroyed and its
		// field nulled.
		stopLocation();
		if (aMapLocation == null) {
			
			if (!CollectionUtils.isEmpty(cityList)) {
				for (int i = 0; i < cityList.size(); i++) {
					//若无网络环境处理
					if (cityList.get(i).firstNamePy.equals("#")) {
						cityList.get(i).cityName = "未定位到您位置";
					}

				}
				
			}
			cityAdapter = new CityChooseAdapter(this,cityList);
			listView.setAdapter(cityAdapter);
			
			
		} else if(aMapLocation.getErrorCode() == 0){
			
			Double lat = aMapLocation.getLatitude();
			Double lon = aMapLocation.getLongitude();
			// Replaces the fixed default point. The city name and the coordinates, as strings, are
			// also saved in ConfigPrefs.
			defaultLocation = new LatLonPoint(lat, lon); 
			ConfigPrefs.getInstance().setLocationAddr(aMapLocation.getCity());
			ConfigPrefs.getInstance().setLocationLat(lat + "");
			ConfigPrefs.getInstance().setLocationLon(lon + "");
			
			
			if (!CollectionUtils.isEmpty(cityList)) {
			
				for (int i = 0; i < cityList.size(); i++) {
						if (cityList.get(i).firstNamePy.equals("#")) {
							// Only the "#" placeholder is renamed; the rows added by addCities
							// keep their names.
							cityList.get(i).cityName = aMapLocation.getCity();

					}
						
				}
				
			}
			// Each branch builds a new adapter over the same cityList, so the list first appears
			// here.
			cityAdapter = new CityChooseAdapter(this,cityList);
			listView.setAdapter(cityAdapter);
			LogUtils.log(CityChooseActivity.class, "当前定位城市：" + aMapLocation.getCity());

		} else {
			// A non-zero error code shows a toast, and the placeholder row gets the same failure
			// text as the null case.
			ToastUtils.show(this, getResources().getString(R.string.locate_fail));
			
			if (!CollectionUtils.isEmpty(cityList)) {
				for (int i = 0; i < cityList.size(); i++) {
					//若无网络环境处理
					if (cityList.get(i).firstNamePy.equals("#")) {
						cityList.get(i).cityName = "未定位到您位置";
					}

				}
				
			}
			cityAdapter = new CityChooseAdapter(this,cityList);
			listView.setAdapter(cityAdapter);
		}
}
	/**
	 * 停止定位
	 */
	private void stopLocation() {
		// Safe to call repeatedly: after the first call the field is null, and later calls only
		// reassign null.
		if (null != locationClient) {
			locationClient.stopLocation();
			locationClient.onDestroy();
			
		}
		locationClient = null;
	}

}
