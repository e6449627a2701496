/*
 * Home screen of the office system for the shop passed in "extra:shop_item". It shows the shop's
 * logo and name, a grid of menu entries taken from the oa_home string array, and title-bar buttons
 * for leaving, sharing and company management. initData saves the company in ConfigPrefs, then
 * starts the shop index, permission list, home notification and store detail requests. The
 * permission ids that arrive in onPermissionListLoaded feed hasPermission, which most grid entries
 * use to pass an "extra:permission" flag to the screen they open. Notifications are requested
 * again when the screen resumes after a pause.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.activity.CityCompanyDetailActivity;
import com.app.dpw.city.bean.StoreDetail;
import com.app.dpw.city.request.StoreDetailRequest;
import com.app.dpw.oa.adapter.HomeGridAdapter;
import com.app.dpw.oa.bean.OAHomeNoticationMessageBean;
import com.app.dpw.oa.bean.OAPermissionListBean;
import com.app.dpw.oa.request.HomeNoticeRequest;
import com.app.dpw.oa.request.PermissionListRequest;
import com.app.dpw.oa.request.PermissionListRequest.PermissionListCallback;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.activity.MyShopIndexActivity;
import com.app.dpw.shop.activity.ShareGoodsDetailActivity;
import com.app.dpw.shop.bean.MyShopsBean;
import com.app.dpw.shop.request.CompanyShopIndexApi;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.UnScrollGridView;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ImageLoader;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OAHomeActivity extends BaseActivity implements OnClickListener,
		OnItemClickListener, PermissionListCallback {

	ImageLoader imageLoader;
	private MyShopsBean shop;
	private CompanyShopIndexApi shopPresenter;
	private HomeNoticeRequest refreshPresenter;
	OAHomeNoticationMessageBean notificationMessage;
	private StoreDetailRequest storePresenter;

	private TitleBar titleBar;
	private UnScrollGridView gridView;
	ImageView logoView;
	TextView shopNameView;
	private ImageView authView;
	TextView timeView;
	TextView scanNumView;

	HomeGridAdapter adapter;
	private String[] menuItems;
	StoreDetail storeDetail;

	@Override
	protected void initContent(Bundle savedInstanceState, String viewTag) {
		setContentView(R.layout.oa_activity_home);
	}

	@Override
	protected void initViews() {
		gridView = (UnScrollGridView) findViewById(R.id.home_grid);
		logoView = (ImageView) findViewById(R.id.logo_iv);
		shopNameView = (TextView) findViewById(R.id.shop_name_tv);
		authView = (ImageView) findViewById(R.id.auth_iv);
		authView.setOnClickListener(this);

		timeView = (TextView) findViewById(R.id.time_tv);
		scanNumView = (TextView) findViewById(R.id.scan_num_tv);
		findViewById(R.id.shop_detail_layout).setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initData() {
		// shop must be present: the lines below read its fields without a null check.
		shop = getIntent().getParcelableExtra("extra:shop_item");
		imageLoader = new ImageLoader(this);
		imageLoader.display(shop.logo, logoView, null, false, true);
		shopNameView.setText(TextUtils.isEmpty(shop.name) ? "- -" : shop.name);
		shopPresenter = new CompanyShopIndexApi(new HomeShopListener(this));
		shopPresenter.loadShopIndex(shop.store_id);
		// Created before the permission request, so hasPermission and onPermissionListLoaded have
		// a list to work on, empty until the response arrives.
		permissionIds = new ArrayList<String>();
		titleBar = new TitleBar(this);
		titleBar.setTitleRes(R.string.oa_system).setLeftText(R.string.back)
				.setLeftClickListener(this).setRightIcon(R.drawable.oa_icon_more)
				.setRightClickListener(this).getTitleBar();
		adapter = new HomeGridAdapter(this);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);
		menuItems = getResources().getStringArray(R.array.oa_home);
		List<String> list = new ArrayList<String>();
		// Copies the fixed-size Arrays.asList view into a separate ArrayList before handing it to
		// the adapter.
		list.addAll(Arrays.asList(menuItems));
		adapter.setItems(list);
		// Saves the shop's company id and name as the current company in the ConfigPrefs
		// singleton.
		ConfigPrefs.getInstance().setCompanyId(shop.company_id);
		ConfigPrefs.getInstance().setCompanyName(shop.name);
		permissionRequest = new PermissionListRequest(this);
		permissionRequest.requestPermissionList("1000", "1");
		refreshPresenter = new HomeNoticeRequest(new HomeNotificationListener(
				this));
		refreshPresenter.getClient();
		loadStoreDetail();
	}

	private void loadStoreDetail() {
		storePresenter = new StoreDetailRequest(new HomeStoreDetailListener(
				this));
		storePresenter.requestStoreDetail(shop.store_id);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.shop_detail_layout:
			// 检测公司状态
			if (shop != null && shop.status.equals("1")) {
				Intent intent = new Intent(OAHomeActivity.this,
						CityCompanyDetailActivity.class);
				intent.putExtra("extra:shop_item", shop);
				startActivity(intent);
			} else {
				// 提示用户此公司已关闭
				ToastUtils.show(this, "公司已关闭");
			}
			break;
		case R.id.left_tv:
			finish();
			break;
		case R.id.right_tv:
			// 公司管理
			if (permissionIds != null && permissionIds.size() >= 1) {
				Bundle bundle = new Bundle();
				bundle.putInt("extra:index", 0);
				bundle.putString("extra:title", getString(R.string.company_management));
				bundle.putStringArrayList("extra:list", permissionIds);
				openActivityWithBundle(OAManageActivity.class, bundle);
			}
			break;
		case R.id.right_iv:
			if (shop != null) {
				Intent intent = new Intent(this, ShareGoodsDetailActivity.class);
				// Without a store_id the share screen is not opened; the break inside this branch
				// leaves the switch right after the toast.
				if (!TextUtils.isEmpty(shop.store_id)) {
					intent.putExtra("extra:share_id", shop.store_id);
				} else {
					ToastUtils.show(this, "id is null");
					break;
				}
				intent.putExtra("extra:share_url", "http://share.example/Home/Paper/AppDownload");
				intent.putExtra("extra:share_image_url", shop.logo);
				intent.putExtra("extra:share_title", shop.name);
				// storeDetail may be null, in which case the share goes out with no content text.
				if(storeDetail != null){
					intent.putExtra("extra:share_content", storeDetail.description);
				}
				intent.putExtra("extra:share_type", 2);
				startActivity(intent);
				overridePendingTransition(android.R.anim.fade_in,
						android.R.anim.fade_out);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = null;
		// position is the grid index, so these cases must follow the order of the oa_home array.
		// Indexes 13 and 14 only show a toast, and any other index starts nothing.
		switch (position) {
		case 0:// 花名册
			intent = new Intent(this, RosterActivity.class);
			// hasPermission(1, n) is true when the ids contain "1" or n. For example, with ids
			// ["3"] the roster gets true and the announcement screen gets false.
			intent.putExtra("extra:permission", hasPermission(1, 3));
			intent.putExtra("extra:title", shop.type);
			break;
		case 1:// 公告
			intent = new Intent(this, AnnouncementActivity.class);
			intent.putExtra("extra:permission", hasPermission(1, 5));
			break;
		case 2:// 公司制度
			intent = new Intent(this, OAPolicyActivity.class);
			intent.putExtra("extra:permission", hasPermission(1, 11));
			intent.putExtra("extra:title", shop.type);
			break;
		case 3: // 签到
			intent = new Intent(OAHomeActivity.this, OASignInActivity.class);
			intent.putExtra("extra:permission", hasPermission(1, 6));
			break;
		case 4: // 待审批
			intent = new Intent(OAHomeActivity.this, ApproveListActivity.class);
			intent.putExtra("extra:permission", hasPermission(1, 8));
			break;
		case 5: // 工作汇报
			intent = new Intent(OAHomeActivity.this, ReportActivity.class);
			break;
		case 6: // 任务管理
			intent = new Intent(OAHomeActivity.this, TaskActivity.class);
			intent.putExtra("extra:permission", hasPermission(1, 7));
			break;
		case 7: // 会议
			intent = new Intent(OAHomeActivity.this, MeetingActivity.class);
			intent.putExtra("extra:permission", hasPermission(1, 9));
			break;
		case 8: // 投票
			intent = new Intent(OAHomeActivity.this, OAVoteActivity.class);
			// A sub-index of -1 effectively checks only for "1", unless "-1" itself was returned.
			intent.putExtra("extra:permission", hasPermission(1, -1));
			break;
		case 9: // OA日志
			intent = new Intent(OAHomeActivity.this, OALogActivity.class);
			break;
		case 10: // 大事记
			intent = new Intent(OAHomeActivity.this, OAEventActivity.class);
			intent.putExtra("extra:permission", hasPermission(1, 10));
			break;
		case 11: // 公司管理
			// This entry is gated here rather than flagged: without the permission only the toast
			// shows, and intent stays null so nothing starts.
			if (hasPermission(1, 15)) {
				intent = new Intent(OAHomeActivity.this, MyShopIndexActivity.class);
				intent.putExtra("extra:jump_to_home_shop_type", 2);
				intent.putExtra("extra:permission", hasPermission(1, -1));
				intent.putExtra("extra:shop_item", shop);
			} else {
				ToastUtils.show(this, "你没有权限...");
			}
			break;
		case 12: // 权限
			intent = new Intent(OAHomeActivity.this, OAPermissionActivity.class);
			// The new-permission marker is passed only once notification data is present.
			if (notificationMessage != null){
				intent.putExtra("extra:is_has_new_permission",
						notificationMessage.getPermission());
			}
			intent.putExtra("extra:permission", hasPermission(1, -1));
			break;
		case 13:
			ToastUtils.show(this, "此功能暂未开放");
			break;
		case 14:
			ToastUtils.show(this, "此功能暂未开放");
			break;
		default:
			break;
		}
		if (intent != null) {
			startActivity(intent);
		}
	}
	
	private boolean hasPermission(int index, int subIndex){
		// Ids are compared in string form because the permission ids are stored as strings.
		return permissionIds.contains(String.valueOf(index)) || permissionIds.contains(String.valueOf(subIndex));
	}

	/* 以下回调是权限列表 */
	private PermissionListRequest permissionRequest;
	private ArrayList<String> permissionIds;

	@Override
	public void onPermissionListLoaded(List<OAPermissionListBean> data) {
		// Each response replaces the previous ids, and entries with an empty id are skipped.
		if (permissionIds != null && permissionIds.size() > 0) {
			permissionIds.clear();
		}
		if (data != null && data.size() > 0) {
			for (OAPermissionListBean bean : data) {
				if (!TextUtils.isEmpty(bean.id)) {
					permissionIds.add(bean.id);
				}
			}
		}

	}

	@Override
	public void onError(String error, int errno) {
		ToastUtils.show(this, error);
	}

	@Override
	protected void onPause() {
		super.onPause();
		paused = true;
	}

	/**
	 * Starts false, so only a resume that follows a pause re-requests notifications; the initial
	 * request comes from initData.
	 */
	private boolean paused;

	@Override
	protected void onResume() {
		super.onResume();
		if (paused) {
			paused = false;
			refreshPresenter.getClient();
		}
	}

}
