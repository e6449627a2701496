/*
 * Builds the message-box index: a fixed list of five rows whose titles come from a string array by
 * position and whose preview text and icon come from one MessageBoxIndexBean section per row. The
 * bean is given through setMessageBox, which also asks the list to redraw; until then only titles
 * are shown.
 */
package com.app.dpw.city.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.bean.MessageBoxIndexBean;
import com.app.library.adapter.BaseListAdapter;

public class MessageBoxIndexAdapter extends BaseListAdapter<MessageBoxIndexBean> {
	
	/**
	 * The one source for every row's preview; null until setMessageBox is called.
	 */
	private MessageBoxIndexBean messageBox;

	public MessageBoxIndexAdapter(Context context) {
		super(context);
	}

	@Override
	public int getCount() {
		// Always five rows, whatever the base adapter's item list holds; positions 0 to 4 match
		// the switch in getView.
		return 5;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageBoxIndexViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new MessageBoxIndexViewHolder();
			convertView = inflater.inflate(R.layout.city_message_box_adpter, null);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.name_tv);
			viewHolder.contentView = (TextView) convertView.findViewById(R.id.content_tv);
			viewHolder.iconView = (ImageView) convertView.findViewById(R.id.icon_iv);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MessageBoxIndexViewHolder) convertView.getTag();
		}
		
		// message_array must have at least five entries, or positions past its end throw
		// ArrayIndexOutOfBoundsException.
		viewHolder.titleView.setText(context.getResources().getStringArray(R.array.message_array)[position]);
		// With no bean yet, content and icon are left as the layout or a reused row had them.
		if(messageBox != null){
			switch (position) {
			
			case 0:
				// Order section: a null section or an empty or null message_body both fall back to
				// "暂无内容".
				viewHolder.contentView.setText(messageBox.order == null ? "暂无内容" : (TextUtils.isEmpty(messageBox.order.message_body)) ? "暂无内容" : messageBox.order.message_body);
				viewHolder.iconView.setImageResource(R.drawable.city_message_bog_order_ic);
				break;
			
			case 1:
				// Same fallback rule, applied to the oa section.
				viewHolder.contentView.setText(messageBox.oa == null ? "暂无内容" : (TextUtils.isEmpty(messageBox.oa.message_body)) ? "暂无内容" : messageBox.oa.message_body);
				viewHolder.iconView.setImageResource(R.drawable.city_message_bog_oa_ic);
				break;
			
			case 2:
				// Same fallback rule, applied to the news section.
				viewHolder.contentView.setText(messageBox.news == null ? "暂无内容" : (TextUtils.isEmpty(messageBox.news.message_body)) ? "暂无内容" : messageBox.news.message_body);
				viewHolder.iconView.setImageResource(R.drawable.city_message_bog_news_ic);
				break;
			
			case 3:
				// Same fallback rule, applied to the store section.
				viewHolder.contentView.setText(messageBox.store == null ? "暂无内容" : (TextUtils.isEmpty(messageBox.store.message_body)) ? "暂无内容" : messageBox.store.message_body);
				viewHolder.iconView.setImageResource(R.drawable.city_message_bog_shop_ic);
				break;
				
			case 4:
				// The account row reuses the shop icon of position 3.
				viewHolder.contentView.setText(messageBox.account == null ? "暂无内容" : (TextUtils.isEmpty(messageBox.account.message_body)) ? "暂无内容" : messageBox.account.message_body);
				viewHolder.iconView.setImageResource(R.drawable.city_message_bog_shop_ic);
				break;
			}
		}
		return convertView;
	}
	
	private class MessageBoxIndexViewHolder {
		private TextView titleView, contentView;
		private ImageView iconView;
	}

	/**
	 * Replaces the bean and calls notifyDataSetChanged, so all five rows rebind with the new
	 * sections.
	 */
	public void setMessageBox(MessageBoxIndexBean messageBox) {
		this.messageBox = messageBox;
		notifyDataSetChanged();
	}

}
