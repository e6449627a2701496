/*
 * Drives a city home page. initData requests city index data for the stored coordinates through
 * CityIndexRequest, with a CityInfoCallback bound to this fragment, and attaches an adapter to
 * each of the five grids and the horizontal city-name list. Clicks open other screens; grid items
 * copy id, name and sometimes logo from CityData into a StoreInfo or MyShopsBean sent as
 * "extra:shop_item". Choosing a city returns through onActivityResult under request code 130 and
 * re-requests data by area id. Location is one-shot: startLocation builds an AMap client, and
 * onLocationChanged stops it and saves city and coordinates to ConfigPrefs for later requests.
 */
package com.app.dpw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.app.dpw.R;
import com.app.contacts.activity.TopNewsActivity;
import com.app.dpw.bean.City;
import com.app.dpw.city.adapter.AreaAdapter;
import com.app.dpw.city.adapter.CityStoreAdapter;
import com.app.dpw.city.activity.CityCheckMoreActivity;
import com.app.dpw.city.activity.CityChooseActivity;
import com.app.dpw.city.activity.CityCompanyDetailActivity;
import com.app.dpw.city.activity.CityNewsDeskDetailActivity;
import com.app.dpw.city.activity.CityNewsDeskShowActivity;
import com.app.dpw.city.activity.CityShopDetailActivity;
import com.app.dpw.city.activity.SearchKeyActivity;
import com.app.dpw.city.bean.Area;
import com.app.dpw.city.bean.CityData;
import com.app.dpw.city.bean.CityInfo;
import com.app.dpw.city.bean.StoreInfo;
import com.app.dpw.city.bean.TopNews;
import com.app.dpw.city.request.CityIndexRequest;
import com.app.dpw.common.BannerHelper;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.activity.CartActivity;
import com.app.dpw.shop.bean.MyShopsBean;
import com.app.dpw.shop.widget.HorizontalListView;
import com.app.dpw.widget.AdBanner;
import com.app.dpw.widget.CommunicationGridView;
import com.app.library.activity.BaseFragment;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.LogUtils;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CityFragment extends BaseFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener,AMapLocationListener {

	TextView districtText; // 地区 选择 
	HorizontalListView cityNameList; // 城市 名列表
	private ImageView cartIcon; // 购物车图标

	private TextView topNewsText; // 头条新闻
	ScrollView scrollView;
	private CommunicationGridView storeGrid; // 服务门店
	private CommunicationGridView companyGrid; // 服务团队
	private CommunicationGridView societyGrid; // 社交平台
	private CommunicationGridView serverGrid; // 平台服务
	private CommunicationGridView likeGrid; // 猜你喜欢

	private LinearLayout storeMoreLayout; // 服务门店-查看 更多 布局
	private LinearLayout companyMoreLayout; // 服务 团队 -查看 更多 布局
	private LinearLayout societyMoreLayout; // 社交平台-查看 更多 布局
	private LinearLayout serverMoreLayout; // 平台服务-查看 更多 布局
	private LinearLayout likeMoreLayout; // 猜你喜欢 -查看 更多 布局

	private AdBanner adBanner; // 广告 条 

	private AMapLocationClient locationClient;
	private AMapLocationClientOption locationOption;
	
	CityStoreAdapter storeAdapter; // 服务门店 adapter
	CityStoreAdapter companyAdapter; // 服务 团队 adapter
	CityStoreAdapter societyAdapter; // 社交平台 adapter
	CityStoreAdapter serverAdapter; // 平台服务 adapter
	CityStoreAdapter likeAdapter; // 猜你喜欢 adapter
	AreaAdapter cityNameAdapter; // 地区 adapter
	
	/**
	 * Created once in loadCityInfo and reused by onActivityResult, so initData must have run
	 * before a city-choice result arrives.
	 */
	private CityIndexRequest cityInfoLoader; // 获取城市信息

	private AdBanner topAdBanner;

	private ViewFlipper flipper;

	/**
	 * Holds the area list returned by the city chooser; it is cleared and refilled on each result.
	 */
	private ArrayList<Area> areaList = new ArrayList<Area>();
	String pendingCity;
	/**
	 * Zero means not measured yet; the first news page is measured and that height is reused for
	 * every later page.
	 */
	private int newsItemHeight;

	public CityFragment() {
	}

	@Override
	protected View createContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState, String savedData) {
		return inflater.inflate(R.layout.city_fragment, container, false);
	}

	@Override
	protected void initViews() {
		flipper = (ViewFlipper) findView(R.id.flipper);
		scrollView = (ScrollView) findView(R.id.scroll_ll);
		topAdBanner = (AdBanner) findView(R.id.banner_ad);
		findView(R.id.btn_area_choose).setOnClickListener(this);
		findView(R.id.searchbar_rl).setOnClickListener(this);
		districtText = (TextView) findView(R.id.current_city_district_textview);
		cartIcon = (ImageView) findView(R.id.cart_iv);
		topNewsText = (TextView) findView(R.id.top_news_tv);
		topNewsText.setOnClickListener(this);

		
		storeMoreLayout = (LinearLayout) findView(R.id.more_store_ll);
		companyMoreLayout = (LinearLayout) findView(R.id.more_company_ll);
		societyMoreLayout = (LinearLayout) findView(R.id.more_society_ll);
		serverMoreLayout = (LinearLayout) findView(R.id.more_server_ll);
		likeMoreLayout = (LinearLayout) findView(R.id.more_like_ll);

		cityNameList = (HorizontalListView) findView(R.id.city_name_lv);
		
		storeGrid = (CommunicationGridView) findView(R.id.store_gv);
		companyGrid = (CommunicationGridView) findView(R.id.company_gv);
		societyGrid = (CommunicationGridView) findView(R.id.society_gv);
		serverGrid = (CommunicationGridView) findView(R.id.server_gv);
		likeGrid = (CommunicationGridView) findView(R.id.like_gv);

		adBanner = (AdBanner) findView(R.id.banner_ad);

		findView(R.id.news_ll).setOnClickListener(this); // 。。。 新闻 动画
		findView(R.id.btn_area_choose).setOnClickListener(this);
		districtText.setOnClickListener(this);
		storeMoreLayout.setOnClickListener(this);
		companyMoreLayout.setOnClickListener(this);
		societyMoreLayout.setOnClickListener(this);
		serverMoreLayout.setOnClickListener(this);
		likeMoreLayout.setOnClickListener(this);
		
		cartIcon.setOnClickListener(this);
		
		storeGrid.setOnItemClickListener(this);
		companyGrid.setOnItemClickListener(this);
		societyGrid.setOnItemClickListener(this);
		serverGrid.setOnItemClickListener(this);
		likeGrid.setOnItemClickListener(this);
		
	}

	@Override
	protected void initData() {
		loadCityInfo();
		
		cityNameAdapter = new AreaAdapter(getActivity());
		storeAdapter = new CityStoreAdapter(getActivity());
		companyAdapter = new CityStoreAdapter(getActivity());
		societyAdapter = new CityStoreAdapter(getActivity());
		serverAdapter = new CityStoreAdapter(getActivity());
		likeAdapter = new CityStoreAdapter(getActivity());
		
		storeGrid.setAdapter(storeAdapter);
		companyGrid.setAdapter(companyAdapter);
		societyGrid.setAdapter(societyAdapter);
		serverGrid.setAdapter(serverAdapter);
		likeGrid.setAdapter(likeAdapter);
		cityNameList.setAdapter(cityNameAdapter);
		
		cityNameList.setOnItemClickListener(this);
		cityNameList.setFocusable(true);
	}

	private void loadCityInfo() {
		cityInfoLoader = new CityIndexRequest(new CityInfoCallback(this));
		// An empty area id together with the saved latitude and longitude asks for data by
		// location instead of by area.
		cityInfoLoader.requestCityInfo("", ConfigPrefs.getInstance().getLocationLat(),
				ConfigPrefs.getInstance().getLocationLon());
	}

	/**
	 * Splits the titles into flipper pages of three and appends them after any pages already in
	 * the flipper. A null or empty list adds nothing.
	 */
	public void showTopNews(List<TopNews> newsList) {
		if (CollectionUtils.isEmpty(newsList)) {
			return;
		}
		int itemCount = newsList.size();
		int mod = (itemCount % 3);
		// Ceiling division. For example, 7 titles give 7 / 3 = 2 full pages plus 1 because mod is
		// 1, so there are 3 pages.
		int pageCount = (itemCount / 3) + (mod > 0 ? 1 : 0);
		for (int i = 0; i < pageCount; i++) {
			View newsItem = View.inflate(getActivity(),
					R.layout.city_top_news_item, null);
			TextView tv1 = (TextView) newsItem.findViewById(R.id.name1_tv);
			TextView tv2 = (TextView) newsItem.findViewById(R.id.name2_tv);
			TextView tv3 = (TextView) newsItem.findViewById(R.id.name3_tv);
			// Index of this page's first title. With 7 titles the pages start at 0, 3 and 6.
			int row = i * 3;
			// Only the last page can be partial. With mod 1 it shows just its first title (index 6
			// in the 7-title case); with mod 2 it shows two. The unused text views are hidden with
			// GONE.
			if (i == (pageCount - 1) && mod > 0) {
				if (mod == 1) {
					tv1.setText(newsList.get(row + 0).title);
					tv2.setVisibility(View.GONE);
					tv3.setVisibility(View.GONE);
				} else if (mod == 2) {
					tv1.setText(newsList.get(row + 0).title);
					tv2.setText(newsList.get(row + 1).title);
					tv3.setVisibility(View.GONE);
				}
			} else {
				tv1.setText(newsList.get(row + 0).title);
				tv2.setText(newsList.get(row + 1).title);
				tv3.setText(newsList.get(row + 2).title);
			}
			if (newsItemHeight == 0) {
				newsItemHeight = measureViewHeight(newsItem);
			}
			// Each page is added at full width with the measured fixed height.
			flipper.addView(newsItem, ViewGroup.LayoutParams.MATCH_PARENT, newsItemHeight);
		}
	}

	private int measureViewHeight(View newsItem) {
		// Both specs are UNSPECIFIED, so the view reports its natural content size. Only the
		// height is returned.
		int w = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		newsItem.measure(w, h);
		int height = newsItem.getMeasuredHeight();
		int width = newsItem.getMeasuredWidth();
		return height;
	}

	void showAds(CityInfo data) {
		// The banner list comes straight from the CityInfo payload and is bound to the top banner
		// view.
		BannerHelper.bindBanners(topAdBanner, data.ad_list);
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		switch (v.getId()) {
			case R.id.btn_area_choose:
				// 130: 选择城市 请求码
				openActivityForResult(CityChooseActivity.class,
						130);
				break;
			// The district label opens the same chooser with the same request code, so both
			// results land in the same onActivityResult branch.
			case R.id.current_city_district_textview:
				openActivityForResult(CityChooseActivity.class,
						130);
				break;
			case R.id.cart_iv:
				openActivity(CartActivity.class);
				break;
			case R.id.searchbar_rl:
				openActivity(SearchKeyActivity.class);
				break;
			//================================新闻=====================================
			case R.id.news_ll:
				openActivity(CityNewsDeskShowActivity.class);
				break;
			//==================================查看更多=====================================
			case R.id.more_store_ll:
				// Each "more" link opens CityCheckMoreActivity with its own extra:index: store 0,
				// company 1, society 2, server 3 and like 5. Index 4 is sent from the city-name
				// list in onItemClick.
				Intent intentStoreMore = new Intent(getActivity(), CityCheckMoreActivity.class);
				intentStoreMore.putExtra("extra:index", 0);
				startActivity(intentStoreMore);
				break;
				
			case R.id.more_company_ll:
				Intent intentCompanyMore = new Intent(getActivity(), CityCheckMoreActivity.class);
				intentCompanyMore.putExtra("extra:index", 1);
				startActivity(intentCompanyMore);
				break;
				
			case R.id.more_society_ll:
				Intent intentSocietyMore = new Intent(getActivity(), CityCheckMoreActivity.class);
				intentSocietyMore.putExtra("extra:index", 2);
				startActivity(intentSocietyMore);
				break;
				
			case R.id.more_server_ll:
				Intent intentServerMore = new Intent(getActivity(), CityCheckMoreActivity.class);
				intentServerMore.putExtra("extra:index", 3);
				startActivity(intentServerMore);
				break;
				
			case R.id.more_like_ll:
				Intent intentLikeMore = new Intent(getActivity(), CityCheckMoreActivity.class);
				intentLikeMore.putExtra("extra:index", 5);
				startActivity(intentLikeMore);
				break;
		
			case R.id.top_news_tv:
				
				startActivity(new Intent(getActivity(),TopNewsActivity.class));				
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			
			case 130:
				// A result carrying extras supplies the chosen City and the full area list.
				// Otherwise the fragment falls back to the saved location and address.
				if(data != null && data.getExtras() != null){
					City areaItem = data.getParcelableExtra("extra:area_item");
					ArrayList<Area> retreat = data.getParcelableArrayListExtra("extra:list");
					areaList.clear();
					areaList.addAll(retreat);
					// Compares the chosen cityName with each area_name. Every match updates the
					// label and sends an area-id request with empty coordinates; if nothing
					// matches, the label and data stay as they were.
					for (int i = 0; i < retreat.size(); i++) {
						
						if(areaItem.cityName.equals(areaList.get(i).area_name)){
							districtText.setText(areaList.get(i).area_name);
							cityInfoLoader.requestCityInfo(areaList.get(i).area_id, "", "");
						}
					}
					
				}else{
					// Re-requests by saved coordinates and shows the saved address, so the page
					// returns to the located city.
					cityInfoLoader.requestCityInfo("", ConfigPrefs.getInstance().getLocationLat(),
							ConfigPrefs.getInstance().getLocationLon());
					districtText.setText(ConfigPrefs.getInstance().getLocationAddr());
				}
				break;
			default:
				break;
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 城市 名 的 点击事件
		if(parent == cityNameList){
			// Items in the city-name list open the "more" screen in mode 4 with the tapped Area
			// attached.
			Area area = (Area) parent.getItemAtPosition(position);
			Intent intent = new Intent(getActivity(),CityCheckMoreActivity.class);
			intent.putExtra("extra:index", 4);
			intent.putExtra("extra:area_item", area);

			startActivity(intent);
		}
		
		// 服务门店
		if( parent == storeGrid){
			// Store tiles open shop detail with a StoreInfo carrying id, name and logo.
			CityData cityData = (CityData) parent.getItemAtPosition(position);
			Intent intent = new Intent(getActivity(),CityShopDetailActivity.class);
			StoreInfo storeInfo = new StoreInfo();
			storeInfo.store_id = cityData.store_id;
			storeInfo.store_name = cityData.store_name;
			storeInfo.logo = cityData.logo;
			intent.putExtra("extra:shop_item",storeInfo);
			
			startActivity(intent);
		}
		
		// 服务团队
		if(parent == companyGrid){
			// Company tiles open company detail with a MyShopsBean carrying id, name and logo.
			CityData cityData = (CityData) parent.getItemAtPosition(position);
			Intent intent = new Intent(getActivity(),CityCompanyDetailActivity.class);
			
			MyShopsBean storeInfo = new MyShopsBean();
			storeInfo.store_id = cityData.store_id;
			storeInfo.name = cityData.store_name;
			storeInfo.logo = cityData.logo;
			
			intent.putExtra("extra:shop_item",storeInfo);
			startActivity(intent);
		}
		
		// 社交平台
		if( parent == societyGrid){
			// Society tiles use the same company detail screen without a logo, plus share type and
			// home-shop jump type, both 3.
			CityData cityData = (CityData) parent.getItemAtPosition(position);
			
			Intent intent = new Intent(getActivity(),CityCompanyDetailActivity.class);
			
			MyShopsBean storeInfo = new MyShopsBean();
			storeInfo.store_id = cityData.store_id;
			storeInfo.name = cityData.store_name;
			
			intent.putExtra("extra:shop_item",storeInfo);
			
			intent.putExtra("extra:share_type", 3);
			intent.putExtra("extra:jump_to_home_shop_type", 3);
			
			startActivity(intent);
		}
		
		// 平台服务
		if( parent == serverGrid ){
			// Server tiles open shop detail like store tiles, but without the logo.
			CityData cityData = (CityData) parent.getItemAtPosition(position);
			
			Intent intent = new Intent(getActivity(),CityShopDetailActivity.class);
			StoreInfo storeInfo = new StoreInfo();
			storeInfo.store_id = cityData.store_id;
			storeInfo.store_name = cityData.store_name;
			intent.putExtra("extra:shop_item",storeInfo);
			startActivity(intent);
		}
		
		// 猜你喜欢
		if( parent == likeGrid ){
			CityData cityData = (CityData) parent.getItemAtPosition(position);
			// The item's store_type picks the target. 0 opens news detail using store_id as the
			// news id; 1 and 2 open shop detail; 3 opens company detail; 4 opens company detail
			// with share and jump type 3, as society tiles do. An empty type, or any other number,
			// does nothing.
			if(!TextUtils.isEmpty(cityData.store_type)){
				switch (Integer.valueOf(cityData.store_type)) {
				case 0:
					Bundle bundle = new Bundle();
					bundle.putString("extra:news_id", cityData.store_id);
					openActivityWithBundle(CityNewsDeskDetailActivity.class, bundle);
					break;
				case 1:
				case 2:
					StoreInfo shopInfo = new StoreInfo();
					shopInfo.store_id = cityData.store_id;
					shopInfo.store_name = cityData.store_name;
					shopInfo.logo = cityData.logo;
					
					Intent intent = new Intent(getActivity(),CityShopDetailActivity.class);
					intent.putExtra("extra:shop_item",shopInfo);
					startActivity(intent);
					
					break;

				case 3:
					Intent companyIntent = new Intent(getActivity(),CityCompanyDetailActivity.class);
					
					MyShopsBean companyInfo = new MyShopsBean();
					companyInfo.store_id = cityData.store_id;
					companyInfo.name = cityData.store_name;
					
					companyIntent.putExtra("extra:shop_item",companyInfo);
					startActivity(companyIntent);
					
					break;
					
				case 4:
					Intent homeShopIntent = new Intent(getActivity(),CityCompanyDetailActivity.class);
					
					MyShopsBean homeShopInfo = new MyShopsBean();
					homeShopInfo.store_id = cityData.store_id;
					homeShopInfo.name = cityData.store_name;
					
					homeShopIntent.putExtra("extra:shop_item",homeShopInfo);
					
					homeShopIntent.putExtra("extra:share_type", 3);
					homeShopIntent.putExtra("extra:jump_to_home_shop_type", 3);
					
					startActivity(homeShopIntent);
					
					break;

				default:
					break;
				}
			}
		}
	}
	
	//=========================定位===================================
	/**
	 * 开始定位
	 * */
	final void startLocation() {
		// The client is built only when none exists, so a second call while locating does nothing.
		// stopLocation sets it back to null, which allows a restart.
		if (locationClient == null) {
			locationClient = new AMapLocationClient(getActivity());
			locationOption = new AMapLocationClientOption(); 
			// 设置定位监听
			locationClient.setLocationListener(CityFragment.this);
			// 设置为高精度定位模式
			locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy); 
			// 设置定位参数
			locationClient.setLocationOption(locationOption);
			// 启动定位
			locationClient.startLocation();
		}
	}

