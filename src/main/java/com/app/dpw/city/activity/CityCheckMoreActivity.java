/*
 * Shows one of several nearby listings in a pull-to-refresh list, choosing which by the integer
 * intent extra "extra:index". initData sets the title bar and filter bars for that index, builds
 * the popup windows and calls loadByIndex, which creates every request object and sends the one
 * for the current mode. onLastItemVisible and onRefresh repeat that index-to-request dispatch.
 * Popup item clicks set shared filter state that each load method reads when it builds its
 * request: sortKind for the store, company, organization and like requests, and areaId, classId
 * and sortOrder for the nearby-index request. Index 3 only shows the service filter bar and sends
 * no request.
 */
package com.app.dpw.city.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.adapter.AreaChildAdapter;
import com.app.dpw.city.adapter.CityAreaAdapter;
import com.app.dpw.city.adapter.MorePopupAdapter;
import com.app.dpw.city.adapter.NearRightCityAdapter;
import com.app.dpw.city.adapter.SortInfoAdapter;
import com.app.dpw.city.adapter.StoreInfoAdapter;
import com.app.dpw.city.bean.Area;
import com.app.dpw.city.bean.AreaChild;
import com.app.dpw.city.bean.SortInfo;
import com.app.dpw.city.bean.StoreClasses;
import com.app.dpw.city.bean.StoreInfo;
import com.app.dpw.city.request.NearbyCompanyRequest;
import com.app.dpw.city.request.NearbyIndexApi;
import com.app.dpw.city.request.NearbyLikeApi;
import com.app.dpw.city.request.NearbyOrganizationApi;
import com.app.dpw.city.request.NearbyStoreApi;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.MorePopupWindow;
import com.app.library.activity.BaseActivity;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 *更多二级界面
 * 
 */
