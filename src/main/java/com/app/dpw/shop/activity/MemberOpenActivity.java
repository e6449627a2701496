/*
 * Shows membership-upgrade options and lets the user pick and order a package. It first loads the
 * member's detail through packageLoader. The open, renew and upgrade buttons each request a
 * package list from openRequest with codes "1", "2" and "3", recording the choice in actionType.
 * showPackages then splits the list by package type and configures the popup for that action and
 * memberLevel. The grid click or a preset pick fills selectedPackage, which the "open now" button
 * passes to buyPresenter to place the order.
 */
package com.app.dpw.shop.activity;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.app.App;
import com.app.dpw.bean.UserInfo;
import com.app.dpw.shop.adapter.MemberOpenGridAdapter;
import com.app.dpw.shop.adapter.PrivilegeAdapter;
import com.app.dpw.shop.bean.MemberPackage;
import com.app.dpw.shop.bean.MemberPrivilegeDetail;
import com.app.dpw.shop.bean.PrivilegeListItem;
import com.app.dpw.shop.request.MemberVipApi;
import com.app.dpw.shop.request.VipListApi;
import com.app.dpw.shop.request.VipOrderRequest;
import com.app.library.utils.DialogUtils;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MemberOpenActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * Membership level compared against 1 (normal), 2 (real-name), 3 (VIP) and 4 (super VIP) in
	 * onClick and showPackages.
	 */
	int memberLevel;
	ImageView headImage;
	TextView memberNameText;
	TextView memberTypeText;
	TextView memberTermText;
	LinearLayout openOptionLayout;
	TextView openText;
	TextView renewText;
	TextView upgradeText;
	private RelativeLayout privilegeDetailLayout;
	private ListView privilegeListView;
	PrivilegeAdapter privilegeAdapter;
	MemberPrivilegeDetail privilegeDetail;
	private UserInfo userInfo;
	private List<PrivilegeListItem> privileges = new ArrayList<PrivilegeListItem>();
	private List<MemberPackage> normalPackages = new ArrayList<MemberPackage>();
	private RelativeLayout popWindowLayout;
	private TextView popWindowTitleText;
	private LinearLayout memberTypeLayout;
	private TextView vipText;
	private TextView superVipText;
	private LinearLayout buyLayout;
	private GridView buyGridView;
	private MemberOpenGridAdapter buyAdapter;
	/**
	 * "open", "renew" or "upgrade", set by the button that last requested a package list.
	 */
	String actionType;
	List<MemberPackage> vipPackages = new ArrayList<MemberPackage>();
	List<MemberPackage> superVipPackages = new ArrayList<MemberPackage>();
	private List<MemberPackage> packages;
	TextView valueText;
	/**
	 * The package the order button submits; null means nothing picked, which blocks ordering.
	 */
	MemberPackage selectedPackage;

	private Dialog openDialog;

	// options
	DisplayImageOptions imageOptions;

	// logic
	private VipListApi openRequest;
	private MemberVipApi packageLoader;
	private VipOrderRequest buyPresenter;

	@Override
	protected void initContent(Bundle savedInstanceState, String tag) {
		setContentView(R.layout.member_open_activity);
	}

	@Override
	protected void initViews() {
		headImage = (ImageView) findViewById(R.id.head_iv);
		memberNameText = (TextView) findViewById(R.id.member_name_tv);
		memberTypeText = (TextView) findViewById(R.id.member_type_tv);
		memberTermText = (TextView) findViewById(R.id.member_term_tv);
		openOptionLayout = (LinearLayout) findViewById(R.id.open_option_ll);
		openOptionLayout.setVisibility(View.GONE);
		openText = (TextView) findViewById(R.id.member_open_tv);
		renewText = (TextView) findViewById(R.id.member_renew_tv);
		upgradeText = (TextView) findViewById(R.id.member_upgrade_tv);
		privilegeDetailLayout = (RelativeLayout) findViewById(R.id.privilege_detail_rl);
		privilegeListView = (ListView) findViewById(R.id.privilege_listView);

		popWindowLayout = (RelativeLayout) findViewById(R.id.pop_window_rl);
		popWindowTitleText = (TextView) findViewById(R.id.pop_window_title_tv);
		memberTypeLayout = (LinearLayout) findViewById(R.id.member_type_ll);
		vipText = (TextView) findViewById(R.id.member_type_vip_tv);
		superVipText = (TextView) findViewById(R.id.member_type_supervip_tv);

		buyLayout = (LinearLayout) findViewById(R.id.buy_ll);
		buyGridView = (GridView) findViewById(R.id.buy_gv);
		valueText = (TextView) findViewById(R.id.value_tv);

		openText.setOnClickListener(this);
		renewText.setOnClickListener(this);
		upgradeText.setOnClickListener(this);
		privilegeDetailLayout.setOnClickListener(this);
		findViewById(R.id.immediately_open_tv).setOnClickListener(this);
		vipText.setOnClickListener(this);
		superVipText.setOnClickListener(this);
		popWindowLayout.setOnClickListener(this);
		buyGridView.setOnItemClickListener(this);
	}

	@Override
	protected void initData() {
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.com_default_head_ic)
				.showImageOnFail(R.drawable.com_default_head_ic)
				.showImageForEmptyUri(R.drawable.com_default_head_ic).build();
		userInfo = App.getInstance().getUserInfo();
		privilegeAdapter = new PrivilegeAdapter(this);

		initRequests();
		privilegeListView.setAdapter(privilegeAdapter);
	}

	private void initRequests() {
		// Each listener gets this activity; getClient() starts the member-detail load straight
		// away.
		packageLoader = new MemberVipApi(new MemberOpenDetailListener(this));
		packageLoader.getClient();
		openRequest = new VipListApi(new MemberOpenPackageListener(this));
		buyPresenter = new VipOrderRequest(new MemberOpenOrderListener(this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Marks only the tapped package as selected and shows its price, then redraws the grid so
		// the highlight moves.
		selectedPackage = buyAdapter.getItems().get(position);
		buyAdapter.getItems().get(position).isSelected = true;
		valueText.setText(buyAdapter.getItems().get(position).price + "");
		for (int i = 0; i < buyAdapter.getItems().size(); i++) {
			if (position == i) {
				buyAdapter.getItems().get(i).isSelected = true;
			} else {
				buyAdapter.getItems().get(i).isSelected = false;
			}
		}
		buyAdapter.notifyDataSetChanged();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.privilege_detail_rl:
			openActivity(MemberPrivilegeDetailListActivity.class);
			break;
		case R.id.member_open_tv:
			actionType = "open";
			// Level 1 users go through the real-name dialog instead of requesting packages.
			if (memberLevel == 1) { // 普通用户，需要实名认证后才可以开通
				showOpenDialog();
			} else {
				openRequest.getVipList("1");
			}
			break;
		case R.id.member_renew_tv:
			actionType = "renew";
			openRequest.getVipList("2");
			break;
		case R.id.member_upgrade_tv:
			actionType = "upgrade";
			openRequest.getVipList("3");
			break;
		case R.id.pop_window_rl:
			popWindowLayout.setVisibility(View.GONE);
			break;
		case R.id.member_type_vip_tv:
			selectMemberType(3);
			break;
		case R.id.member_type_supervip_tv:
			selectMemberType(4);
			break;
		case R.id.immediately_open_tv:
			// An order needs a package, chosen either in the grid or preset by the upgrade path.
			if (selectedPackage == null) {
				ToastUtils.show(this, "请先选择套餐");
				return;
			}
			popWindowLayout.setVisibility(View.GONE);
			// selectedPackage.id must be a numeric string, because Integer.parseInt throws
			// otherwise.
			buyPresenter.orderVip(selectedPackage.type + "",
					Integer.parseInt(selectedPackage.id), selectedPackage.price);
			
			break;
		}

	}

	private void showOpenDialog() {
		// privilegeDetail must be non-null here. An auth value of "2" only shows a toast and no
		// dialog.
		if (!TextUtils.isEmpty(privilegeDetail.auth)
				&& privilegeDetail.auth.equals("2")) {
			ToastUtils.show(this, "实名认证审核中，请耐心等待...");
		} else {
			// The dialog is built on first use and reused on later clicks.
			if (openDialog == null) {
				openDialog = new DialogUtils.AlertDialogBuilder(this)
						.setMessage(
								getResources().getString(
										R.string.member_normal_user_open_hint))
						.setPositiveButton(R.string.yes,
								new MemberOpenRealNameListener(this))
						.setNegativeButton(R.string.cancel,
								new MemberOpenCancelListener(this)).create();
			}
			openDialog.show();
		}
	}

	/**
	 * Splits list by type: 0 into normalPackages, 1 into vipPackages, 2 into superVipPackages, and
	 * drops any other type. For example, types [1,1,2,0] give two VIP, one super VIP and one
	 * normal package. A new grid adapter is attached on each call, so earlier grid items are
	 * discarded.
	 */
	void showPackages(String actionType, final List<MemberPackage> list) {
		popWindowLayout.setVisibility(View.VISIBLE);

		normalPackages.clear();
		vipPackages.clear();
		superVipPackages.clear();
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).type == 0) {
					normalPackages.add(list.get(i));
				} else if (list.get(i).type == 1) {
					vipPackages.add(list.get(i));
				} else if (list.get(i).type == 2) {
					superVipPackages.add(list.get(i));
				}
			}
		}

		packages = list;
		buyAdapter = new MemberOpenGridAdapter(this);
		buyGridView.setAdapter(buyAdapter);

		// For "open", only real-name users (level 2) get the type tabs and grid, with the VIP tab
		// selected first.
		if (actionType.equals("open")) {
			if (memberLevel == 2) { // 实名用户
				popWindowTitleText.setVisibility(View.GONE);
				memberTypeLayout.setVisibility(View.VISIBLE);
				buyLayout.setVisibility(View.VISIBLE);
				selectMemberType(3);
			}
		} else if (actionType.equals("renew")) { // 续费有VIP用户
			popWindowTitleText.setVisibility(View.VISIBLE);
			memberTypeLayout.setVisibility(View.GONE);
			buyLayout.setVisibility(View.VISIBLE);

			// Renewal offers only the tier the user already has: level 3 sees VIP packages, level
			// 4 sees super VIP packages.
			if (memberLevel == 3) { // vip用户
				popWindowTitleText.setText(getResources().getString(
						R.string.member_vip_renew));
				buyAdapter.setItems(vipPackages);
			} else if (memberLevel == 4) { // 超级vip用户
				popWindowTitleText.setText(getResources().getString(
						R.string.member_super_vip_renew));
				buyAdapter.setItems(superVipPackages);
			}

		} else if (actionType.equals("upgrade")) {
			popWindowTitleText.setVisibility(View.VISIBLE);
			memberTypeLayout.setVisibility(View.GONE);
			buyLayout.setVisibility(View.GONE);
			if (!normalPackages.isEmpty()) {
				selectedPackage = normalPackages.get(0);
				valueText.setText(selectedPackage.price + "");
			}
			popWindowTitleText.setText(getResources().getString(
					R.string.member_upgrade_to_super_vip));
		}
	}

	/**
	 * 3 highlights the VIP tab and 4 the super VIP tab. Either one clears the price and selection,
	 * so a package chosen under the other tab can't be ordered by mistake.
	 */
	private void selectMemberType(int memberType) {

		if (memberType == 3) {
			vipText.setBackgroundResource(R.drawable.member_btn_bg_border_small_selected);
			superVipText.setBackgroundResource(R.drawable.member_btn_bg_border_small_normal);
			vipText.setTextColor(getResources().getColor(R.color.blue));
			superVipText.setTextColor(getResources().getColor(
					R.color.subtitle_color));
			valueText.setText("");
			selectedPackage = null;
			buyAdapter.setItems(vipPackages);
		} else if (memberType == 4) {
			vipText.setBackgroundResource(R.drawable.member_btn_bg_border_small_normal);
			superVipText.setBackgroundResource(R.drawable.member_btn_bg_border_small_selected);
			vipText.setTextColor(getResources().getColor(
					R.color.subtitle_color));
			superVipText.setTextColor(getResources().getColor(R.color.blue));
			valueText.setText("");
			selectedPackage = null;
			buyAdapter.setItems(superVipPackages);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A RESULT_OK from request code 148 reloads the member detail.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 148:
				packageLoader.getClient();
				break;
			}
		}
	}
}
