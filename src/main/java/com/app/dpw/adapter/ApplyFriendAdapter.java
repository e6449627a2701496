/*
 * Lists friend applications, each row showing avatar, nickname, a message line and an action
 * button. The button's text and style depend on apply_type, apply_status and whether
 * apply_member_id is the logged-in user. Each getView attaches a fresh ApplyFriendClickListener
 * holding the row's bean and button, and that listener's callbacks write apply_status back into
 * the bean so the next redraw agrees with the button. The caller's list is kept by reference, so
 * removeFriend also changes the caller's list.
 */
package com.app.dpw.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.bean.ApplyFriend;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.widget.ViewHolderHelper;
import com.app.library.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ApplyFriendAdapter extends BaseAdapter {
	/**
	 * Read by ApplyFriendClickListener and its callbacks for toasts, colour resources and starting
	 * activities.
	 */
	protected Context context;
	/**
	 * The constructor replaces this empty list with the caller's list, which must not be null
	 * because getCount calls size on it.
	 */
	private List<ApplyFriend> friends = new ArrayList<ApplyFriend>();
	private ImageLoader imageLoader;

	public ApplyFriendAdapter(Context context, List<ApplyFriend> friends) {
		this.friends = friends;
		this.context = context;
		imageLoader = new ImageLoader(this.context);
	}

	@Override
	public int getCount() {
		return friends.size();
	}

	@Override
	public Object getItem(int position) {
		return getFriend(position);
	}

	/**
	 * Returns null when the list is empty; on a non-empty list an out-of-range position still
	 * throws from List.get.
	 */
	public ApplyFriend getFriend(int position) {
		if (!friends.isEmpty()) {
			return friends.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Removes by index and redraws; on an empty list nothing happens, otherwise position must be
	 * in range.
	 */
	public void removeFriend(int position) {
		if (!friends.isEmpty() && friends.size() > 0) {
			friends.remove(position);
			notifyDataSetChanged();
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflating with the parent but without attaching keeps the layout's own parameters
			// while leaving the list to add the row.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.layout_item_newfriend, parent, false);
		}
		// 获取控件ID
		ImageView img_photo = ViewHolderHelper.get(convertView, R.id.img_photo);
		TextView txt_name = ViewHolderHelper.get(convertView, R.id.txt_name);
		TextView txt_msg = ViewHolderHelper.get(convertView, R.id.txt_msg);
		final TextView txt_add = ViewHolderHelper.get(convertView, R.id.txt_add);
		ApplyFriend friend = friends.get(position);
		txt_name.setText(friend.nickname);
		String userId = ConfigPrefs.getInstance().getUserId();
		// Cleared first because rows are recycled, so an apply_type other than 1 or 2 shows an
		// empty line rather than the previous row's message.
		txt_msg.setText("");
		if (friend.apply_type == 1) {
			if (!TextUtils.isEmpty(friend.apply_msg)) {
				txt_msg.setText(friend.apply_msg);
			}
		} else if (friend.apply_type == 2) {
			// For type 2, when the logged-in user sent the application the line reads as coming
			// from the phone contacts; otherwise the sender's message is shown.
			if (userId.equals(friend.apply_member_id)) {
				txt_msg.setText("来自手机通讯录");
			} else {
				txt_msg.setText(friend.apply_msg);
			}
		}
		// The default head is set before loading so a recycled row does not keep the previous
		// avatar.
		img_photo.setImageResource(R.drawable.com_default_head_ic);
		imageLoader.display(friend.avatar, img_photo, null, false, true);
		if (friend.apply_type == 2) {
			// The condition reduces to apply_member_id being non-empty and different from the user
			// id, meaning another member applied, so the button offers Accept until status is 1.
			if (!TextUtils.isEmpty(friend.apply_member_id)
					&& (TextUtils.isEmpty(friend.apply_member_id) || !friend.apply_member_id
							.equals(userId))) {
				if (friend.apply_status == 1) {
					txt_add.setText("已添加");
					txt_add.setBackgroundResource(R.drawable.white_bg);
					txt_add.setTextColor(context.getResources().getColor(
							R.color.black1));
				} else {
					txt_add.setText("接受");
					txt_add.setBackgroundResource(R.drawable.btn_bg_green);
					txt_add.setTextColor(context.getResources().getColor(
							R.color.white));
				}
			} else {
				// Otherwise the user sent the application or no sender id is set: statuses 0 and
				// -1 offer Add, 2 shows waiting for verification, 1 shows added, and any other
				// status leaves the recycled button as it was.
				if (friend.apply_status == 0 || friend.apply_status == -1) {
					txt_add.setText("添加");
					txt_add.setBackgroundResource(R.drawable.btn_bg_green);
					txt_add.setTextColor(context.getResources().getColor(
							R.color.white));
				} else if (friend.apply_status == 2) {
					txt_add.setText("等待验证");
					txt_add.setBackgroundResource(R.drawable.white_bg);
					txt_add.setTextColor(context.getResources().getColor(
							R.color.black1));
				} else if (friend.apply_status == 1) {
					txt_add.setText("已添加");
					txt_add.setBackgroundResource(R.drawable.white_bg);
					txt_add.setTextColor(context.getResources().getColor(
							R.color.black1));
				}
			}
		} else if (friend.apply_type == 1) {
			// Type 1 offers Accept for every status except 1, which shows added.
			if (friend.apply_status == 0) {
				txt_add.setText("接受");
				txt_add.setBackgroundResource(R.drawable.btn_bg_green);
				txt_add.setTextColor(context.getResources().getColor(
						R.color.white));
			} else if (1 == friend.apply_status) {
				txt_add.setText("已添加");
				txt_add.setBackgroundResource(R.drawable.white_bg);
				txt_add.setTextColor(context.getResources().getColor(
						R.color.black1));
			} else {
				txt_add.setText("接受");
				txt_add.setBackgroundResource(R.drawable.btn_bg_green);
				txt_add.setTextColor(context.getResources().getColor(
						R.color.white));
			}
		}
		// 添加
		txt_add.setOnClickListener(new ApplyFriendClickListener(this, friend,
				txt_add));
		return convertView;
	}
}
