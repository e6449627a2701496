/*
 * Shows the home screen of one community group, taking the group from the launching intent's
 * "extra:shop_item". initData stores the group's company id and name in ConfigPrefs, fills the
 * header, and starts four requests: group info, permission list, home notices and store detail.
 * Each request answers through a callback on this activity, which fills a field or a view. The ids
 * gathered in permissionIds decide the "extra:permission" flag handed to each feature screen
 * opened from the icon grid. The title-bar icons either close the screen or open a share screen
 * built from the group's data.
 */
package com.app.dpw.group.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.bean.Shop;
import com.app.dpw.city.activity.CityCompanyDetailActivity;
import com.app.dpw.city.bean.StoreDetail;
import com.app.dpw.city.request.StoreDetailRequest;
import com.app.dpw.group.adapter.HomeIconAdapter;
import com.app.dpw.group.request.GroupInfoRequest;
import com.app.dpw.oa.activity.AnnouncementActivity;
import com.app.dpw.oa.activity.ApproveListActivity;
import com.app.dpw.oa.activity.MeetingActivity;
import com.app.dpw.oa.activity.OAEventActivity;
import com.app.dpw.oa.activity.OAPermissionActivity;
import com.app.dpw.oa.activity.OAPolicyActivity;
import com.app.dpw.oa.activity.OASignInActivity;
import com.app.dpw.oa.activity.OAVoteActivity;
import com.app.dpw.oa.activity.ReportActivity;
import com.app.dpw.oa.activity.RosterActivity;
import com.app.dpw.oa.activity.TaskActivity;
import com.app.dpw.oa.bean.OAHomeNoticationMessageBean;
import com.app.dpw.oa.bean.OAPermissionListBean;
import com.app.dpw.oa.request.HomeNoticeRequest;
import com.app.dpw.oa.request.PermissionListRequest;
import com.app.dpw.oa.util.ImageLoaderUtils;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.activity.MyShopIndexActivity;
import com.app.dpw.shop.activity.ShareGoodsDetailActivity;
import com.app.dpw.shop.bean.MyShopsBean;
import com.app.dpw.utils.DateUtils;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.UnScrollGridView;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开我的社群打开的activity
 * 
 * @ClassName: GroupHomeActivity
 */
