/*
 * Shows one news-desk item on a two-page slider, a news list page and a detail page, and offers
 * share, follow and report actions from a drop-down menu. initData reads the item id from the
 * launching intent, builds both pages and both pop-ups, and creates the follow and unfollow
 * requests. The detail page calls back into onDetailLoaded with the loaded record, which fills
 * newsDetail and the collected flag that the menu's share and follow entries depend on. When the
 * screen closes, the collected flag and the from-concern extra decide whether the caller gets
 * RESULT_OK.
 */
package com.app.dpw.city.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.adapter.MoreMenuAdapter;
import com.app.dpw.city.bean.ComplainBean;
import com.app.dpw.city.bean.NewsDeskDetailsBean;
import com.app.dpw.city.fragment.CityNewsDeskNewsDetailFragment;
import com.app.dpw.city.fragment.CityNewsDeskNewsFragment;
import com.app.dpw.shop.activity.ShareGoodsDetailActivity;
import com.app.dpw.shop.request.CollectAddRequest;
import com.app.dpw.shop.request.CollectDeleteRequest;
import com.app.dpw.widget.BottomPopupWindow;
import com.app.dpw.widget.MorePopupWindow;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.common.SlidePagerCommon;

import java.util.ArrayList;

public class CityNewsDeskDetailActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener,
		View.OnClickListener, AdapterView.OnItemClickListener, CityNewsDeskNewsDetailFragment.DetailListener {

	ViewPager viewPager;
	private SlidePagerCommon slidePager;
	private CityNewsDeskNewsDetailFragment detailFragment;
	private CityNewsDeskNewsFragment newsFragment;
	/**
	 * Static, so it holds the id of the most recently initialised detail screen and outlives this
	 * instance; getNewsId() reads it without an instance.
	 */
	private static String newsId;
	/**
	 * Instance copy of the id taken in initData. The menu actions use this copy, so a later detail
	 * screen overwriting the static field does not change which item this screen shares, follows
	 * or reports.
	 */
	private String currentNewsId;
	// 更多面板
	MorePopupWindow moreMenuPopup;
	// 更多listview
	private ListView popupList;

	BottomPopupWindow collectPopup;// 关注面板
	TextView collectNotice;// 是否关注
	MoreMenuAdapter sortAdapter;
	/**
	 * Set from the loaded detail's collect field in onDetailLoaded and false until that runs; it
	 * picks between unfollow and follow and is read on the way out.
	 */
	boolean collected;// 当前媒信是否被用户关注

	// 关注
	private CollectAddRequest listRequest;

	// 取消关注
	private CollectDeleteRequest itemRequest;

	/**
	 * Null until the detail page reports its data; the share entry checks it before reading its
	 * fields.
	 */
	private NewsDeskDetailsBean newsDetail;

	/**
	 * True only when the launching intent sets extra:from_concern; read only in onBackPressed.
	 */
	private boolean fromConcern = false;

	@Override
	protected void initContent(Bundle savedInstanceState, String url) {
		setContentView(R.layout.city_news_detail_activity);
	}

	@Override
	protected void initViews() {
		findViewById(R.id.setting_iv).setOnClickListener(this);
		viewPager = (ViewPager) findViewById(R.id.shop_view_pager);
	}

	@Override
	protected void initData() {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// Both branches read the same key; the second covers an intent without an extras
			// bundle, where it yields null.
			newsId = extras.getString("extra:news_id");
		} else {
			newsId = getIntent().getStringExtra("extra:news_id");
		}
		currentNewsId = newsId;
		fromConcern = getIntent().getBooleanExtra("extra:from_concern", false);
		newsFragment = new CityNewsDeskNewsFragment();
		detailFragment = new CityNewsDeskNewsDetailFragment();

		slidePager = new SlidePagerCommon(this);
		slidePager.bindRadioButtons((RadioGroup) findViewById(R.id.radio_group), R.id.shop_left_rb, R.id.shop_right_rb);
		slidePager.setupWithViews((ImageView) findViewById(R.id.shop_indicator), findViewById(R.id.shop_left_rb), findViewById(R.id.shop_right_rb));
		// Pages follow the fragment order: the news list is the left page and the detail the
		// right, matching the two radio buttons bound above.
		slidePager.setupWithFragments(getSupportFragmentManager(), viewPager, newsFragment, detailFragment);
		slidePager.setPageChangeListener(this);

		initMoreMenu();
		initCollectPopup();

		// Runs during setup, before any menu tap can happen, because the follow entry in
		// onItemClick calls both requests directly.
		initRequests();
	}

	/**
	 * Returns null before any detail screen has run initData.
	 */
	public static String getNewsId() {
		return newsId;
	}

	private void initRequests() {
		listRequest = new CollectAddRequest(new CityNewsDeskFollowCallback(this));
		itemRequest = new CollectDeleteRequest(new CityNewsDeskUnfollowCallback(this));
	}

	/**
	 * Builds the full-width menu. Its rows come from shop_sort_array in array order, and
	 * onItemClick relies on that order: row 0 is share, 1 is follow and 2 is report.
	 */
	private void initMoreMenu() {
		View v = LayoutInflater.from(this).inflate(R.layout.city_popup_more_list, null);
		moreMenuPopup = new MorePopupWindow(this, v);
		moreMenuPopup.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
		moreMenuPopup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
		popupList = (ListView) v.findViewById(R.id.popup_list);
		popupList.setOnItemClickListener(this);
		v.setOnTouchListener(new CityNewsDeskTouchListener(this));

		sortAdapter = new MoreMenuAdapter(this);
		popupList.setAdapter(sortAdapter);

		String[] menuNames = getResources().getStringArray(R.array.shop_sort_array);
		ArrayList<String> names = new ArrayList<String>();
		for (int i = 0; i < menuNames.length; i++) {
			names.add(menuNames[i]);
		}
		sortAdapter.setItems(names);
	}

	private void initCollectPopup() {
		View v = LayoutInflater.from(this).inflate(R.layout.city_shop_collect_item, null);
		collectPopup = new BottomPopupWindow(this, v);
		collectNotice = (TextView) v.findViewById(R.id.collect_notice);
		v.setOnTouchListener(new CityNewsDeskCommentTouchListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.setting_iv:
			// The settings icon is the only view given this listener; it opens the menu anchored
			// to the tapped view.
			moreMenuPopup.show(v, true, 0, 0);
			break;
		default:
			break;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageSelected(int position) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// Dismissal comes before the parent check, so every row tap closes the menu even when the
		// action below does nothing.
		moreMenuPopup.dismiss();
		if (parent == popupList) {
			switch (pos) {
			case 0://分享
				// Sharing needs the loaded detail and its logo. Until both exist, the tap only
				// closes the menu.
				if (!TextUtils.isEmpty(currentNewsId) && newsDetail != null && !TextUtils.isEmpty(newsDetail.logo)) {
					Intent intent = new Intent(this, ShareGoodsDetailActivity.class);
					intent.putExtra("extra:share_id", currentNewsId);
					intent.putExtra("extra:share_url", "http://ios.app.example/Home/Paper/AppDownload");
					intent.putExtra("extra:share_image_url", newsDetail.logo);
					intent.putExtra("extra:share_title", newsDetail.news_name);
					intent.putExtra("extra:share_content", newsDetail.news_content);
					intent.putExtra("extra:share_type", 4);
					startActivity(intent);
					overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				}
				break;
			case 1:// 关注
				// The request follows the current flag: a followed item gets a delete for its id,
				// otherwise an add carrying a one-element id list.
				if (collected) {
					itemRequest.deleteCollect("5", currentNewsId);
				} else {
					ArrayList<String> objectIds = new ArrayList<String>();
					objectIds.add(currentNewsId);
					listRequest.addCollect("5", objectIds);
				}
				break;
			case 2:// 举报
				// Report wraps the current id in a parcelable passed under extra:complain_data to
				// the complaint screen.
				ComplainBean data = new ComplainBean();
				data.id = currentNewsId;
				data.s_type = "3";
				Bundle extras = new Bundle();
				extras.putParcelable("extra:complain_data", data);
				openActivityWithBundle(CityShopComplainActivity.class, extras);
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onDetailLoaded(NewsDeskDetailsBean newsDetail) {
		// A null record is ignored, keeping any earlier detail and follow state. Otherwise collect
		// "1" gives collected true and any other value, null included, gives false; the flag is
		// also passed to the menu adapter through setLiked.
		if (newsDetail != null) {
			this.newsDetail = newsDetail;
			collected = "1".equals(newsDetail.collect);
			sortAdapter.setLiked(collected);
		}
	}

	@Override
	public void actionFinish(View v) {
		// Routes through onBackPressed so the result rule there also applies to this exit.
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// RESULT_OK is set only when the screen was opened from the concern list and the item is
		// not followed now. For example, from_concern true with collect "0" returns RESULT_OK,
		// while a followed item leaves the result unset.
		if (fromConcern && !collected) {
			setResult(RESULT_OK);
		}
		finish();
	}
}
