/*
 * Backs an expandable list with groups plus a parallel list of child lists, child list i belonging
 * to group i. setData replaces both together and notifies the view, counts and lookups read them
 * by position, and subclasses supply the views.
 */
package com.app.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseExpandableListAdapter;

import com.app.library.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * GroupedAdapter抽象类
 */
public abstract class BaseGroupedAdapter<G, C> extends BaseExpandableListAdapter {

	protected Context context;
	protected LayoutInflater inflater;
	protected List<G> groups;
	protected List<List<C>> children;

	public BaseGroupedAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.groups = new ArrayList<G>();
		this.children = new ArrayList<List<C>>();
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// The group at groupPosition must have a children list at the same index, which setData enforces.
		return children.get(groupPosition).size();
	}

	@Override
	public G getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public C getChild(int groupPosition, int childPosition) {
		return children.get(groupPosition).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are positions, so a child's id is its index within its group and repeats across
		// groups.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	public void setData(List<G> groups, List<List<C>> children) {
		// Rejects lists that CollectionUtils.isEmpty flags, or unequal sizes such as 3 groups with
		// 2 child lists, before changing anything, so the adapter cannot be emptied here. The
		// outer lists are copied, but each inner child list stays shared with the caller.
		if (CollectionUtils.isEmpty(groups) || CollectionUtils.isEmpty(children) || groups.size() != children.size()) {
			throw new IllegalArgumentException("The size of groupList must equal the size of childList!!!");
		}
		this.groups.clear();
		this.groups.addAll(groups);
		this.children.clear();
		this.children.addAll(children);
		this.notifyDataSetChanged();
	}
}
