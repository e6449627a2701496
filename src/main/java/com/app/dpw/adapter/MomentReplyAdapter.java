/*
 * Lists the replies of a single moment, one row per Replay, showing the author, an optional reply
 * target and the message. Tapping a name opens that member's moments screen through
 * ReplyUserClickListener or ReplyToUserClickListener, and tapping the row goes to
 * ReplyItemClickListener, which either deletes the user's own reply or starts a reply to it.
 * MomentsAdapter makes one of these per feed row and passes its ReplyActionListener through, so
 * delete and reply events from nested lists reach the same screen-level handler.
 */
package com.app.dpw.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.bean.Moments;
import com.app.dpw.bean.Replay;
import com.app.library.adapter.BaseListAdapter;

public class MomentReplyAdapter extends BaseListAdapter<Replay> {
	/**
	 * Receives the delete and reply events raised by ReplyItemClickListener.
	 */
	ReplyActionListener listener;
	/**
	 * The moment these replies belong to; ReplyItemClickListener passes it to onReply so a new
	 * reply is attached to the right post.
	 */
	Moments moments;

	public MomentReplyAdapter(Context context, ReplyActionListener listener,
			Moments moments) {
		super(context);
		this.listener = listener;
		this.moments = moments;
	}

	
	private class ReplyViewHolder {
		private TextView replyNameView;
		private TextView replyLabelView;
		private TextView replyToNameView;
		private TextView replyContentView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Replay reply = getItem(position);
		ReplyViewHolder holder = null;
		// Views are looked up once per inflated row and cached in its tag; recycled rows take the
		// holder back from the tag.
		if (convertView == null) {
			holder = new ReplyViewHolder();
			convertView = inflater.inflate(R.layout.communication_moment_reply_adpter, null);
			holder.replyNameView = (TextView) convertView.findViewById(R.id.reply_name_tv);
			holder.replyLabelView = (TextView) convertView.findViewById(R.id.reply_tv);
			holder.replyToNameView = (TextView) convertView.findViewById(R.id.replyed_name_tv);
			holder.replyContentView = (TextView) convertView.findViewById(R.id.reply_content_tv);
			convertView.setTag(holder);
		} else {
			holder = (ReplyViewHolder) convertView.getTag();
		}

		// the reply target is only shown when replying to another member
		if (TextUtils.isEmpty(reply.member_id) || TextUtils.isEmpty(reply.to_member_id) || reply.member_id.equals(reply.to_member_id)
				|| "0".equals(reply.to_member_id) || TextUtils.isEmpty(reply.nickname) || TextUtils.isEmpty(reply.to_nickname)) {
			// For example, a reply whose to_member_id is "0", a reply to oneself, or a reply
			// lacking either nickname shows only author and message.
			holder.replyLabelView.setVisibility(View.GONE);
			holder.replyToNameView.setVisibility(View.GONE);
		} else {
			holder.replyLabelView.setVisibility(View.VISIBLE);
			holder.replyToNameView.setVisibility(View.VISIBLE);
			holder.replyToNameView.setText(reply.to_nickname);
		}

		holder.replyNameView.setText(reply.nickname);
		holder.replyContentView.setText(reply.msg);
		holder.replyNameView.setTag(reply.member_id);	
		// The name views carry member ids in their tags, which the click listeners pass on as
		// extra:member_id; listeners are rebuilt on every bind so they match the current reply.
		holder.replyNameView.setOnClickListener(new ReplyUserClickListener(this));
		holder.replyToNameView.setTag(reply.to_member_id);	
		holder.replyToNameView.setOnClickListener(new ReplyToUserClickListener(this));
		convertView.setOnClickListener(new ReplyItemClickListener(this, reply));
		return convertView;
	}

	public interface ReplyActionListener {
		void onDeleteMoment(String mid);
		void onReply(Moments moments, Replay reply);
		void onDeleteReply(Replay reply);
	}
}
