/*
 * Hosts a five-page nearby screen for people, shops, companies, groups and news. initViews creates
 * one fragment per page, and initData hands them to a SlidePagerCommon together with five radio
 * buttons, five tab layouts and a cursor image. The activity registers itself as the pager's page
 * change listener. The settings icon opens a ClearLocationDialog.
 */
package com.app.contacts.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.app.dpw.R;
import com.app.dpw.common.ClearLocationDialog;
import com.app.dpw.fragment.NearbyCommpanyFragment;
import com.app.dpw.fragment.NearbyGroupFragment;
import com.app.dpw.fragment.NearbyNewsFragment;
import com.app.dpw.fragment.NearbyPeopleFragment;
import com.app.dpw.fragment.NearbyShopFragment;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.common.SlidePagerCommon;

/**
 * 附近页面
 */
public class CommunicationNearbyPersonActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

	/**
	 * These five fields are set in initViews and passed to the pager in initData, so initViews
	 * must have run before initData.
	 */
	private NearbyPeopleFragment peopleFragment;
	private NearbyShopFragment shopFragment;
	private NearbyCommpanyFragment companyFragment;
	private NearbyGroupFragment groupFragment;
	private NearbyNewsFragment newsFragment;

	private SlidePagerCommon slidePager;
	private ViewPager viewPager;

	/**
	 * Read from the extra:shop_id intent extra in initData.
	 */
	private String shopId;

	@Override
	protected void initContent(Bundle savedInstanceState, String path) {
		setContentView(R.layout.communication_nearby_person_activity);
	}

	@Override
	protected void initViews() {
		peopleFragment = new NearbyPeopleFragment();
		shopFragment = new NearbyShopFragment();
		companyFragment = new NearbyCommpanyFragment();
		groupFragment = new NearbyGroupFragment();
		newsFragment = new NearbyNewsFragment();

		findViewById(R.id.setting_iv).setOnClickListener(this);
	}

	@Override
	protected void initData() {
		shopId = getIntent().getStringExtra("extra:shop_id");
		slidePager = new SlidePagerCommon(this);

		// The radio buttons, the tab layouts and the fragments are each listed in the same order:
		// people, shop, company, group, news. Keep that order in all three calls when adding or
		// removing a page.
		slidePager.bindRadioButtons((RadioGroup) findViewById(R.id.radio_group),
				R.id.people_rb, R.id.shop_rb, R.id.company_rb, R.id.group_rb, R.id.news_rb);
		slidePager.setupWithViews((ImageView) findViewById(R.id.cursor_iv),
				findViewById(R.id.people_rl), findViewById(R.id.shop_rl), findViewById(R.id.company_rl),
				findViewById(R.id.group_rl),  findViewById(R.id.news_rl));

		viewPager = (ViewPager) findViewById(R.id.pager_view);
		slidePager.setupWithFragments(getSupportFragmentManager(),
				viewPager, peopleFragment, shopFragment, companyFragment, groupFragment, newsFragment);
		// Pager page changes are forwarded to this activity's three OnPageChangeListener methods.
		slidePager.setPageChangeListener(this);

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
	}

	@Override
	public void onClick(View v) {
		// initViews registers this listener only on setting_iv, so that is the only id handled.
		switch (v.getId()){
		case R.id.setting_iv:
			new ClearLocationDialog(this).showMessage(false, "清除位置信息并退出");
			break;
		}
	}

}
