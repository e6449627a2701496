/*
 * Hosts the city channel's two list pages, a news page and a news-desk page, on a swipe slider,
 * with a search button and a sort pop-up above them. onPageSelected records the visible page in
 * pageIndex and typeId. The sort pop-up relabels itself from pageIndex, and each of its three rows
 * calls a different filter method on whichever fragment is showing. typeId is forwarded to the
 * search screen so search matches the current page.
 */
package com.app.dpw.city.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.fragment.CityNewsDeskFragment;
import com.app.dpw.city.fragment.CityNewsFragment;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.common.SlidePagerCommon;

/**
 * 城市频道-媒立方、媒信列表置顶页
 *
 */
public class CityNewsDeskShowActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

	private SlidePagerCommon slidePager;
	// 媒立方
	private CityNewsFragment newsFragment;
	// 媒信
	private CityNewsDeskFragment deskFragment;

	private ViewPager pager;

	private PopupWindow sortPopup;
	private ImageView settingIcon;
	private ImageView sortTimeIcon;
	private TextView sortTimeText;
	private ImageView sortApproveIcon;
	private TextView sortApproveText;

	// 0:当前为媒立方
	// 1:当前为媒信
	private int pageIndex = 0;
	// 搜索类型：
	// 1:媒立方
	// 2:媒信
	private int typeId = 1;

	@Override
	protected void initContent(Bundle savedInstanceState, String url) {
		setContentView(R.layout.city_news_show_activity);
	}

	@Override
	protected void initViews() {
		findViewById(R.id.search_iv).setOnClickListener(this);
		settingIcon = (ImageView) findViewById(R.id.setting_iv);
		settingIcon.setOnClickListener(this);

		newsFragment = new CityNewsFragment();
		deskFragment = new CityNewsDeskFragment();
	}

	@Override
	protected void initData() {
		slidePager = new SlidePagerCommon(this);
		slidePager.bindRadioButtons((RadioGroup) findViewById(R.id.radio_group), R.id.QR_rb, R.id.record_rb, R.id.my_income_rb);
		slidePager.setupWithViews((ImageView) findViewById(R.id.cursor_iv), findViewById(R.id.QR_rl), findViewById(R.id.record_rl));
		pager = (ViewPager) findViewById(R.id.pager_view);
		// The two fragments become pages 0 and 1 in this order, which is what pageIndex, typeId
		// and the sort dispatch in onClick assume.
		slidePager.setupWithFragments(getSupportFragmentManager(), pager, newsFragment, deskFragment);
		slidePager.setPageChangeListener(this);
		// Its labels are set by updateSortViews when onPageSelected runs; before that the pop-up
		// shows the text from its own layout.
		initSortPopup();
	}

	private void initSortPopup() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.news_sort_popup, null, false);
		// The last argument makes the pop-up non-focusable, so the activity keeps handling input
		// while it is open.
		sortPopup = new PopupWindow(v, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false);
		// A background drawable combined with setOutsideTouchable lets a touch outside the pop-up
		// dismiss it.
		sortPopup.setBackgroundDrawable(new BitmapDrawable());
		sortPopup.setOutsideTouchable(true);
		sortPopup.setTouchable(true);

		v.findViewById(R.id.sort_by_time_rela).setOnClickListener(this);
		sortTimeIcon = (ImageView) v.findViewById(R.id.sort_by_time_img);
		sortTimeText = (TextView) v.findViewById(R.id.sort_by_time_tv);
		v.findViewById(R.id.sort_by_apprise_rela).setOnClickListener(this);
		sortApproveIcon = (ImageView) v.findViewById(R.id.sort_by_apprise_img);
		sortApproveText = (TextView) v.findViewById(R.id.sort_by_apprise_tv);
		v.findViewById(R.id.sort_by_goods_rela).setOnClickListener(this);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Worked case: swiping to page 1 sets pageIndex 1, relabels the rows for the desk list and
		// sets typeId 2. Positions other than 0 and 1 change pageIndex but leave typeId as it was.
		pageIndex = position;
		updateSortViews();
		if (position == 0) {
			typeId = 1;
		} else if (position == 1) {
			typeId = 2;
		}
	}

	/**
	 * Only indexes 0 and 1 have labels; any other index leaves the icons and texts unchanged.
	 */
	private void updateSortViews() {
		if (pageIndex == 0) {// mlf sort views
			sortTimeIcon.setBackgroundResource(R.drawable.shop_icon_bytimenear);
			sortApproveIcon.setBackgroundResource(R.drawable.shop_icon_byapprise);
			sortTimeText.setText("按最近时间");
			sortApproveText.setText("按评价最多");
		} else if (pageIndex == 1) {// desk sort views
			sortTimeIcon.setBackgroundResource(R.drawable.shop_icon_sortbynewtime);
			sortApproveIcon.setBackgroundResource(R.drawable.shop_icon_sortbyviews);
			sortTimeText.setText("按最新发布");
			sortApproveText.setText("按总浏览量");
		}
	}

	private void dismissSortPopup() {
		if (sortPopup != null && sortPopup.isShowing())
			sortPopup.dismiss();
	}

	private boolean isSortPopupShowing() {
		return sortPopup != null && sortPopup.isShowing();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing here keeps the pop-up window from outliving the activity.
		dismissSortPopup();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.setting_iv:
			// The settings icon toggles the pop-up, which drops down beneath it.
			if (isSortPopupShowing()) {
				sortPopup.dismiss();
			} else {
				sortPopup.showAsDropDown(settingIcon);
			}
			break;
		case R.id.search_iv:
			Intent intent = new Intent(this, SearchNewsActivity.class);
			// Search receives 1 on the news page and 2 on the desk page, following the last
			// selected page.
			intent.putExtra("extra:type_id", typeId);
			startActivity(intent);
			break;
		case R.id.sort_by_time_rela:
			// Each sort row dispatches on pageIndex: index 0 calls the news fragment, any other
			// index the desk fragment. The three rows map to filterByNew, filterByHot and
			// filterByComment on the news side and to filterByType, filterByRecommend and
			// filterByTop on the desk side, and every row closes the pop-up afterwards.
			if (pageIndex == 0) {
				newsFragment.filterByNew();
			} else {
				deskFragment.filterByType();
			}
			sortPopup.dismiss();
			break;
		case R.id.sort_by_apprise_rela:
			if (pageIndex == 0) {
				newsFragment.filterByHot();
			} else {
				deskFragment.filterByRecommend();
			}
			sortPopup.dismiss();
			break;
		case R.id.sort_by_goods_rela:
			if (pageIndex == 0) {
				newsFragment.filterByComment();
			} else {
				deskFragment.filterByTop();
			}
			sortPopup.dismiss();
			break;
		default:
			break;
		}
	}
}