//=======================定位====================================
	
	
	/**
	 * 定位监听
	 */
	@Override
	public void onLocationChanged(AMapLocation loc) {
		// Stops and releases the client on the first callback, so each startLocation yields a
		// single fix.
		stopLocation();
		// A null location leaves ConfigPrefs unchanged and only shows the placeholder district.
		if (null == loc) {
			districtText.setText("未知");
			return;
		}
		// Error code 0 means success. Only then are the city and coordinates shown and saved.
		if (loc.getErrorCode() == 0) { // 定位成功回调信息，设置相关消息
			districtText.setText(loc.getCity()); // 定位地址
			Double geoLat = loc.getLatitude(); // 获取纬度
			Double geoLng = loc.getLongitude(); // 获取经度
			LatLonPoint gp = new LatLonPoint(geoLat, geoLng);
			// 保存定位到的 地址信息
			ConfigPrefs.getInstance().setLocationAddr(loc.getCity());
			// Coordinates are stored as strings. loadCityInfo and onActivityResult read them back
			// for their index requests.
			ConfigPrefs.getInstance().setLocationLat("" + geoLat);
			ConfigPrefs.getInstance().setLocationLon("" + geoLng);
			String addLatlngMsg = "当前定位城市：" + loc.getCity();
			LogUtils.debug(CityChooseActivity.class, addLatlngMsg);
		} else {
			// On failure a toast is shown and the previously saved location stays in ConfigPrefs.
			ToastUtils.show(getActivity(),
					getResources().getString(R.string.locate_fail));
		}
	}

	/**
	 * 停止定位
	 * */
	private void stopLocation() {
		if (locationClient != null) {
			locationClient.stopLocation();
			// The client is destroyed after stopping, and the field is nulled below in every case.
			locationClient.onDestroy();
		}
		locationClient = null;
	}
	
	

}
