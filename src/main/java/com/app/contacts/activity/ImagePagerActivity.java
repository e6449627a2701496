/*
 * Full-screen image viewer that pages through the URLs passed as "image_urls". It opens at
 * "image_index", or at the saved position after recreation. Each page is an ImageDetailFragment
 * built from one URL. The page indicator text starts as 1 of the page count, and
 * ImagePageIndicatorListener receives page changes.
 */
package com.app.contacts.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.widget.moments.HackyViewPager;
import com.app.dpw.widget.moments.ImageDetailFragment;

public class ImagePagerActivity extends FragmentActivity {

	HackyViewPager pager;
	TextView indicatorText;

	private int currentIndex;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_detail_pager);
		// Defaults to the first image when the intent gives no index.
		currentIndex = getIntent().getIntExtra("image_index", 0);
		String[] urls = getIntent().getStringArrayExtra("image_urls");
		pager = (HackyViewPager) findViewById(R.id.pager);
		ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(), urls);
		pager.setAdapter(pagerAdapter);
		indicatorText = (TextView) findViewById(R.id.indicator);
		// Always starts the indicator at 1, whatever page is opened.
		CharSequence text = getString(R.string.viewpager_indicator, 1, pager.getAdapter().getCount());
		indicatorText.setText(text);
		// 更新分页
		pager.setOnPageChangeListener(new ImagePageIndicatorListener(this));
		// A saved position replaces the intent's index after recreation.
		if (savedInstanceState != null) {
			currentIndex = savedInstanceState.getInt("STATE_POSITION");
		}

		// Must run after setAdapter, or there are no pages to move to.
		pager.setCurrentItem(currentIndex);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Read back in onCreate under the same key.
		outState.putInt("STATE_POSITION", pager.getCurrentItem());
	}

	/**
	 * A FragmentStatePagerAdapter can destroy page fragments that are out of view and rebuild them
	 * later, keeping their saved state.
	 */
	private class ImagePagerAdapter extends FragmentStatePagerAdapter {

		public String[] imageUrls;

		public ImagePagerAdapter(FragmentManager fm, String[] urls) {
			super(fm);
			this.imageUrls = urls;
		}

		@Override
		public int getCount() {
			// A missing URL array gives a pager with no pages rather than an exception.
			return imageUrls == null ? 0 : imageUrls.length;
		}

		@Override
		public Fragment getItem(int position) {
			String url = imageUrls[position];
			return ImageDetailFragment.newInstance(url);
		}

	}

}
