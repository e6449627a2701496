/*
 * Menu adapter whose labels come from the item list and whose icons are chosen by mode. Modes 1, 3
 * and 4 take store, preview and chat icons indexed by position. Mode 2 is a management menu whose
 * first entry switches between opening and closing the shop. Any other mode leaves the icon as the
 * layout or the recycled row had it.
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

public class OaMenuAdapter extends BaseListAdapter<String> {
	/**
	 * Stays 0 until setMode is called, and mode 0 sets no icon.
	 */
	private int mode;
	private int[] storeIcons = {
			R.drawable.icon_store,
			R.drawable.icon_company,
			R.drawable.shop_icon_team,
			R.drawable.shop_icon_news,
			R.drawable.icon_community,
			R.drawable.icon_forum,
			R.drawable.icon_group };
	private int[] previewIcons = {
			R.drawable.shop_icon_preview,
			R.drawable.shop_icon_publish
	};
	private int[] chatIcons = {
			R.drawable.home_chat,
			R.drawable.home_money,
			R.drawable.home_scan,
			R.drawable.home_card
	};
    private boolean shopOpen;
    private List<Integer> iconResIds = new ArrayList<>();


	public OaMenuAdapter(Context context) {
		super(context);
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

    public void setShopOpen(boolean shopOpen) {

        this.shopOpen = shopOpen;
    }

    @Override
	public View getView(int position, View convertView, ViewGroup parent) {

		OaMenuViewHolder mHolder;

		if (convertView == null) {
			mHolder = new OaMenuViewHolder();

			convertView = inflater.inflate(R.layout.oa_item_text4, null);
			mHolder.iconView = (ImageView) convertView.findViewById(R.id.img);
			mHolder.textView = (TextView) convertView.findViewById(R.id.text);
			convertView.setTag(mHolder);

		} else {
			mHolder = (OaMenuViewHolder) convertView.getTag();

        }

		//数据
		List<String> menuItems = getItems();
        // Edit and delete icons are appended to iconResIds on every getView call; mode 2 then
        // overwrites slot 0.
        iconResIds.add(R.drawable.icon_edit);
        iconResIds.add(R.drawable.icon_delete);
		switch (mode) {
		case 1:
			// The position must fall inside the array for the mode, seven entries for mode 1, or
			// ArrayIndexOutOfBoundsException is thrown.
			mHolder.iconView.setImageResource(storeIcons[position]);
			break;
		case 2:
            if (shopOpen){
                // Mode 2 writes into the shared item list, so entry 0 must already exist. A true
                // shopOpen shows the open label and icon.
                menuItems.set(0, "开启店铺");
                iconResIds.set(0, R.drawable.icon_shop_open);
            }else {
                menuItems.set(0, "关闭店铺");
                iconResIds.set(0, R.drawable.icon_close);
            }
			mHolder.iconView.setImageResource(iconResIds.get(position));
			break;
		case 3:
			mHolder.iconView.setImageResource(previewIcons[position]);
			break;
		case 4:
			mHolder.iconView.setImageResource(chatIcons[position]);
			break;
		default:
			break;
		}

		mHolder.textView.setText(menuItems.get(position));

		return convertView;
	}

	private class OaMenuViewHolder {
		private ImageView iconView;
		private TextView textView;
	}

}
