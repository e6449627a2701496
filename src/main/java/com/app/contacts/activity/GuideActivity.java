/*
 * Shows the first-run guide as a ViewPager of four pages inflated from the same item layout. It
 * clears the first-login flag as soon as it opens. The pager's adapter and page-change listener
 * both get this activity. The back key leaves the guide for LoginActivity.
 */
package com.app.contacts.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.app.dpw.R;
import com.app.dpw.city.activity.LoginActivity;
import com.app.dpw.session.ConfigPrefs;

import java.util.ArrayList;

public class GuideActivity extends Activity {
	ViewPager viewPager;
	/**
	 * Four drawables, the same count as the pages added to pageViews.
	 */
	int[] guideImages = new int[] { R.drawable.guide_1, 
			R.drawable.guide_2, R.drawable.guide_3, R.drawable.guide_4 };
	
	ArrayList<View> pageViews = new ArrayList<View>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.guide);

		// Cleared when the guide opens, before the user has paged through it.
		ConfigPrefs.getInstance().setFirstLogin(false);

		initViewPager();
	}
	
	private void initViewPager() {
		View v1 = getLayoutInflater().inflate(R.layout.guide_item, null);
		View v2 = getLayoutInflater().inflate(R.layout.guide_item, null);
		View v3 = getLayoutInflater().inflate(R.layout.guide_item, null);
		View v4 = getLayoutInflater().inflate(R.layout.guide_item, null);

		pageViews.add(v1);
		pageViews.add(v2);
		pageViews.add(v3);
		pageViews.add(v4);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		
		viewPager.setAdapter(new GuidePagerAdapter(this));
	    viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes to LoginActivity and finishes the guide.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.setClass(this, LoginActivity.class);
			startActivity(intent);
			finish();
		}

		return super.onKeyDown(keyCode, event);
	}
}
