/*
 * Shows OA company messages in the shared message item layout with an icon chosen in this class.
 * getView binds the title, the body and a formatted time, then setIconForType maps the numeric
 * type code onto one of three drawables. The time is given in seconds and formatted by
 * DateUtils.formatSeconds as yyyy-MM-dd HH:mm:ss.
 */
package com.app.dpw.city.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.bean.MessageBoxOaCompanyMsgListBean;
import com.app.dpw.oa.util.DateUtils;
import com.app.library.adapter.BaseListAdapter;

/** 
 * @Description:OA公司消息adapter
 */
public class OaCompanyMsgAdapter extends BaseListAdapter<MessageBoxOaCompanyMsgListBean>{

	public OaCompanyMsgAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OaCompanyMsgHolder holder = null;
		if (convertView == null) {
			holder = new OaCompanyMsgHolder();
			convertView = inflater.inflate(R.layout.city_message_box_order_message_item, null);
			holder.name = (TextView) convertView.findViewById(R.id.name_tv);
			holder.date = (TextView) convertView.findViewById(R.id.date_tv);
			holder.content = (TextView) convertView.findViewById(R.id.content_tv);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon_iv);
			convertView.setTag(holder);
		} else {
			holder = (OaCompanyMsgHolder) convertView.getTag();
		}
		MessageBoxOaCompanyMsgListBean item = getItem(position);
		if (item != null) {
				holder.name.setText(item.title);
				// The numeric time is turned into a string first because formatSeconds takes its
				// seconds as text.
				holder.date.setText(DateUtils.formatSeconds(String.valueOf(item.time), "yyyy-MM-dd HH:mm:ss"));
				holder.content.setText(item.body);
				setIconForType(holder, item.type);
		}
		return convertView;
	}
	/**
	 * Codes 400–402 pick the horn, 403–405 the ring and 406–410 the listen drawable. The groups
	 * don't overlap, so at most one call runs. Any other code sets nothing, so a recycled row
	 * keeps its earlier icon: type 411 after a 403 row still shows the ring.
	 */
	private void setIconForType(OaCompanyMsgHolder holder,int type){
		if(type == 400 || type == 401||type == 402){
			holder.icon.setImageResource(R.drawable.city_message_box_oa_horn);
		}
		if(type == 403 || type == 404||type == 405){
			holder.icon.setImageResource(R.drawable.city_message_box_oa_ring);
		}
		if(type == 406 || type == 407||type == 408||type == 409||type == 410){
			holder.icon.setImageResource(R.drawable.city_message_box_oa_listen);
		}
	}
	private class OaCompanyMsgHolder{
		private TextView name;
		private TextView date;
		private TextView content;
		private ImageView icon;
	}
}