public class GroupHomeActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, GroupInfoRequest.GroupInfoView,
		PermissionListRequest.PermissionListCallback,
		HomeNoticeRequest.Callback {

	private UnScrollGridView gridView;
	private TextView nameView, numView, timeView;
	private ImageView iconView;
	private HomeIconAdapter gridAdapter;
	/**
	 * Group read from the launching intent; the click handlers and loadStoreDetail read it, so
	 * they depend on initData having set it.
	 */
	private MyShopsBean shop;

	/**
	 * Ids from the latest permission response, kept as strings; while it is empty, hasPermission
	 * returns false for every check.
	 */
	private ArrayList<String> permissionIds;

	/**
	 * Kept as a field so onRestart can request the notices again.
	 */
	private HomeNoticeRequest oaHomeRequest;
	/**
	 * Stays null until onHomeNoticeLoaded runs; until then the permission screen is opened without
	 * a new-permission flag.
	 */
	private OAHomeNoticationMessageBean notification = null;

	/**
	 * Set by loadStoreDetail's listener; while it is null, sharing sends no description.
	 */
	StoreDetail storeDetail;

	@Override
	protected void initContent(Bundle savedInstanceState, String tag) {
		setContentView(R.layout.group_home_activity);
		// Registers this activity as the listener for both title-bar icons; onClick tells them
		// apart by view id.
		new TitleBar(this).setLeftIcon(R.drawable.back_btn)
				.setLeftClickListener(this).setTitleRes(R.string.my_community)
				.setRightIcon(R.drawable.oa_icon_more).setRightClickListener(this)
				.getTitleBar();
	}

	@Override
	protected void initViews() {
		// The header row opens the group's detail page through onClick.
		findViewById(R.id.group_rl_details).setOnClickListener(this);
		iconView = (ImageView) findViewById(R.id.group_iv_icon);
		nameView = (TextView) findViewById(R.id.group_tv_name);
		numView = (TextView) findViewById(R.id.group_tv_num);
		timeView = (TextView) findViewById(R.id.group_tv_time);

		gridView = (UnScrollGridView) findViewById(R.id.group_grid);
		gridView.setOnItemClickListener(this);
	}

	@Override
	protected void initData() {

		Intent intent = getIntent();
		// The intent must carry a group under "extra:shop_item", because its fields are read
		// straight away.
		if (null != intent) {
			permissionIds = new ArrayList<>();
			shop = intent.getParcelableExtra("extra:shop_item");
			// The company id and name go into the ConfigPrefs singleton before any request is
			// started.
			ConfigPrefs.getInstance().setCompanyId(shop.company_id);
			ConfigPrefs.getInstance().setCompanyName(shop.name);
			ImageLoaderUtils.displayImage(shop.logo, iconView);
			nameView.setText(shop.name);
			// request detail
			GroupInfoRequest request = new GroupInfoRequest(this);
			// The answer arrives in onInfoLoaded or in onInfoError.
			request.requestInfo(shop.store_id);

			// 权限
			PermissionListRequest permissionListRequest = new PermissionListRequest(
					this);
			// The answer arrives in onPermissionListLoaded, which refills permissionIds.
			permissionListRequest.requestPermissionList("1000", "1");

			// get oa notice
			oaHomeRequest = new HomeNoticeRequest(this);
			// The answer arrives in onHomeNoticeLoaded, which passes the notices to gridAdapter.
			oaHomeRequest.getClient();
			gridAdapter = new HomeIconAdapter(this);
			gridView.setAdapter(gridAdapter);
			loadStoreDetail();
		}
	}

	private StoreDetailRequest storeDetailRequest;

	private void loadStoreDetail() {
		storeDetailRequest = new StoreDetailRequest(
				new StoreDetailRequest.StoreDetailListener() {
					@Override
					public void onStoreDetailLoaded(StoreDetail shop) {
						// The listener's parameter shadows the shop field, so this line stores the
						// loaded store detail and leaves the group untouched; an error leaves
						// storeDetail null.
						storeDetail = shop;
					}

					@Override
					public void onError(String message, int what) {
					}
				});
		storeDetailRequest.requestStoreDetail(shop.store_id);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.group_rl_details:// 社群首页
			// The detail page opens only when the group's status is "1". Any other status, or a
			// null shop, shows the closed-group toast.
			if (shop != null && shop.status.equals("1")) {
				Intent intent = new Intent(this, CityCompanyDetailActivity.class);
				intent.putExtra("extra:shop_item", shop);// 商家信息
				intent.putExtra("extra:jump_to_home_shop_type", 3);
				startActivity(intent);
			} else {
				ToastUtils.show(this, "社团已关闭");
			}
			break;
		case R.id.left_iv:
			finish();
			break;
		case R.id.right_iv:
			if (shop != null) {
				Intent intent = new Intent(this, ShareGoodsDetailActivity.class);
				// Sharing needs a store id; when it is empty, a toast is shown and the method
				// returns before anything starts.
				if (TextUtils.isEmpty(shop.store_id)) {
					ToastUtils.show(this, "id is null");
					return;
				}
				intent.putExtra("extra:share_id", shop.store_id);
				intent.putExtra("extra:share_url", "http://share.example/Home/Paper/AppDownload");
				intent.putExtra("extra:share_image_url", shop.logo);
				intent.putExtra("extra:share_title", shop.name);
				// The description is added only if the store detail request has already answered.
				if (storeDetail != null)
					intent.putExtra("extra:share_content", storeDetail.description);
				intent.putExtra("extra:share_type", 3);
				startActivity(intent);
				overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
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
		// Positions follow the grid's fixed icon order, and each feature screen gets
		// "extra:permission" from hasPermission with its own id. For example, position 1 gets true
		// when permissionIds holds "1" or "5".
		switch (position) {
		case 0:// 花名册
			intent = new Intent(this, RosterActivity.class);
			intent.putExtra("extra:permission", hasPermission(1, 3));
			intent.putExtra("extra:title", shop.type);
			break;
		case 1:// 公告
			intent = new Intent(this, AnnouncementActivity.class);
			intent.putExtra("extra:permission", hasPermission(1, 5));
			break;
		case 2:// 制度
			intent = new Intent(this, OAPolicyActivity.class);
			intent.putExtra("extra:permission", hasPermission(1, 11));
			intent.putExtra("extra:title", shop.type);
			break;
		case 3:// 签到
			intent = new Intent(this, OASignInActivity.class);
			intent.putExtra("extra:permission", hasPermission(1, 6));
			break;
		case 4:// 审批
			intent = new Intent(this, ApproveListActivity.class);
			intent.putExtra("extra:permission", hasPermission(1, 8)); // 权限
			break;
		case 5:// 汇报
			intent = new Intent(this, ReportActivity.class);
			break;
		case 6:// 任务
			intent = new Intent(this, TaskActivity.class);
			intent.putExtra("extra:permission", hasPermission(1, 7)); // 权限
			break;
		case 7:// 会议
			intent = new Intent(this, MeetingActivity.class);
			intent.putExtra("extra:permission", hasPermission(1, 9));
			break;
		case 8:// 投票
			intent = new Intent(this, OAVoteActivity.class);
			// With id -1 the flag is true only when permissionIds holds "1" or "-1".
			intent.putExtra("extra:permission", hasPermission(1, -1));
			break;
		case 9:// 活动
			intent = new Intent(this, OAEventActivity.class);
			intent.putExtra("extra:permission", hasPermission(1, 10));
			break;
		case 10:// 店铺
			// The shop screen is gated here: without the permission, intent stays null and nothing
			// starts.
			if (hasPermission(1, 15)) {
				intent = new Intent(this, MyShopIndexActivity.class);
				intent.putExtra("extra:jump_to_home_shop_type", 3);
				intent.putExtra("extra:permission", hasPermission(1, -1));
				intent.putExtra("extra:shop_item", shop);
			} else {
				ToastUtils.show(this, "你没有权限...");
			}
			break;
		case 11:// 权限
			intent = new Intent(this, OAPermissionActivity.class);
			// The new-permission flag is forwarded only after the notices have loaded.
			if (null != notification) {
				intent.putExtra("extra:is_has_new_permission",
						notification.getPermission());
			}
			intent.putExtra("extra:permission", hasPermission(1, -1));
			break;
		case 12:
			ToastUtils.show(this, "此功能暂未开放");
			break;
		default:
			break;
		}
		// Position 12, positions above it and a denied shop entry all leave intent null, so
		// nothing starts.
		if (null != intent) {
			startActivity(intent);
		}
	}

	@Override
	public void onInfoLoaded(Shop shop) {
		// A null result leaves the time and count views unchanged.
		if (null != shop) {
			// An empty add_time shows "- -" instead of a formatted date.
			timeView.setText(TextUtils.isEmpty(shop.add_time) ? "- -"
					: DateUtils.toSlashDate(shop.add_time));
			numView.setText(String.valueOf(shop.viewcount));
		}
	}

	@Override
	public void onPermissionListLoaded(List<OAPermissionListBean> list) {
		// Clearing before refilling keeps only the latest response's ids, so a repeated callback
		// does not pile up duplicates. A null or empty list leaves no permissions.
		if (permissionIds != null && permissionIds.size() > 0) {
			permissionIds.clear();
		}
		if (null != list && list.size() > 0) {
			for (OAPermissionListBean bean : list) {
				// Blank ids are skipped so they cannot match any check.
				if (!TextUtils.isEmpty(bean.id)) {
					permissionIds.add(bean.id);
				}
			}
		}
	}

	@Override
	public void onHomeNoticeLoaded(OAHomeNoticationMessageBean notification) {
		this.notification = notification;
		// The notices are kept for the permission entry and also handed to the grid adapter.
		gridAdapter.setMessageBean(this.notification);
	}

	@Override
	public void onError(String message, int code) {
		// Failure messages from the request callbacks that report through onError are shown as
		// toasts.
		ToastUtils.show(this, message);
	}

	@Override
	public void onInfoError(String message, int code) {
		ToastUtils.show(this, message);
	}

	/**
	 * Returns true when the ids hold either the type or the specific id. Every call here passes
	 * type 1, so holding "1" grants all checks. For example, hasPermission(1, 7) is true for ["7"]
	 * or ["1"] and false for ["6"].
	 */
	private boolean hasPermission(int type, int id) {
		return permissionIds.contains(String.valueOf(type))
				|| permissionIds.contains(String.valueOf(id));
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Requests the notices again each time the activity returns from the stopped state, so the
		// grid gets newer notice data.
		oaHomeRequest.getClient();
	}
}
