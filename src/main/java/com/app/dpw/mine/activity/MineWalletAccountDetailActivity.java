/*
 * Shows an account-detail screen with three swipeable fragment pages (all, income, spending). The
 * pages are switched through a radio group, a set of tab views and a cursor image, all wired
 * together by SlidePagerCommon. initData passes along the fragments that initViews creates, so
 * initViews has to run first. The activity registers itself for page-change callbacks, but all
 * three handlers are empty.
 */
package com.app.dpw.mine.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.app.dpw.R;
import com.app.dpw.mine.fragment.MineWalletAccountDetailAllFragment;
import com.app.dpw.mine.fragment.MineWalletAccountDetailIncomeFragment;
import com.app.dpw.mine.fragment.MineWalletAccountDetailSpendingFragment;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.common.SlidePagerCommon;

public class MineWalletAccountDetailActivity extends BaseFragmentActivity implements OnPageChangeListener
{
	private ViewPager viewPager;
	private SlidePagerCommon pagerHelper;
	// tab item fragments
	private MineWalletAccountDetailAllFragment allFragment;
	private MineWalletAccountDetailIncomeFragment incomeFragment;
	private MineWalletAccountDetailSpendingFragment spendingFragment;
	
	@Override
	protected void initContent(Bundle savedInstanceState, String title)
	{
		setContentView(R.layout.mine_wallet_account_detail_activity);
	}
	
	@Override
	protected void initViews()
	{
		// The three fragments are created once here and handed to the pager in initData; if
		// initData ran before this, null pages would be passed.
		allFragment = new MineWalletAccountDetailAllFragment();
		incomeFragment = new MineWalletAccountDetailIncomeFragment();
		spendingFragment = new MineWalletAccountDetailSpendingFragment();
	}
	
	@Override
	protected void initData()
	{
		pagerHelper = new SlidePagerCommon(this);
		// The radio ids, the tab views below and the fragments are each given in matching order,
		// three apiece; keep the three lists aligned when a tab is added or moved.
		pagerHelper.bindRadioButtons((RadioGroup) findViewById(R.id.radio_group), R.id.QR_rb, R.id.record_rb,
				R.id.my_income_rb);
		pagerHelper.setupWithViews((ImageView) findViewById(R.id.cursor_iv), findViewById(R.id.QR_rl),
				findViewById(R.id.record_rl), findViewById(R.id.my_income_rl));
		viewPager = (ViewPager) findViewById(R.id.pager_view);
		pagerHelper.setupWithFragments(getSupportFragmentManager(), viewPager, allFragment, incomeFragment,
				spendingFragment);
		// Selecting a page has no effect of its own here, because the three listener methods below
		// do nothing.
		pagerHelper.setPageChangeListener(this);
	}
	
	@Override
	public void onPageScrollStateChanged(int state)
	{
		
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
		
	}
	
	@Override
	public void onPageSelected(int position)
	{
	
	}
	
}
