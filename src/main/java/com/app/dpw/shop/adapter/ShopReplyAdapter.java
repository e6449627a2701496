/*
 * Shows each ShopReplay as one line of text in reply_item rows, prefixed by who wrote it. Rows
 * reuse a ShopReplyViewHolder from the view tag.
 */
package com.app.dpw.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.shop.bean.ShopReplay;
import com.app.library.adapter.BaseListAdapter;

/**
 * 商家回复适配器
 *
 */
public class ShopReplyAdapter extends BaseListAdapter<ShopReplay>{
	
	public ShopReplyAdapter(Context context) {
		super(context);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ShopReplyViewHolder mHolder;	
		final ShopReplay reply = getItem(position);
		
		if (convertView == null) {
			mHolder = new ShopReplyViewHolder();			
			convertView = inflater.inflate(R.layout.reply_item, null);
			
			mHolder.replyText = (TextView) convertView.findViewById(R.id.reply_sstv);

			convertView.setTag(mHolder);
		}else {
			mHolder = (ShopReplyViewHolder) convertView.getTag();
		}
		
		String fullReply = null;
		// A null item leaves a recycled row's old text in place.
		if (reply != null) {
			 // A null or empty from_buyer_member_id marks a shop reply, and any other value marks
			 // a buyer reply. A null comment becomes empty text after the prefix.
			 if(TextUtils.isEmpty(reply.from_buyer_member_id)){
				 fullReply = "店家回复: " + (reply.comment != null ? reply.comment : "");
			 }else{
				 fullReply = "买家回复: " + (reply.comment != null ? reply.comment : "");
			 }
			 mHolder.replyText.setText(fullReply);
		}
		return convertView;
	}
	
	private class ShopReplyViewHolder{
		private TextView replyText;
	}
}