public class CityCheckMoreActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
		PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView> {
	// title
	private TitleBar headerHelper;
	/**
	 * Screen mode read from "extra:index", defaulting to 0. It picks the title, the visible filter
	 * bars and which request is sent. Values 0 to 5 get a title, and 3 matches no load case.
	 */
	private int listIndex;

	private RelativeLayout titleBar;
	// 信息
	private FrameLayout searchButton;
	private LinearLayout allServerLayout, nearbyLayout;

	private FrameLayout allServerFrame, autoFrame, allFrame, allClassifyFrame, nearbyAutoFrame;
	private TextView allServerText, autoText, allText, allClassifyText, nearbyAutoText;

	PullToRefreshListView listView;
	//popup
	MorePopupWindow sortPopup, serverPopup, nearPopup, classifyPopup, orderPopup;
	StoreInfoAdapter storeAdapter;
	CityAreaAdapter cityAdapter;
	private AreaChildAdapter streetAdapter;
	
	private ListView cityList,streetList;
	private ListView sortList, serverList, classifyList, orderList;

	private ArrayList<String> serverClassifyNames;

	private Area selectedArea;
	//判断哪些接口数据加载
	private String sortOrder = "auto";
	/**
	 * Sort key sent by loadAllServer, loadNearbyAuto, loadAuto and loadGuess. sortList sets it to
	 * auto, appraise, distance, price or salesnum; loadNearbyIndex does not read it.
	 */
	private String sortKind ="auto";
	/**
	 * Area filter read only by loadNearbyIndex. In mode 4 it is seeded from the "extra:area_item"
	 * Area and replaced when a street is picked; in other modes it stays null.
	 */
	private String areaId;
	/**
	 * Class filter read only by loadNearbyIndex. It is null until an entry in classifyList is
	 * tapped.
	 */
	private String classId;
	
	/**
	 * Emptied by onRefresh before the first page is requested again.
	 */
	List<StoreInfo> storeList;


	NearRightCityAdapter classifyAdapter;
	SortInfoAdapter sortAdapter;
	
	
	//附近所有商家
	private NearbyIndexApi nearbyRequest;
	//全部服务
	private NearbyStoreApi allServerRequest;
	//机关团体
	private NearbyOrganizationApi autoRequest;
	//周边企业
	private NearbyCompanyRequest nearbyAutoRequest;
	//猜你喜欢
	private NearbyLikeApi guessRequest;
	private int pageSize = 20;
	/**
	 * Sent as a string with every request together with pageSize, so a request asks for pageIndex
	 * 0 with 20 rows. onRefresh resets it to 0.
	 */
	int pageIndex = 0;




	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		setContentView(R.layout.city_check_more_activity);
		
	}

	@Override
	protected void initViews() {
		//title_bar
		titleBar = (RelativeLayout) findViewById(R.id.title_bar);
		// 搜索按钮
		searchButton = (FrameLayout) findViewById(R.id.btn_search);
		searchButton.setOnClickListener(this);
		//信息
		allServerLayout = (LinearLayout) findViewById(R.id.all_server_ll);
		nearbyLayout = (LinearLayout) findViewById(R.id.nearby_ll);

		allServerFrame = (FrameLayout) findViewById(R.id.all_server_fl);
		autoFrame = (FrameLayout) findViewById(R.id.auto_fl);
		allFrame = (FrameLayout) findViewById(R.id.all_fl);
		allClassifyFrame = (FrameLayout) findViewById(R.id.all_classify_fl);
		nearbyAutoFrame = (FrameLayout) findViewById(R.id.nearby_auto_fl);

		allServerText = (TextView) findViewById(R.id.all_server_tv);
		autoText = (TextView) findViewById(R.id.auto_tv);
		allText = (TextView) findViewById(R.id.all_tv);
		allClassifyText = (TextView) findViewById(R.id.all_classify_tv);
		nearbyAutoText = (TextView) findViewById(R.id.nearby_auto_tv);

		//list
		listView = (PullToRefreshListView) findViewById(R.id.city_check_more_lv);
		listView.setOnItemClickListener(new StoreItemClickListener(this));
		listView.setOnRefreshListener(this);
		// Reaching the end of the list calls onLastItemVisible, which resends the current mode's
		// request; a pull gesture calls onRefresh.
		listView.setOnLastItemVisibleListener(this);
		//按钮事件
		allServerFrame.setOnClickListener(this);
		autoFrame.setOnClickListener(this);
		allFrame.setOnClickListener(this);
		allClassifyFrame.setOnClickListener(this);
		nearbyAutoFrame.setOnClickListener(this);
		findViewById(R.id.title_line).setVisibility(View.GONE);
	}

	@Override
	protected void initData() {
		//list
		storeList = new ArrayList<StoreInfo>();
		cityAdapter = new CityAreaAdapter(this);
		streetAdapter = new AreaChildAdapter(this);
		classifyAdapter = new NearRightCityAdapter(this);
		sortAdapter = new SortInfoAdapter(this);
		
		storeAdapter = new StoreInfoAdapter(this);
		
		headerHelper = new TitleBar(this);
		headerHelper.setLeftIcon(R.drawable.nearby_back_ic).setLeftClickListener(this).getTitleBar();
		listIndex = getIntent().getIntExtra("extra:index", 0);
		switch (listIndex) {
		case 0:
			headerHelper.setTitleRes(R.string.near_store).setRightIcon(R.drawable.oa_icon_more).setRightClickListener(this);
			break;
		case 1:
			headerHelper.setTitleRes(R.string.near_company).setRightIcon(R.drawable.oa_icon_more).setRightClickListener(this);
			break;
		case 2:
			headerHelper.setTitleRes(R.string.near_society).setRightIcon(R.drawable.oa_icon_more).setRightClickListener(this);
			break;
		case 3:
			// Mode 3 swaps the search button for the service filter bar. Its right icon still
			// reaches onClick, but the right_iv case opens no popup for this mode.
			headerHelper.setTitleRes(R.string.life_server).setRightIcon(R.drawable.icon_search_black).setRightClickListener(this);
			searchButton.setVisibility(View.GONE);
			allServerLayout.setVisibility(View.VISIBLE);
			break;
		case 4:
			headerHelper.setTitleRes(R.string.near_area);
			nearbyLayout.setVisibility(View.VISIBLE);
			// Mode 4 expects an Area parcelable under "extra:area_item". Its id becomes the
			// initial area filter and its name labels the area tab.
			selectedArea = getIntent().getParcelableExtra("extra:area_item");
			areaId = selectedArea.area_id;
			allText.setText(selectedArea.area_name);
			break;
		case 5:
			headerHelper.setTitleRes(R.string.guess_you_like).setRightIcon(R.drawable.oa_icon_more).setRightClickListener(this);
			break;
		}
		
		//popup
		initSortPopup();
		initServerPopup();
		initNearPopup();
		//list
		listView.setAdapter(storeAdapter);
		// Runs last, so the adapters, popups and title are all set up before the first request
		// goes out.
		loadByIndex(listIndex);
	}

	//若从附近跳转裁剪绑定个别接口
	private void loadByIndex(int index) {
		// 附近所有商家数据加载
		nearbyRequest = new NearbyIndexApi(new NearbyIndexCallback(this));
		// 全部服务
		allServerRequest = new NearbyStoreApi(new NearbyStoreLoadMoreCallback(this));
		// 机关团体
		autoRequest = new NearbyOrganizationApi(new NearbyOrganizationLoadMoreCallback(this));
		// 周边企业
		nearbyAutoRequest = new NearbyCompanyRequest(new NearbyCompanyLoadMoreCallback(this));
		// 猜你喜欢
		guessRequest = new NearbyLikeApi(new NearbyLikeLoadMoreCallback(this));
		// 从附近进来，裁剪绑定加载数据
		switch (index) {
		// 全部服务
		case 0:
			// All five request objects above are created whatever the index, so any loader can be
			// called later. Only the current mode's request is sent here, and index 3 sends
			// nothing.
			loadAllServer();
			break;
		// 周边企业
		case 1:
			loadNearbyAuto();
			break;
		// 机关团体
		case 2:
			loadAuto();
			break;
		//附近所有商家
		case 4:
			loadNearbyIndex();
			break;
		// 猜你喜欢
		case 5:
			loadGuess();
			break;
		}
	}
	private void loadNearbyIndex() {
		// Unlike the other four loaders, this one does not send sortKind. Its ordering comes from
		// sortOrder (set from orderList), and classId and areaId filter the rows.
		nearbyRequest.requestNearbyIndex("", "", classId, sortOrder, areaId,
		String.valueOf(pageIndex), String.valueOf(pageSize));
	}

	// 全部服务
	private void loadAllServer() {
		//排列方式
		allServerRequest.requestNearbyStore("","",sortKind,
				String.valueOf(pageIndex),String.valueOf(pageSize));
	}

	// 周边企业
	private void loadNearbyAuto() {
		// Same shape as loadAllServer: the current sortKind plus the page values.
		nearbyAutoRequest.requestNearbyCompanies("", "", sortKind, String.valueOf(pageIndex),
				String.valueOf(pageSize));
	}

	// 机关团体
	private void loadAuto() {
		autoRequest.requestNearbyOrganization("", "", sortKind, 
				String.valueOf(pageIndex), String.valueOf(pageSize));
		
	}

	// 猜你喜欢
	private void loadGuess() {
		guessRequest.requestNearbyLike("", "", sortKind, 
				String.valueOf(pageIndex), String.valueOf(pageSize));
	}
	
	// 初始化排列方式弹出列表
	private void initSortPopup() {
		View popupView = LayoutInflater.from(this).inflate(R.layout.city_popup_more_list, null);
		sortPopup = new MorePopupWindow(this, popupView);

		sortPopup.setWidth(LayoutParams.MATCH_PARENT);
		sortPopup.setHeight(LayoutParams.MATCH_PARENT);

		sortList = (ListView) popupView.findViewById(R.id.popup_list);
		sortList.setOnItemClickListener(this);
		popupView.setOnTouchListener(new CheckMoreSortTouchListener(this));

		MorePopupAdapter adapter = new MorePopupAdapter(this);
		sortList.setAdapter(adapter);

		// onItemClick maps positions 0 to 4 of this array to fixed sort keys, so the order of the
		// array must match that mapping.
		String[] sortTexts = getResources().getStringArray(R.array.nearby_sort_array);

		ArrayList<String> titles = new ArrayList<String>();
		for (String string : sortTexts) {
			titles.add(string);
		}
		adapter.setItems(titles);
	}


	// 初始化全部分类弹出列表
	private void initServerPopup() {
		View popupView = LayoutInflater.from(this).inflate(R.layout.city_popup_server_list, null);
		serverPopup = new MorePopupWindow(this, 
				popupView);

		serverPopup.setWidth(LayoutParams.MATCH_PARENT);
		serverPopup.setHeight(LayoutParams.MATCH_PARENT);

		serverList = (ListView) popupView.findViewById(R.id.server_list);
		serverList.setOnItemClickListener(this);
		popupView.setOnTouchListener(new CheckMoreServerTouchListener(this));

		// Kept as a list in serverClassifyNames so that onItemClick can read the tapped label by
		// position. The ArrayAdapter below is built from the same array.
		String[] sortTexts = getResources().getStringArray(R.array.server_classify);
		serverClassifyNames = new ArrayList<String>();
		for (int i = 0; i < sortTexts.length; i++) {
			serverClassifyNames.add(sortTexts[i]);
		}
		ArrayAdapter<String> serverAdapter = new ArrayAdapter<String>(this, R.layout.city_item_server, R.id.text, sortTexts);
		serverList.setAdapter(serverAdapter);
	}


	// 初始化附近弹出列表

	private void initNearPopup() {
		View nearPopupView = LayoutInflater.from(this).inflate(R.layout.city_popup_near_list, null);
		nearPopup = new MorePopupWindow(this, 
				nearPopupView);

		nearPopup.setWidth(LayoutParams.MATCH_PARENT);
		nearPopup.setHeight(LayoutParams.MATCH_PARENT);

		cityList = (ListView) nearPopupView.findViewById(R.id.near_city_list);
		// Two-level picker: a tap in cityList fills streetAdapter with that area's children, and a
		// tap in streetList applies the area filter.
		streetList = (ListView) nearPopupView.findViewById(R.id.near_street_list);
		cityList.setOnItemClickListener(this);
		streetList.setOnItemClickListener(this);
		streetList.setAdapter(streetAdapter);
		nearPopupView.setOnTouchListener(new CheckMoreNearTouchListener(this));

		
		// This adapter is created empty in initData and gets no items in this class.
		cityList.setAdapter(cityAdapter);

		View classifyPopupView = LayoutInflater.from(this).inflate(R.layout.city_item_near_classify_list, null);
		classifyPopup = new MorePopupWindow(this, 
				classifyPopupView);

		classifyPopup.setWidth(LayoutParams.MATCH_PARENT);
		classifyPopup.setHeight(LayoutParams.MATCH_PARENT);

		classifyList = (ListView) classifyPopupView.findViewById(R.id.classify_lv);
		classifyList.setOnItemClickListener(this);
		// Items come from classifyAdapter; a tap sets classId and reloads through loadNearbyIndex.
		classifyList.setAdapter(classifyAdapter);
		classifyPopupView.setOnTouchListener(new CheckMoreClassifyTouchListener(this));
		
		
		// Inflated a second time instead of reusing classifyPopupView, because a view can have only one
		// parent. Each popup owns its own classify_lv.
		View orderPopupView = LayoutInflater.from(this).inflate(R.layout.city_item_near_classify_list, null);
		orderPopup = new MorePopupWindow(this, 
				orderPopupView);

		orderPopup.setWidth(LayoutParams.MATCH_PARENT);
		orderPopup.setHeight(LayoutParams.MATCH_PARENT);
		orderList = (ListView) orderPopupView.findViewById(R.id.classify_lv);
		orderList.setOnItemClickListener(this);
		// Shares the classify layout but is bound to sortAdapter, so its rows are SortInfo items
		// rather than StoreClasses.
		orderList.setAdapter(sortAdapter);
		orderPopupView.setOnTouchListener(new CheckMoreOrderTouchListener(this));
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 全部服务
		case R.id.all_server_fl:
			serverPopup.show(v, true, 0, 0);
			break;
		// 机关团体
		case R.id.auto_fl:
			// auto_fl opens the same service popup as all_server_fl.
			serverPopup.show(v, true, 0, 0);
			break;
		// 附近
		case R.id.all_fl:
			nearPopup.show(v, true, 0, 0);
			break;
		// 全部分类
		case R.id.all_classify_fl:
			classifyPopup.show(v, true, 0, 0);
			break;
		// 自动
		case R.id.nearby_auto_fl:
			orderPopup.show(v, true, 0, 0);
			break;
		case R.id.btn_search:
			openActivity(SearchKeyActivity.class);
			break;
		case R.id.left_iv:
			finish();
			break;
		case R.id.right_iv:
			// The sort popup opens only in modes 0, 1, 2 and 5. Modes 3 and 4 match no case, so
			// the click does nothing.
			switch (listIndex) {
			case 0:
			case 1:
			case 2:
			case 5:
				sortPopup.show(v, true, 0, 0);
				break;
			}
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// 列表排列方式
		if (parent == sortList) {
			// For example, tapping position 2 sets sortKind to distance, and onRefresh then resets
			// to page 0 and resends the current mode's request. In mode 4 the new key has no
			// effect, because loadNearbyIndex ignores sortKind.
			switch (position) {
			//默认
			case 0:
				sortKind = "auto";
				onRefresh(listView);
				break;
				//评价
			case 1:
				sortKind = "appraise";
				onRefresh(listView);
				break;
			//距离
			case 2:
				sortKind = "distance";
				onRefresh(listView);
				break;
			//价格
			case 3:
				sortKind = "price";
				onRefresh(listView);
				break;
				//销量
			case 4:
				sortKind = "salesnum";
				onRefresh(listView);
				break;
			}
			// Dismissed for every position, including any position above 4, which changes nothing.
			sortPopup.dismiss();
			
			//服务分类
		} else if (parent == serverList) {
			// Only updates the tab label; no request is sent and no filter changes.
			allServerText.setText(serverClassifyNames.get(position));
			serverPopup.dismiss();

			//左列表
		} else if (parent == cityList) {
			Area item = (Area) parent.getItemAtPosition(position);
			// Fills the right-hand list only. The popup stays open until a street is chosen.
			streetAdapter.setItems(item.child_area);
			//右列表
		} else if (parent == streetList) {
			AreaChild item = (AreaChild) parent.getItemAtPosition(position);
			allText.setText(item.area_name);
			
			nearPopup.dismiss();
			// Reloads by calling loadNearbyIndex directly rather than onRefresh, so pageIndex and
			// storeList keep their current values. The same holds for the class and order branches
			// below.
			areaId = item.area_id;
			loadNearbyIndex();
			//右侧分类
		} else if (parent == classifyList) {
			StoreClasses item = (StoreClasses) parent.getItemAtPosition(position);
			allClassifyText.setText(item.class_name);
			classifyPopup.dismiss();
			classId = item.class_id;
			loadNearbyIndex();
			//右侧排序
		} else if (parent == orderList) {
			SortInfo item = (SortInfo) parent.getItemAtPosition(position);
			nearbyAutoText.setText(item.name);
			orderPopup.dismiss();
			// The SortInfo item's order value becomes the ordering sent by loadNearbyIndex.
			sortOrder = item.order;
			loadNearbyIndex();
		}
	}

	@Override
	public void onLastItemVisible() {
		// 最后一个item可见时回调事件
		switch (listIndex) {
		// 全部服务
		case 0:
			// Same dispatch as loadByIndex. Each loader sends the current pageIndex as it stands.
			loadAllServer();
			break;
		// 周边企业
		case 1:
			loadNearbyAuto();
			break;
		// 机关团体
		case 2:
			loadAuto();
			break;
		//附近所有商家
		case 4:
			loadNearbyIndex();
			break;
		// 猜你喜欢
		case 5:
			loadGuess();
			break;
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {

		
		// Reset before dispatch so the request asks for the first page and replaces the list.
		pageIndex = 0;
		storeList.clear();
		// The argument is not read. onItemClick calls this method to re-query after a sort change,
		// and mode 3 has no case, so in that mode it only clears state.
		switch (listIndex) {
		case 0:
			loadAllServer();
			break;
		case 1:
			loadNearbyAuto();
			break;
		case 2:
			loadAuto();
			break;
		//附近所有商家
		case 4:
			loadNearbyIndex();
			break;
		case 5:
			loadGuess();
			break;
		}
		
	}
}
