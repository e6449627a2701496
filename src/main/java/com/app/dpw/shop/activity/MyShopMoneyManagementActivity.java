/*
 * Shows the shop's money records as three swipeable pages, all records, income and spending,
 * managed by SlidePagerCommon. initViews creates the three fragments, and initData, which needs
 * them, then binds the radio buttons, the cursor image with its tab views, and the ViewPager in
 * that order. getShopId reads the shop id from the launching Intent on each call.
 */
package com.app.dpw.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.app.dpw.R;
import com.app.dpw.shop.fragment.MyShopMoneyManagementAllFragment;
import com.app.dpw.shop.fragment.MyShopMoneyManagementIncomeFragment;
import com.app.dpw.shop.fragment.MyShopMoneyManagementSpendingFragment;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.common.SlidePagerCommon;

/**
 * 资金管理页面
 * 
 */
public class MyShopMoneyManagementActivity extends BaseFragmentActivity
		implements ViewPager.OnPageChangeListener {
	// ==========================ViewPager=============================
	private ViewPager pager;

	private SlidePagerCommon pagerController;

	// ==================fragment==================================
	// 收入
	private MyShopMoneyManagementIncomeFragment incomeFragment;
	// 支出
	private MyShopMoneyManagementSpendingFragment spendingFragment;
	// 全部
	private MyShopMoneyManagementAllFragment allFragment;

	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		setContentView(R.layout.money_manage_activity);
	}

	@Override
	protected void initViews() {
		allFragment = new MyShopMoneyManagementAllFragment();
		incomeFragment = new MyShopMoneyManagementIncomeFragment();
		spendingFragment = new MyShopMoneyManagementSpendingFragment();
	}

	@Override
	protected void initData() {
		pagerController = new SlidePagerCommon(this);
		// The radio group and three button ids are handed to the pager controller, which switches
		// pages when a button is chosen.
		pagerController.bindRadioButtons(
				(RadioGroup) findViewById(R.id.radio_group), R.id.QR_rb,
				R.id.record_rb, R.id.my_income_rb);
		pagerController.setupWithViews(
				(ImageView) findViewById(R.id.cursor_iv),
				findViewById(R.id.QR_rl), findViewById(R.id.record_rl),
				findViewById(R.id.my_income_rl));
		pager = (ViewPager) findViewById(R.id.pager_view);
		// Fragments are passed in page order: all, income, spending.
		pagerController.setupWithFragments(getSupportFragmentManager(), pager,
				allFragment, incomeFragment, spendingFragment);
		pagerController.setPageChangeListener(this);
	}

	public String getShopId() {
		Intent intent = getIntent();
		// Returns null when the launching Intent has no shop id extra.
		String shopId = intent.getStringExtra("extra:shop_id");
		return shopId;
	}

	/**
	 * The page change callbacks are registered in initData but take no action.
	 */
	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {

	}
}
