/*
 * Hosts five order fragments in a ViewPager, tied to a radio group and a cursor image through
 * SlidePagerCommon. The radio ids, the tab views and the fragments are passed in the same order,
 * so index n means the same tab in each call. initData maps the extra:orderType intent value to a
 * starting page. It needs pagerHelper, so initViews must have run first.
 */
package com.app.contacts.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.app.dpw.R;
import com.app.dpw.fragment.MyOrderAllFragment;
import com.app.dpw.fragment.MyOrderToAcceptFragment;
import com.app.dpw.fragment.MyOrderToCommentFragment;
import com.app.dpw.fragment.MyOrderToExchangeFragment;
import com.app.dpw.fragment.MyOrderToPayFragment;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.common.SlidePagerCommon;

public class MyOrderActivity extends BaseFragmentActivity implements
		ViewPager.OnPageChangeListener {

	/**
	 * -1 is the default when the intent has no extra:orderType, and it leads to page 0.
	 */
	private int orderType = -1;
	private SlidePagerCommon pagerHelper;

	private ViewPager viewPager;

	private MyOrderAllFragment allFragment;
	private MyOrderToPayFragment toPayFragment;
	private MyOrderToAcceptFragment toAcceptFragment;
	private MyOrderToCommentFragment toCommentFragment;
	private MyOrderToExchangeFragment toExchangeFragment;

	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		setContentView(R.layout.my_order_activity);
	}

	@Override
	protected void initViews() {
		allFragment = new MyOrderAllFragment();
		toPayFragment = new MyOrderToPayFragment();
		toAcceptFragment = new MyOrderToAcceptFragment();
		toCommentFragment = new MyOrderToCommentFragment();
		toExchangeFragment = new MyOrderToExchangeFragment();

		// pagerHelper owns the tab-to-page wiring; this activity selects pages only through
		// pagerHelper.onPageSelected.
		pagerHelper = new SlidePagerCommon(this);
		pagerHelper.bindRadioButtons((RadioGroup) findViewById(R.id.radio_group), R.id.all_rb, R.id.pay_rb,R.id.accept_rb, R.id.comment_rb, R.id.exchange_rb);
		pagerHelper.setupWithViews((ImageView) findViewById(R.id.cursor_iv),findViewById(R.id.all_rb), findViewById(R.id.pay_rb),findViewById(R.id.accept_rb), findViewById(R.id.comment_rb), findViewById(R.id.exchange_rb));

		viewPager = (ViewPager) findViewById(R.id.pager_view);
		pagerHelper.setupWithFragments(getSupportFragmentManager(), viewPager, allFragment, toPayFragment, toAcceptFragment, toCommentFragment, toExchangeFragment);
		pagerHelper.setPageChangeListener(this);
	}

	@Override
	protected void initData() {
		orderType = getIntent().getIntExtra("extra:orderType", -1);
		// Mapping: 1, 2 and 3 go to pages 1, 2 and 3, and 5 goes to page 4. Any other value,
		// including 4, 0 and -1, goes to page 0.
		switch (orderType) {
			case 1:
				pagerHelper.onPageSelected(1);
				break;
			case 2:
				pagerHelper.onPageSelected(2);
				break;
			case 3:
				pagerHelper.onPageSelected(3);
				break;
			case 5:
				pagerHelper.onPageSelected(4);
				break;
			default:
				pagerHelper.onPageSelected(0);
				break;
		}
	}

	/**
	 * Public, so other code can switch to page 3 (the fourth tab); it then calls applyStyle(36).
	 */
	public void showCommentTab() {
		pagerHelper.onPageSelected(3);
		applyStyle(36);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	/**
	 * This activity's own page-change callbacks are empty, so page state lives in pagerHelper.
	 */
	@Override
	public void onPageSelected(int position) {
	}

}
