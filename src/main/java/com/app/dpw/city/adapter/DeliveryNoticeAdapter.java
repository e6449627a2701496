/*
 * Shows delivery notices as rows of time, title, body and the goods logo, loading images through
 * an ImageLoader. Rows are recycled through a holder kept in the view's tag, and a null item
 * leaves a reused row showing what it last held.
 */
package com.app.dpw.city.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.bean.MessageBoxDeliveryNoticeBean;
import com.app.library.adapter.BaseListAdapter;
import com.app.library.utils.ImageLoader;

public class DeliveryNoticeAdapter extends BaseListAdapter<MessageBoxDeliveryNoticeBean> {
	/**
	 * One loader per adapter, built from the constructor's context and used for every row's logo.
	 */
	private ImageLoader imageLoader;
	/**
	 * Set once from the constructor's type argument.
	 */
	private final int viewType;
	
	public DeliveryNoticeAdapter(Context context, int type) {
		super(context);
		this.viewType = type;
		this.imageLoader = new ImageLoader(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DeliveryNoticeViewHolder viewHolder = null;
		// Inflates a fresh row only when nothing is offered for reuse; otherwise the cached holder
		// gives the child views without new lookups.
		if (convertView == null) {
			viewHolder = new DeliveryNoticeViewHolder();
			convertView = inflater.inflate(R.layout.city_message_box_delivery_notice_item, null);
			viewHolder.statusView = (TextView) convertView.findViewById(R.id.status_tv);
			viewHolder.timeView = (TextView) convertView.findViewById(R.id.time_tv);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.title_tv);
			viewHolder.iconView = (ImageView) convertView.findViewById(R.id.icon_iv);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (DeliveryNoticeViewHolder) convertView.getTag();
		}
		
		MessageBoxDeliveryNoticeBean messageBoxDeliveryNoticeBean = getItem(position);
		if(messageBoxDeliveryNoticeBean != null){
			viewHolder.timeView.setText(messageBoxDeliveryNoticeBean.message_time);
			// The view with id status_tv shows message_title and the one with id title_tv shows
			// message_body, so ids and fields do not line up by name.
			viewHolder.statusView.setText(messageBoxDeliveryNoticeBean.message_title);
			viewHolder.titleView.setText(messageBoxDeliveryNoticeBean.message_body);
			// goods must be non-null here; a null logo skips the load, so the icon keeps the image
			// it last showed.
			if(messageBoxDeliveryNoticeBean.goods.logo != null){
				imageLoader.displayImage(messageBoxDeliveryNoticeBean.goods.logo, viewHolder.iconView);
			}
		}
		return convertView;
	}

	/**
	 * Caches the row's text and image views once per inflated view.
	 */
	private class DeliveryNoticeViewHolder {
		private TextView titleView, timeView, statusView;
		private ImageView iconView;
	}

	

}
