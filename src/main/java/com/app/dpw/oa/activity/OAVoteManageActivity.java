/*
 * Hosts two fragments in a two-page ViewPager, unaudited votes on page 0 and audited votes on page
 * 1, with two radio tabs kept in step with the pager. A tab click moves the pager, and
 * onPageSelected then checks the matching tab. When an audit result comes in through onVoteResult,
 * both fragments are reloaded.
 */
package com.app.dpw.oa.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.app.dpw.R;
import com.app.dpw.oa.fragment.OAVoteCheckFragment;
import com.app.dpw.oa.fragment.OAVoteUnCheckFragment;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseFragmentActivity;

/**
 * 投票 审核管理 界面
 */
public class OAVoteManageActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener,
		View.OnClickListener, OAVoteUnCheckFragment.OnVoteResultListener {
	private RadioButton leftTab;
	private RadioButton rightTab;

	private ViewPager viewPager;
	/**
	 * Both fields are replaced in instantiateItem by the instances the pager really uses, so
	 * reload reaches the fragments on screen.
	 */
	private OAVoteUnCheckFragment unCheckFragment;
	private OAVoteCheckFragment checkFragment;

	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		setContentView(R.layout.oa_activity_vote_manage);

		new TitleBar(this).setLeftText(R.string.back)
				.setTitleRes(R.string.audit_details)
				.setLeftClickListener(this)
				.getTitleBar();
	}

	@Override
	protected void initViews() {
		leftTab = (RadioButton) findViewById(R.id.department_tab_left);
		rightTab = (RadioButton) findViewById(R.id.department_tab_right);
		viewPager = (ViewPager) findViewById(R.id.department_view_pager);
		leftTab.setOnClickListener(this);
		rightTab.setOnClickListener(this);
		viewPager.setOnPageChangeListener(this);
	}

	@Override
	protected void initData() {
		leftTab.setText(R.string.not_audited);
		rightTab.setText(R.string.audited);

		unCheckFragment = OAVoteUnCheckFragment.newInstance();
		checkFragment = OAVoteCheckFragment.newInstance();

		viewPager.setAdapter(new VotePagerAdapter(getSupportFragmentManager()));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.left_tv:
				finish();
				break;
			case R.id.department_tab_left:
				// Switches only when the other page is showing; the scroll then fires
				// onPageSelected, which updates the tabs.
				if (viewPager.getCurrentItem() == 1) {
					viewPager.setCurrentItem(0, true);
				}
				break;
			case R.id.department_tab_right:
				if (viewPager.getCurrentItem() == 0) {
					viewPager.setCurrentItem(1, true);
				}
				break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Even positions belong to the left tab; with two pages this means page 0 only.
		if (position % 2 == 0) {
			setTabChecked(true);
		} else {
			setTabChecked(false);
		}
	}

	private void setTabChecked(boolean isLeftTab) {
		leftTab.setChecked(isLeftTab);
		rightTab.setChecked(!isLeftTab);
	}

	@Override
	public void onVoteResult() {//审核操作之后，刷新页面
		unCheckFragment.reload();
		checkFragment.reload();
	}

	private class VotePagerAdapter extends FragmentPagerAdapter {
		public VotePagerAdapter(FragmentManager fragmentManager) {
			super(fragmentManager);
		}

		@Override
		public Fragment getItem(int position) {
			// Returns the fragments made in initData; FragmentPagerAdapter asks for them only when
			// no fragment for that position is already attached.
			return (position % 2 == 0 ? unCheckFragment
					: checkFragment);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Keeps the fields pointing at the fragments the pager really shows, including restored ones.
			Fragment fragment = (Fragment) super.instantiateItem(container, position);
			if (position % 2 == 0) {
				unCheckFragment = (OAVoteUnCheckFragment) fragment;
			} else {
				checkFragment = (OAVoteCheckFragment) fragment;
			}
			return fragment;
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes the pager rebuild its pages whenever the adapter is told that
			// its data changed.
			return POSITION_NONE;
		}

		@Override
		public int getCount() {
			return 2;
		}
	}
}
