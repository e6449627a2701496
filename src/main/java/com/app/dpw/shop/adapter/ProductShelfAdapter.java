/*
 * Shows a fixed menu of product actions, pairing each label from the item list with an icon by
 * position. The third entry switches between the 下架 and 上架 labels and icons according to the sale
 * flag.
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
 * 商品编辑列表适配器
 * 
 */
public class ProductShelfAdapter extends BaseListAdapter<String> {
	/**
	 * Rebuilt on every getView call. It holds four icons, so positions above 3 have no icon.
	 */
	private List<Integer> icons = new ArrayList<Integer>();
	private boolean onSale = false;

	public ProductShelfAdapter(Context context) {
		super(context);
	}
     
	/**
	 * Takes effect only on the next getView, so callers refresh the list after changing it.
	 */
	public void setOnSale(boolean onSale){
		this.onSale = onSale;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductShelfViewHolder holder;
		if (convertView == null) {
			holder = new ProductShelfViewHolder();
			convertView = inflater.inflate(R.layout.oa_item_text4, null);
			holder.iconView = (ImageView) convertView.findViewById(R.id.img);
			holder.nameText = (TextView) convertView.findViewById(R.id.text);
			convertView.setTag(holder);
		} else {
			holder = (ProductShelfViewHolder) convertView.getTag();
		}
		List<String> mlist = getItems();
		icons.clear();
		icons.add(R.drawable.icon_edit);
		icons.add(R.drawable.icon_delete);
		icons.add(R.drawable.icon_offsale_b);
		icons.add(R.drawable.icon_share);
		if(onSale){
			// Entry 2 of the list from getItems is overwritten on every bind, so that list must
			// hold at least three entries. On sale it shows 下架 with the offsale icon; otherwise it
			// shows 上架 with the onshare icon.
			mlist.set(2, "下架");
			icons.set(2, R.drawable.icon_offsale_b);
		}else{
			mlist.set(2, "上架");
			icons.set(2, R.drawable.icon_onshare);
		}
		holder.iconView.setImageResource(icons.get(position));
		holder.nameText.setText(mlist.get(position));
		return convertView;
	}

	private class ProductShelfViewHolder {

		private ImageView iconView;
		private TextView nameText;
	}

}
