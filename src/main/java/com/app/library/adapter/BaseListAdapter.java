/*
 * Base adapter that keeps its rows in an internal ArrayList refilled by setItems, with views left
 * to subclasses.
 */
package com.app.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseAdapter抽象类
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

	public Context context;
	protected LayoutInflater inflater;

	public ArrayList<T> items = new ArrayList<T>();

	public BaseListAdapter(Context context) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public T getItem(int position) {
		// Positions at or past the end give null rather than throwing; a negative position still
		// throws.
		if(items.size() <= position)
			return null;
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public List<T> getItems() {
		// Returns the live internal list, so edits through it need notifyDataSetChanged to show.
		return items;
	}

	public void setItems(List<T> items) {
		this.items.clear();
		if (items != null) {
			this.items.addAll(items);
		}
		notifyDataSetChanged();
	}
}
