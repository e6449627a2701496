/*
 * Lists shopkeepers and customer-service staff with an avatar, a nickname, a verification label
 * and a checkbox, and can filter them by nickname through ShopkeeperFilter. Each row can carry a
 * letter header taken from the first character of the nickname's pinyin, shown only where it
 * differs from the previous row's, so the list must be sorted by that letter for each letter to
 * get one header.
 */
package com.app.dpw.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.shop.bean.ShopkeeperAndCustomServiceBean;
import com.app.dpw.shop.widget.PinyinHelper;
import com.app.library.adapter.BaseListAdapter;
import com.app.library.utils.ImageLoader;

public class ShopkeeperListAdapter extends BaseListAdapter<ShopkeeperAndCustomServiceBean> implements Filterable {
	private ImageLoader imageLoader;
	/**
	 * Scratch value for the row being bound; every getView call overwrites it.
	 */
	private String currentLetter;
	private ShopkeeperFilter filter;

	public ShopkeeperListAdapter(final Context context) {
		super(context);
		imageLoader = new ImageLoader(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShopkeeperViewHolder viewHolder;
		final ShopkeeperAndCustomServiceBean item = getItem(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.shopkeeper_and_customservice_item, null);
			viewHolder = new ShopkeeperViewHolder();
			viewHolder.catalogView = (TextView) convertView.findViewById(R.id.user_catalog);
			viewHolder.avatarView = (ImageView) convertView.findViewById(R.id.avatar_iv);
			viewHolder.nicknameView = (TextView) convertView.findViewById(R.id.user_nick);
			viewHolder.authView = (TextView) convertView.findViewById(R.id.user_auth);
			viewHolder.checkView = (CheckBox) convertView.findViewById(R.id.select_shopkeeper_checkbox);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ShopkeeperViewHolder) convertView.getTag();
		}
		// 按昵称拼音首字母显示分组标题
		if (item.nickname != null) {
			currentLetter = PinyinHelper.toPinyin(item.nickname).substring(0, 1);
			// The first row always shows its header, with "#" in place of any first character that
			// is not an ASCII letter.
			if (position == 0) {
				viewHolder.catalogView.setVisibility(View.VISIBLE);
				if (!currentLetter.matches("[a-zA-Z]")) {
					viewHolder.catalogView.setText("#");
				} else {
					viewHolder.catalogView.setText(currentLetter);
				}
			} else {
				if (getItem(position - 1).nickname != null) {
					String previousLetter = PinyinHelper.toPinyin(getItem(position - 1).nickname).substring(0, 1);
					// Example: first letters L, L, W give headers on rows 0 and 2 only, and the
					// header on row 1 is hidden with GONE.
					if (currentLetter.equals(previousLetter)) {
						viewHolder.catalogView.setVisibility(View.GONE);
					} else {
						viewHolder.catalogView.setVisibility(View.VISIBLE);
						viewHolder.catalogView.setText(currentLetter);
					}
				}
			}
		}
		// The checkbox is set from item.check on every bind, so a recycled row does not keep the
		// previous item's state.
		if (item.check) {
			viewHolder.checkView.setChecked(true);
		} else {
			viewHolder.checkView.setChecked(false);
		}
		imageLoader.display(item.avatar, viewHolder.avatarView, null, false, false);
		viewHolder.nicknameView.setText(item.nickname);
		// Only an auth value of "1" gets the verified label on a blue background; any other value,
		// including null, gets the unverified label on gray.
		if ("1".equals(item.auth)) {
			viewHolder.authView.setText("已实名");
			viewHolder.authView.setBackgroundResource(R.drawable.oa_btn_blue_normal);
		} else {
			viewHolder.authView.setText("未实名");
			viewHolder.authView.setBackgroundResource(R.drawable.oa_btn_deepgray_normal);
		}
		return convertView;
	}

	@Override
	public Filter getFilter() {
		// One filter for the adapter's life, so that it keeps the full list it first filtered.
		if (filter == null) {
			filter = new ShopkeeperFilter(this);
		}
		return filter;
	}

	/**
	 * Static, so the holder keeps no reference to the adapter.
	 */
	private static class ShopkeeperViewHolder {
		TextView catalogView;
		ImageView avatarView;
		TextView nicknameView;
		TextView authView;
		CheckBox checkView;
	}
}
