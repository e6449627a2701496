/*
 * Binds order-message beans from the BaseListAdapter list into rows of the shared message item
 * layout, one row per position. getView inflates a row only when none is recycled, caches its four
 * views in a holder stored as the view tag, and on reuse reads that holder back so only text and
 * icon are rewritten. Icons load through an ImageLoader built from the adapter's context.
 */
package com.app.dpw.city.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.bean.MessageBoxOrderMessageListBean;
import com.app.library.adapter.BaseListAdapter;
import com.app.library.utils.ImageLoader;

/** 
 * @Description:消息盒子-订单消息-订单消息adapter
 */
public class MessageBoxOrderAdapter extends BaseListAdapter<MessageBoxOrderMessageListBean>{

	/**
	 * Created once per adapter and reused for every row's icon.
	 */
	private ImageLoader imageLoader;
	public MessageBoxOrderAdapter(Context context) {
		super(context);
		imageLoader = new ImageLoader(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageBoxOrderMessageListBean item = getItem(position);
		MessageBoxOrderHolder holder = null;
		if (convertView == null) {
			holder = new MessageBoxOrderHolder();
			convertView = inflater.inflate(R.layout.city_message_box_order_message_item, null);
			holder.name = (TextView) convertView.findViewById(R.id.name_tv);
			holder.date = (TextView) convertView.findViewById(R.id.date_tv);
			holder.content = (TextView) convertView.findViewById(R.id.content_tv);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon_iv);
			convertView.setTag(holder);
		} else {
			holder = (MessageBoxOrderHolder) convertView.getTag();
		}
		// A null item skips binding, so a recycled row keeps whatever the previous bean wrote into
		// it.
		if (item != null) {
			holder.name.setText(item.message_title);
			holder.date.setText(item.message_time);
			holder.content.setText(item.message_body);
			imageLoader.displayImage(item.x2, holder.icon);
		}
		return convertView;
	}

	private class MessageBoxOrderHolder{
		private TextView name;
		private TextView date;
		private TextView content;
		private ImageView icon;
	}
}
