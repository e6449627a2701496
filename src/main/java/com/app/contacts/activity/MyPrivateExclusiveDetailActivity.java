/*
 * Shows one shop passed in through the intent and lets the user leave a message, place a call, or
 * release or assign the shop, depending on the shop type. initData reads the "extra:shop_item"
 * Parcelable and the "extra:shop_type" int, fills the name and description views, and builds the
 * request objects. Each request object gets a callback that holds this activity, and only the
 * store-detail load is started at once, keyed by store_id. onClick then works from shop, shopType
 * and personInfo, and builds each confirmation dialog once and reuses it.
 */
package com.app.contacts.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.api.LockServiceBiz;
import com.app.dpw.api.StoreDetailRequest;
import com.app.dpw.api.UnlockServiceApi;
import com.app.dpw.api.VipBuyApi;
import com.app.dpw.api.VoipCall;
import com.app.dpw.bean.PersonInfo;
import com.app.dpw.bean.Shop;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.DialogUtils;
import com.app.dpw.widget.AdBanner;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

/**
 * 我的私人店铺详情
 * 
 * */
public class MyPrivateExclusiveDetailActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView shopNameTv;
	private TextView desTv;
	private TextView titleTv;

	TextView scoreTv;
	RatingBar scoreRb;
	TextView ageTv;
	TextView workingYearTv;// 从业年限
	TextView proTitleTv;// 专业职称
	TextView expertAreaTv;// 专业领域
	TextView qualificationTv;// 专业资质
	TextView organizationTv;// 所属机构
	TextView workingAddrTv;// 工作地点

	Shop shop;
	int shopType = 0;
	UnlockServiceApi shopDetailLoader;

	private LockServiceBiz shopAssignRequest;
	private StoreDetailRequest shopInfoRequest;
	AdBanner banner;
	PersonInfo personInfo;
	VipBuyApi shopReviewLoader;
	String shopIdPlaceholder;

	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		setContentView(R.layout.my_private_exclusive_detail);
	}

	@Override
	protected void initViews() {
		banner = (AdBanner) findViewById(R.id.banner_ad);
		shopNameTv = (TextView) findViewById(R.id.shop_name_tv);
		desTv = (TextView) findViewById(R.id.des_tv);
		titleTv = (TextView) findViewById(R.id.title_tv);
		scoreTv = (TextView) findViewById(R.id.score_tv);
		ageTv = (TextView) findViewById(R.id.age_tv);
		workingYearTv = (TextView) findViewById(R.id.working_year_tv);
		proTitleTv = (TextView) findViewById(R.id.pro_title_tv);
		expertAreaTv = (TextView) findViewById(R.id.expert_area_tv);
		qualificationTv = (TextView) findViewById(R.id.qualification_tv);
		organizationTv = (TextView) findViewById(R.id.organization_tv);
		workingAddrTv = (TextView) findViewById(R.id.working_addr_tv);
		scoreRb = (RatingBar) findViewById(R.id.score_rb);

		findViewById(R.id.call_tv).setOnClickListener(this);
		findViewById(R.id.message_tv).setOnClickListener(this);
		findViewById(R.id.clause_tv).setOnClickListener(this);
	}

	@Override
	protected void initData() {
		shop = getIntent().getParcelableExtra(
				"extra:shop_item");
		// A missing type falls back to 0, so the screen behaves as the release case.
		shopType = getIntent().getIntExtra(
				"extra:shop_type", 0);

		// Without a shop the method shows a toast and returns before any request object is built
		// or any load starts.
		if (shop == null) {
			ToastUtils.showToast(MyPrivateExclusiveDetailActivity.this,
					"请正确传入参数");
			return;
		} else {

			// Type 0 labels clause_tv as release and shows the bottom bar. Type 1 labels it as
			// assign and hides the bar. Any other value leaves the layout's defaults untouched.
			if (shopType == 0) {
				((TextView) findViewById(R.id.clause_tv)).setText("解除");
				findViewById(R.id.bottom_layout).setVisibility(View.VISIBLE);
			} else if (shopType == 1) {
				((TextView) findViewById(R.id.clause_tv)).setText("指定");
				findViewById(R.id.bottom_layout).setVisibility(View.GONE);
			}

			shopNameTv.setText(shop.store_name);

			desTv.setText("简介：        " + shop.description);
			titleTv.setText(shop.store_name + "详情");

			shopDetailLoader = new UnlockServiceApi(
					new ReleaseServiceCallback(this));
			shopAssignRequest = new LockServiceBiz(
					new AssignServiceCallback(this));
			shopInfoRequest = new StoreDetailRequest(new ExclusiveDetailLoadCallback(
					this));
			shopInfoRequest.loadStoreDetail(shop.store_id);
			shopReviewLoader = new VipBuyApi(new PayOrderCreatedCallback(this));

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.message_tv:
			Intent intent = new Intent(MyPrivateExclusiveDetailActivity.this,
					MessageLeaveActivity.class);
			intent.putExtra("extra:shop_id", shop.store_id);
			startActivity(intent);
			break;
		case R.id.clause_tv:
			// For type 0 the button opens a confirm dialog warning that assigning again later
			// costs a fee. The dialog is built on the first tap and reused after that.
			if (shopType == 0) {

				if (unassignDialog == null) {
					unassignDialog = new DialogUtils.AlertDialogBuilder(this)
							.setMessage("解除后再指定需收取一定的费用")
							.setPositiveButton(R.string.yes, new ConfirmReleaseDialogListener(this))
							.setNegativeButton(R.string.cancel,new CancelReleaseDialogListener(this)).create();
				}
				unassignDialog.show();
			} else if (shopType == 1) {
				// For type 1 the tap does nothing until personInfo is set. An empty price locks
				// the service straight away with no prompt. A price such as "50" shows a dialog
				// saying 50 yuan must be paid to reassign.
				if (personInfo == null) {
					break;
				}
				if (TextUtils.isEmpty(personInfo.price)) {
					shopAssignRequest.lockService(shop.store_id);
				} else {
					if (reassignDialog == null) {

						reassignDialog = new DialogUtils.AlertDialogBuilder(this).setMessage("重新指定需要支付" + personInfo.price + "元")
								.setPositiveButton(R.string.yes, new ConfirmAssignDialogListener(this))
								.setNegativeButton(R.string.cancel,new DismissOnlyDialogListener(this)).create();
					}
					reassignDialog.show();
				}
			}
			break;
		case R.id.call_tv:
			// A new VoipCall is made on each tap, using the current token code from ConfigPrefs
			// and the shop's telephone as the number.
			new VoipCall(new CallTempStartCallback(this)).startCall(ConfigPrefs
					.getInstance().getCurrentTokenCode(), shop.telephone);
			break;
		default:
			break;
		}

	}

    /**
     * Both dialogs are built lazily in onClick and then kept. The reassign message therefore keeps
     * the price from its first build, even if personInfo.price changes later.
     */
    private Dialog unassignDialog=null;
    private Dialog reassignDialog=null;

}
