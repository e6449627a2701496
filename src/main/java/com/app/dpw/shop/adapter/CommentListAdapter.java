/*
 * Renders shop comments with avatar, nickname, time, text, a good or bad rating icon and a nested
 * list of replies, and turns reply-button taps into callbacks. Each reply button carries its
 * comment as a tag. CommentReplyClickListener reads that tag back and calls the
 * OnCommentReplyListener given through setCommentReplyListener. Rows are reused through a holder
 * kept in the view tag, so every field is rebound on each call.
 */
package com.app.dpw.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.shop.bean.MyShopComment;
import com.app.dpw.widget.CircleImageView;
import com.app.dpw.widget.moments.CustomMomentsReplyListView;
import com.app.library.adapter.BaseListAdapter;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ImageLoader;

/**
 * 评论列表适配器
 * 
 */
public class CommentListAdapter extends BaseListAdapter<MyShopComment> {

	/**
	 * One loader per adapter, created in the constructor and reused for every avatar.
	 */
	private ImageLoader imageLoader;
	/**
	 * Package-private so CommentReplyClickListener can read it. It stays null until
	 * setCommentReplyListener is called, and until then reply taps do nothing.
	 */
	OnCommentReplyListener replyListener;

	public CommentListAdapter(Context context) {
		super(context);
		imageLoader = new ImageLoader(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentViewHolder holder;
		View view;
		MyShopComment commentItem = getItem(position);
		if (convertView == null) {
			holder = new CommentViewHolder();
			view = inflater.inflate(R.layout.evaluate_item, null);
			holder.headIcon = (CircleImageView) view
					.findViewById(R.id.head_iv);
			holder.nameText = (TextView) view.findViewById(R.id.name_tv);
			holder.timeText = (TextView) view.findViewById(R.id.time_tv);
			holder.contentText = (TextView) view
					.findViewById(R.id.evaluate_content_tv);
			holder.replyListView = (CustomMomentsReplyListView) view
					.findViewById(R.id.reply_evaluate_content_listview);
			holder.appraiseIcon = (ImageView) view
					.findViewById(R.id.appraise_iv);
			holder.replyButton = (Button) view.findViewById(R.id.reply_btn);
			view.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
			view = convertView;
		}
		if (commentItem != null) {
			// The default portrait is set before display, so the view starts from the placeholder
			// rather than from whatever the recycled row showed last.
			holder.headIcon.setImageResource(R.drawable.icon_portrait);
			imageLoader.display(commentItem.avatar, holder.headIcon, null,
					false, true);
			holder.nameText
					.setText(commentItem.nickname == null ? ""
							: commentItem.nickname);
			holder.timeText
					.setText(commentItem.add_time == null ? ""
							: commentItem.add_time);
			holder.contentText.setText(commentItem.comment == null ? ""
					: commentItem.comment);
			// Appraise "0" selects the bad-rating icon and "1" the good-rating icon. Comparing
			// with "0".equals means a null appraise matches neither.
			if ("0".equals(commentItem.appraise)) {
				holder.appraiseIcon
						.setBackgroundResource(R.drawable.shop_icon_badapprise);
			} else if ("1".equals(commentItem.appraise)) {
				holder.appraiseIcon
						.setBackgroundResource(R.drawable.shop_icon_goodapprise);
			}
			// A reply adapter is attached and shown only for a non-empty reply list. Otherwise the
			// nested list is hidden.
			ShopReplyAdapter replyAdapter = new ShopReplyAdapter(context);
			if (!CollectionUtils.isEmpty(commentItem.reply)) {
				holder.replyListView.setAdapter(replyAdapter);
				replyAdapter.setItems(commentItem.reply);
				holder.replyListView.setVisibility(View.VISIBLE);
			} else {
				holder.replyListView.setVisibility(View.GONE);
			}
			// The comment rides on the button tag and the click listener reads it back, so the tag
			// is set on every bind to follow the recycled row.
			holder.replyButton.setTag(commentItem);
			holder.replyButton.setOnClickListener(new CommentReplyClickListener(this));
		}
		return view;
	}

	private class CommentViewHolder {
		private CircleImageView headIcon;
		private TextView nameText, timeText, contentText;
		private ImageView appraiseIcon;
		private Button replyButton;
		private CustomMomentsReplyListView replyListView;
	}

	/**
	 * 监听回复事件
	 * 
	 */
	public void setCommentReplyListener(final OnCommentReplyListener listener) {
		this.replyListener = listener;
	}
	public interface OnCommentReplyListener {
		public void onReply(MyShopComment model);
	}
	
	
}
