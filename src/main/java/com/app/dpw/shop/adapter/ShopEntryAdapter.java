/*
 * Binds entry labels to a list of icon and text rows, picking each row's icon by a mode number.
 * Modes 1, 3 and 4 index a fixed icon array by position. Modes 2 and 5 rewrite the first label and
 * icon according to enabled, either an open entry or a close entry. The text always comes from the
 * item list.
 */
package com.app.dpw.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.library.adapter.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺模块入口列表的适配器，按模式为各项配置图标
 **/
public class ShopEntryAdapter extends BaseListAdapter<String> {
	
	/**
	 * 1 uses storeIcons, 2 and 5 use iconList with a rewritten first entry, 3 uses previewIcons, 4
	 * uses homeIcons; any other value leaves the icon as inflated or recycled.
	 */
	private int mode;
	
	/**
	 * Read only in modes 2 and 5: true gives the "开启" label with the company icon, false gives the
	 * "关闭" label with the close icon.
	 */
	private boolean enabled;
	
	public void setMode(int mode) {
		this.mode = mode;
	}
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	public ShopEntryAdapter(Context context) {
		super(context);
	}

	/**
	 * These arrays are indexed directly by position, so in modes 1, 3 and 4 the item count must
	 * not exceed their lengths (7, 2 and 4).
	 */
	private int[] storeIcons = { R.drawable.icon_store, R.drawable.icon_company,
			R.drawable.shop_icon_team, R.drawable.shop_icon_news, R.drawable.icon_community,
			R.drawable.icon_forum, R.drawable.icon_group };
	private int[] previewIcons = { R.drawable.shop_icon_preview, R.drawable.shop_icon_publish };
	private int[] homeIcons = {R.drawable.home_chat,R.drawable.home_money,R.drawable.home_scan,R.drawable.home_card};
	 private List<Integer> iconList = new ArrayList<Integer>();
	
	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShopEntryViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ShopEntryViewHolder();
			convertView = inflater.inflate(R.layout.oa_item_text4, null);
			viewHolder.iconView = (ImageView) convertView.findViewById(R.id.img);
			viewHolder.textView = (TextView) convertView.findViewById(R.id.text);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ShopEntryViewHolder) convertView.getTag();
		}
		
		// The adapter's own item list is changed in place by the set calls below, so label changes
		// in modes 2 and 5 persist in the data.
		List<String> list = getItems();	
		// On the first call this gives [icon_edit, icon_delete]; mode 2 or 5 then replaces index
		// 0, so position 1 shows icon_delete.
		iconList.add(R.drawable.icon_edit);
		iconList.add(R.drawable.icon_delete);
		
		switch (mode) {
		case 1:
			viewHolder.iconView.setImageResource(storeIcons[position]);
			break;
		case 2:
			if (enabled) {
				 list.set(0, "开启公司");
				 iconList.set(0, R.drawable.icon_company);
			}else {
				 list.set(0, "关闭公司");
				 iconList.set(0, R.drawable.icon_close);
			}
			viewHolder.iconView.setImageResource(iconList.get(position));
			break;
		case 3:
			viewHolder.iconView.setImageResource(previewIcons[position]);
			break;
		case 4:
			viewHolder.iconView.setImageResource(homeIcons[position]);
			break;
		case 5:
			if (enabled) {
				 list.set(0, "开启社团");
				 iconList.set(0, R.drawable.icon_company);
			}else {
				 list.set(0, "关闭社团");
				 iconList.set(0, R.drawable.icon_close);
			}
			viewHolder.iconView.setImageResource(iconList.get(position));
			break;

		default:
			break;
		}
	
		// The label is read after the switch, so position 0 in modes 2 and 5 shows the rewritten
		// text.
		viewHolder.textView.setText(list.get(position));
		return convertView;
	}

	private class ShopEntryViewHolder {
		private ImageView iconView;
		private TextView textView;
	}
}
