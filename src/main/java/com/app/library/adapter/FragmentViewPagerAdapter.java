/*
 * Pages over a fixed list of fragments given to the constructor, page i being the i-th argument;
 * e.g. (fm, a, b) shows a then b, and the count never changes afterwards.
 */
package com.app.library.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class FragmentViewPagerAdapter extends FragmentPagerAdapter {

	private ArrayList<Fragment> fragments;

	public FragmentViewPagerAdapter(FragmentManager fm, Fragment... fragments) {
		super(fm);
		this.fragments = new ArrayList<Fragment>();
		int count = fragments.length;
		for (int i = 0; i < count; i++) {
			this.fragments.add(fragments[i]);
		}
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

}
