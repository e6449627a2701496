/*
 * Lists comments on the user's business, each with the commenter's avatar, nickname, time and
 * text, and a reply area. A tap on that area goes through MessageBoxReplyClickListener, which
 * opens the keyboard and passes the comment to the ReplyListener given at construction.
 */
package com.app.dpw.city.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.bean.MessageBoxAppraiseComment;
import com.app.dpw.city.bean.MessageBoxCommentMessageBean;
import com.app.dpw.widget.moments.CustomMomentsReplyListView;
import com.app.library.adapter.BaseListAdapter;
import com.app.library.utils.ImageLoader;

public class MessageBoxReplyAdapter extends BaseListAdapter<MessageBoxCommentMessageBean> {

	private ImageLoader imageLoader;
	private ReplyAdapter replyHelper;
	/**
	 * Package-private so MessageBoxReplyClickListener can call it through its owner field.
	 */
	ReplyListener replyListener;
	
	/**
	 * Called with the MessageBoxAppraiseComment nested in the tapped row's item.
	 */
	public static interface ReplyListener {
		public void onReply(MessageBoxAppraiseComment data);
	}
	
	public MessageBoxReplyAdapter(Context context, ReplyListener listener) {
		super(context);
		this.replyListener = listener;
		imageLoader = new ImageLoader(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageBoxReplyViewHolder viewHolder = null;
		// A new ReplyAdapter around an empty comment bean is built on every getView call and
		// replaces the field's previous value.
		MessageBoxAppraiseComment commentBean = new MessageBoxAppraiseComment();
		replyHelper = new ReplyAdapter(context,commentBean);
		if (convertView == null) {
			viewHolder = new MessageBoxReplyViewHolder();
			convertView = inflater.inflate(R.layout.city_message_box_business_reply_item, null);
			viewHolder.replyListView = (CustomMomentsReplyListView) convertView.findViewById(R.id.comment_listview);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
			viewHolder.timeView = (TextView) convertView.findViewById(R.id.time_tv);
			viewHolder.reasonView = (TextView) convertView.findViewById(R.id.refund_reason_tv);
			viewHolder.iconView = (ImageView) convertView.findViewById(R.id.icon_iv);
			viewHolder.replyLayout = (RelativeLayout) convertView.findViewById(R.id.reply_rela);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MessageBoxReplyViewHolder) convertView.getTag();
		}
		
		MessageBoxCommentMessageBean comment = getItem(position);
		if(comment != null){
			// comment.comment and its member must be non-null; only the outer item is
			// null-checked.
			imageLoader.displayImage(comment.comment.member.avatar, viewHolder.iconView);
			viewHolder.nameView.setText(comment.comment.member.nickname);
			viewHolder.timeView.setText(comment.comment.add_time);
			viewHolder.reasonView.setText(comment.comment.comment);
			
		}
		
		// Set outside the null check, so a row always gets a fresh listener holding its current
		// item, even a null one.
		viewHolder.replyLayout.setOnClickListener(new MessageBoxReplyClickListener(this, comment));
		
		return convertView;
	}


	/**
	 * Holds the row's views, including the reply list and the clickable reply area, looked up once
	 * per inflated view.
	 */
	private class MessageBoxReplyViewHolder {
		private TextView nameView, timeView, reasonView;
		private CustomMomentsReplyListView replyListView;
		private ImageView iconView;
		private RelativeLayout replyLayout;

	}



}
