/*
 * Lists the user's own shops, companies, news sites and groups in pages of 20, with
 * pull-to-refresh and load-more. Each WorkListApi result arrives in onWorkListLoaded, which
 * replaces the list on page 0 and appends on later pages, then advances pageIndex. A reload from
 * page 0 happens on pull-to-refresh, on resuming after a pause, on a new intent flagged
 * "extra:is_edit" and on an OK result for request 139. A popup menu launches the creation screens
 * by item position, and tapping a listed item opens a screen chosen by its type.
 */
package com.app.dpw.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.group.activity.CreateGroupActivity;
import com.app.dpw.group.activity.GroupHomeActivity;
import com.app.dpw.oa.activity.OAHomeActivity;
import com.app.dpw.shop.adapter.MyShopAdapter;
import com.app.dpw.shop.adapter.OaMenuAdapter;
import com.app.dpw.shop.bean.MyShopsBean;
import com.app.dpw.shop.request.WorkListApi;
import com.app.dpw.widget.BottomPopupWindow;
import com.app.dpw.widget.CommunicationMomentsList;
import com.app.dpw.widget.MorePopupWindow;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我开的店铺
 * 
 */
public class MyOpenShopActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		com.app.dpw.shop.request.WorkListApi.WorkListCallback,
		CommunicationMomentsList.MomentsHeadClickListener,
		PullToRefreshBase.OnLastItemVisibleListener,
		PullToRefreshBase.OnRefreshListener<ListView> {
	private MyShopAdapter shopAdapter;
	private PullToRefreshListView shopListView;
	protected List<MyShopsBean> shops;
	private com.app.dpw.shop.request.WorkListApi shopLoader;
	private PopupWindow popupWindow;
	private ImageButton selectTypeButton;
	MorePopupWindow selectTypePopup;
	private ListView popupListView;
	/**
	 * The next page to request. It is reset to 0 for a full reload and incremented only after a
	 * successful load.
	 */
	private int pageIndex = 0;
	private BottomPopupWindow noFunctionPopup;
	private TextView sureText;
	/**
	 * Starts false, so the first onResume does not reload. Each pause sets it and the next resume
	 * reloads from page 0.
	 */
	private boolean editPending = false;	//在onPause中置为true，下次onResume时重新加载店铺

	@Override
	protected void initContent(Bundle savedInstanceState, String tag) {
		setContentView(R.layout.my_open_shop_activity);
	}

	@Override
	protected void initViews() {

		selectTypeButton = (ImageButton) findViewById(R.id.select_type_ibtn);
		selectTypeButton.setOnClickListener(this);

		shopListView = (PullToRefreshListView) findViewById(R.id.my_open_shop_listview);
		shopListView.setOnRefreshListener(this);
		shopListView.getRefreshableView().setOnItemClickListener(this);
		shopListView.setOnLastItemVisibleListener(this);
		findViewById(R.id.back_ib).setOnClickListener(this);
	}

	@Override
	protected void initData() {
		initPopupMenu();

		shops = new ArrayList<MyShopsBean>();
		// The adapter is created once and bound to the list; shops starts as a fresh empty list.
		if (shopAdapter == null) {
			shopAdapter = new MyShopAdapter(this);
			shopListView.setAdapter(shopAdapter);
		} else {
			shopAdapter.notifyDataSetChanged();
		}
		shopLoader = new WorkListApi(this);
		shopLoader.loadWorkList(pageIndex);
		initNoFunctionPopup();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Bundle bundle = intent.getExtras();
		if (null != bundle && bundle.getBoolean("extra:is_edit")) {
			pageIndex = 0;
			shopLoader.loadWorkList(pageIndex);
		}
	}

	private void initPopupMenu() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.popup_item_picture_word, null);
		selectTypePopup = new MorePopupWindow(this, view);
		selectTypePopup.setWidth(LayoutParams.MATCH_PARENT);
		selectTypePopup.setHeight(LayoutParams.MATCH_PARENT);
		popupListView = (ListView) view.findViewById(R.id.popup_list);
		popupListView.setOnItemClickListener(this);
		OaMenuAdapter menuAdapter = new OaMenuAdapter(this);
		popupListView.setAdapter(menuAdapter);
		String[] menus = getResources().getStringArray(
				R.array.my_open_shop_array);
		List<String> data = new ArrayList<String>();
		data.addAll(Arrays.asList(menus));
		menuAdapter.setMode(1);
		menuAdapter.setItems(data);
		view.setOnTouchListener(new MyOpenShopTouchListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sure:
			noFunctionPopup.dismiss();
			break;
		case R.id.select_type_ibtn:
			if (isPopupShowing()) {
				selectTypePopup.dismiss();
				return;
			}
			selectTypePopup.show(v, true, 0, 0);
			break;

		// Back applies style 74 before finishing, the same as the hardware back key.
		case R.id.back_ib:
			applyStyle(74);
			finish();
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 139:
				pageIndex = 0;
				shopLoader.loadWorkList(pageIndex);
				break;
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			applyStyle(74);
			finish();
		}
		// Back presses still reach the superclass after finish().
		return super.onKeyDown(keyCode, event);
	}

	private void dismissPopup() {
		if (null != popupWindow && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	private boolean isPopupShowing() {
		return null != popupWindow && popupWindow.isShowing();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		dismissPopup();
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		pageIndex = 0;
		shopLoader.loadWorkList(pageIndex);
	}

	@Override
	public void onLastItemVisible() {
		// With 20 items per page, a full last page means more may exist. After one load pageIndex
		// is 1: 20 shops gives 20 >= 20 and page 1 is requested, while 15 shops gives 15 < 20 and
		// nothing is requested.
		if (shops.size() >= pageIndex * 20) {
			shopLoader.loadWorkList(pageIndex);
		}
	}

	@Override
	public void onClickHeadView() {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		if (parent == shopListView.getRefreshableView()) {
			MyShopsBean shopItem = (MyShopsBean) parent
					.getItemAtPosition(position);
			Intent intent = null;

			// Types 1 and 2 open the shop home, 3 opens the OA home, 0 the news index and 4 the
			// group home. Any other type builds no intent, so the tap is ignored.
			if (shopItem.type == 1
					|| shopItem.type == 2) {
				intent = new Intent(this, MyShopIndexActivity.class);
				intent.putExtra("extra:jump_to_home_shop_type", 1);
			} else if (shopItem.type == 3) { // OA
				// OA and group screens need both company_id and name. Without them a toast is
				// shown and nothing opens.
				if (TextUtils.isEmpty(shopItem.company_id)
						|| TextUtils.isEmpty(shopItem.name)) {
					ToastUtils.show(this, "无法获取该公司信息");
					return;
				}
				intent = new Intent(this, OAHomeActivity.class);
			} else if (shopItem.type == 0) {// news
				intent = new Intent(this, NewsIndexActivity.class);
			} else if (shopItem.type == 4) { // 社团
				if (TextUtils.isEmpty(shopItem.company_id)
						|| TextUtils.isEmpty(shopItem.name)) {
					ToastUtils.show(this, "无法获取该社团信息");
					return;
				}
				intent = new Intent(this, GroupHomeActivity.class);
			}

			if (null != intent) {
				intent.putExtra("extra:shop_item", shopItem);
				startActivity(intent);
			}
		} else if (parent == popupListView) {
			// Positions follow the order of R.array.my_open_shop_array. Positions 2, 5 and 6 only
			// show the "not available" popup, and the menu is closed after any choice.
			switch (position) {
			case 0:
				startActivity(new Intent(this, MyShopInitActivity.class));
				break;
			case 1:
				startActivity(new Intent(this, CompanyInitActivity.class));
				break;
			case 2:
				noFunctionPopup.show(shopListView.getRefreshableView());
				break;
			case 3:
				startActivity(new Intent(this, NewsInitActivity.class));
				break;
			case 4:
				startActivity(new Intent(this, CreateGroupActivity.class));
				break;
			case 5:
				noFunctionPopup.show(shopListView.getRefreshableView());
				break;
			case 6:
				noFunctionPopup.show(shopListView.getRefreshableView());
				break;
			}
			selectTypePopup.dismiss();
		}
	}

	private void initNoFunctionPopup() {
		View popup = LayoutInflater.from(this).inflate(
				R.layout.popup_no_open_function, null);
		noFunctionPopup = new BottomPopupWindow(this, popup);
		sureText = (TextView) popup.findViewById(R.id.sure);
		sureText.setOnClickListener(this);
	}

	@Override
	public void onWorkListLoaded(List<MyShopsBean> items) {
		shopListView.onRefreshComplete();

		// Page 0 replaces the old list, so a refresh doesn't duplicate items. Later pages append.
		if (pageIndex == 0 && shops.size() > 0) {
			shops.clear();
		}

		if (!CollectionUtils.isEmpty(items)) {
			shops.addAll(items);
		}

		shopAdapter.setItems(shops);

		// When the combined list is empty, the no-data layout replaces the list.
		if (CollectionUtils.isEmpty(shops)) {
			findViewById(R.id.no_data_layout).setVisibility(View.VISIBLE);
			shopListView.setVisibility(View.GONE);
		} else {
			shopListView.setVisibility(View.VISIBLE);
			findViewById(R.id.no_data_layout).setVisibility(View.GONE);
		}

		pageIndex++;
	}

	@Override
	public void onFailure(String message, int requestCode) {
		// Only stops the refresh indicator. pageIndex is unchanged, so the next attempt asks for
		// the same page.
		shopListView.onRefreshComplete();
		ToastUtils.show(this, message);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		editPending = true;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if(editPending){
			editPending = !editPending;
			pageIndex = 0;
			shopLoader.loadWorkList(pageIndex);
		}
	}
}
