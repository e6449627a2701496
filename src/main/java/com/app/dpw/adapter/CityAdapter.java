/*
 * Shows City rows grouped under letter headers, where a row's letter is the first character of its
 * firstNamePy. setCities fills two lists: allCities keeps the list passed in, and cities is a
 * separate list with the same elements that getCount, getItem and getView read. getView asks
 * getSectionForPosition for a row's initial and getPositionForSection for the first row with that
 * initial, and shows the header only on that first row. getFilter hands this adapter to a new
 * ContactListFilter on each call.
 */
package com.app.dpw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.bean.City;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends BaseAdapter implements Filterable {

	private Context context;
	/**
	 * Stays false until setCities runs, and while it is false getView hides every header.
	 */
	boolean loaded;

	List<City> cities = new ArrayList<City>();
	List<City> allCities = new ArrayList<City>();

	public CityAdapter(Context context) {
		this.context = context;
	}

	/**
	 * This replaces the contents with the cities in apps, which the filter then searches. Headers
	 * appear only once this has run, since loaded starts false.
	 */
	public void setCities(List<City> apps, boolean asyncLoad) {
		// Assignment stores the caller's list itself, not a copy, so later changes the caller
		// makes to it are seen through allCities.
		allCities = apps;
		// cities is cleared and refilled in place rather than reassigned, so it stays a distinct
		// list from allCities.
		cities.clear();
		cities.addAll(apps);
		notifyDataSetChanged();
		this.loaded = true;
	}

	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityHolder holder;
		City stubApp = cities.get(position);
		if (convertView == null) {
			holder = new CityHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.city_switch_adapter, null);
			holder.cityTv = (TextView) convertView
					.findViewById(R.id.city_switch_tv);
			holder.catalogTv = (TextView) convertView.findViewById(R.id.catalog);
			convertView.setTag(holder);
		} else {
			holder = (CityHolder) convertView.getTag();
		}

		// 分组catalog作为Title显示
		int section = getSectionForPosition(position);

		if (loaded) {
			// Example: initials A, A, B give sections 65, 65, 66. getPositionForSection(65)
			// returns 0, so row 0 shows header A, row 1 hides it, and row 2 shows B.
			if (position == getPositionForSection(section)) {
				holder.catalogTv.setVisibility(View.VISIBLE);
				holder.catalogTv.setText(stubApp.firstNamePy);
			} else {
				// The header must be hidden here because a recycled convertView may still show the
				// header it had for an earlier row.
				holder.catalogTv.setVisibility(View.GONE);
			}
		} else {
			holder.catalogTv.setVisibility(View.GONE);
		}
		holder.cityTv.setText(cities.get(position).cityName);

		return convertView;
	}

	public int getSectionForPosition(int position) {
		// Returns the first character as its char code, so 'B' gives 66. An empty firstNamePy
		// makes charAt throw.
		return cities.get(position).firstNamePy.charAt(0);
	}

	public int getPositionForSection(int section) {
		// Scans from the top on every call, so each lookup costs time in proportion to the row
		// count. It returns the first match, or -1 when no uppercased initial equals section.
		for (int i = 0; i < getCount(); i++) {
			char firstChar = cities.get(i).firstNamePy.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		return -1;
	}

	static final class CityHolder {
		// 城市名称
		TextView cityTv;
		// catalog, 分类
		TextView catalogTv;
	}

	// //////////////////////////// 搜索功能 ////////////////////

	@Override
	public Filter getFilter() {
		return new ContactListFilter(this);
	}
}
