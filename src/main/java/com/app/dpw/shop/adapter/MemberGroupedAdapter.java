/*
 * Shows shop members in an expandable list, grouped under title strings, with a check icon for
 * each member. groupTitles and children are parallel lists that setData fills together: group i is
 * titled groupTitles.get(i) and holds children.get(i). Child rows attach a
 * MemberCheckClickListener that flips the member's isSelected flag, and getChildView reads that
 * flag back to draw the icon.
 */
package com.app.dpw.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.shop.bean.ShopMember;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MemberGroupedAdapter extends BaseExpandableListAdapter {

	/**
	 * Index i here must match index i in children. If children is shorter, getChildrenCount and
	 * getChild throw IndexOutOfBoundsException for the extra groups.
	 */
	private ArrayList<String> groupTitles = new ArrayList<String>();
	private ArrayList<List<ShopMember>> children = new ArrayList<List<ShopMember>>();
	private LayoutInflater groupInflater = null;
	/**
	 * Both inflaters come from the same system service; one inflates group rows and the other
	 * inflates child rows.
	 */
	private LayoutInflater childInflater = null;
	private final Context context;
	private int selectedPosition = -1;
	private final DisplayImageOptions imageOptions;

	public MemberGroupedAdapter(Context context) {
		this.context = context;
		groupInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		childInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.common_default_avatar).showImageOnFail(R.drawable.common_default_avatar)
				.showImageForEmptyUri(R.drawable.common_default_avatar).build();
	}

	// 获得分组数
	@Override
	public int getGroupCount() {
		return groupTitles.size();
	}

	// 获得某个父项的子项数
	@Override
	public int getChildrenCount(int groupPosition) {
		return children.get(groupPosition).size();
	}

	// 获得某个父项
	@Override
	public Object getGroup(int groupPosition) {
		return groupTitles.get(groupPosition);
	}

	// 获得某个子项
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return children.get(groupPosition).get(childPosition);
	}

	// 父项Id
	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	// 子项Id
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	// 这健方法是获取分组对象的View ，一直可以为布局对象做处理 ,功能和效果与getView是一样的
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		MemberGroupViewHolder viewHolder;
		if (convertView == null) {
			convertView = groupInflater.inflate(R.layout.chose_discount_card_owner_listview_groupitem, null);
			viewHolder = new MemberGroupViewHolder();
			viewHolder.letterView = (TextView) convertView.findViewById(R.id.chose_discount_card_owner_groupitem_letter_tv);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MemberGroupViewHolder) convertView.getTag();
		}
		if (groupTitles.size() > 0) {
			viewHolder.letterView.setText(groupTitles.get(groupPosition));
		}
		return convertView;
	}

	// 获取子项对象的View，功能和效果与getView是一样的
	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		MemberChildViewHolder viewHolder;
		if (convertView == null) {
			convertView = childInflater.inflate(R.layout.chose_discount_card_owner_listview_childitem, null);

			viewHolder = new MemberChildViewHolder();
			viewHolder.headView = (ImageView) convertView.findViewById(R.id.head_iv);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
			viewHolder.checkView = (ImageView) convertView.findViewById(R.id.checkbox_iv);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MemberChildViewHolder) convertView.getTag();
		}
		// Members must be non-null, because avatar and isSelected are read from them directly.
		ShopMember member = children.get(groupPosition).get(childPosition);

		// The avatar loads with the shared options, so the default avatar appears while loading,
		// on failure or for an empty URI.
		ImageLoader.getInstance().displayImage(member.avatar, viewHolder.headView, imageOptions);

		if (member != null && !TextUtils.isEmpty(member.nickname)) {
			viewHolder.nameView.setText(member.nickname);
		}
		if (member.isSelected) {
			viewHolder.checkView.setImageResource(R.drawable.icon_selecte);
		} else {
			viewHolder.checkView.setImageResource(R.drawable.icon_unselecte);
		}
		// A new listener for each bind ties taps to the member now shown, not to whichever member
		// the recycled row held before.
		viewHolder.checkView.setOnClickListener(new MemberCheckClickListener(this, member, viewHolder));
		return convertView;
	}

	// 子项是否可选中
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Replaces the contents of both lists and refreshes the view. addAll copies the element
	 * references, so later changes to the caller's lists are not seen until setData runs again.
	 * parents and childs must be the same size and in matching order.
	 */
	public void setData(ArrayList<String> parents, ArrayList<List<ShopMember>> childs) {
		groupTitles.clear();
		children.clear();
		groupTitles.addAll(parents);
		children.addAll(childs);
		notifyDataSetChanged();
	}

	public void setSelectedPosition(int position) {
		this.selectedPosition = position;
	}

	/**
	 * Holder cached in a child row's tag; MemberCheckClickListener keeps one so it can swap the
	 * row's check icon.
	 */
	public class MemberChildViewHolder {
		TextView nameView;
		ImageView headView;
		ImageView checkView;
	}

	/**
	 * Holder cached in a group row's tag, holding the title view.
	 */
	public class MemberGroupViewHolder {
		TextView letterView;
	}

}
