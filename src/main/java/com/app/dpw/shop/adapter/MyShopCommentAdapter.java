/*
 * Shows one buyer comment and its replies as a conversation. Row 0 is the comment itself,
 * left-aligned with the buyer's avatar. Each later row is a reply, right-aligned with the current
 * user's avatar from App. The row count and content come from the MyShopComment held here, not
 * from the BaseListAdapter item list, and setComment replaces it.
 */
package com.app.dpw.shop.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.app.App;
import com.app.dpw.shop.bean.MyShopComment;
import com.app.dpw.shop.bean.ShopReplay;
import com.app.library.adapter.BaseListAdapter;
import com.app.library.utils.ImageLoader;

/**
 * <pre>
 *  page name: 我的店铺评论
 * </pre>
 */
public class MyShopCommentAdapter extends BaseListAdapter<MyShopComment> {
	private ImageLoader imageLoader;
	private MyShopComment comment;

	public MyShopCommentAdapter(Context context, MyShopComment comment) {
		super(context);
		this.imageLoader = new ImageLoader(context);
		this.comment = comment;
	}

	@Override
	public int getCount() {
		// Example: a comment with 3 replies gives 4 rows. A null comment or a null reply list
		// still gives 1 row.
		if (comment != null && comment.reply != null) {
			return comment.reply.size() + 1;
		} else {
			return 1;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyShopCommentViewHolder mHolder;
		if (convertView == null) {
			mHolder = new MyShopCommentViewHolder();

			convertView = inflater.inflate(R.layout.myshop_reply_buyer_item,
					null);
			mHolder.titleText = (TextView) convertView
					.findViewById(R.id.title_tv);
			mHolder.timeText = (TextView) convertView.findViewById(R.id.time_tv);
			mHolder.buyerHeadImage = (ImageView) convertView.findViewById(R.id.buyer_head_iv);
			mHolder.sellerHeadImage = (ImageView) convertView.findViewById(R.id.seller_head_iv);
			mHolder.replyLayout = (LinearLayout) convertView.findViewById(R.id.reply_ll);

			convertView.setTag(mHolder);
		} else {
			mHolder = (MyShopCommentViewHolder) convertView.getTag();
		}

		// With a null comment, the single row is returned without any data bound.
		if (comment != null) {

			if (position == 0) {
				if (comment.avatar != null) {
					imageLoader.displayImage(comment.avatar,
							mHolder.buyerHeadImage);
				}
				mHolder.titleText.setText(comment.comment == null ? ""
						: comment.comment);
				mHolder.timeText.setText(comment.add_time == null ? ""
						: comment.add_time);
				mHolder.buyerHeadImage.setVisibility(View.VISIBLE);
				mHolder.sellerHeadImage.setVisibility(View.GONE);
				mHolder.titleText.setGravity(Gravity.LEFT);
				// Row 0 gets wrap-content params with a right margin of 20 pixels on the reply
				// container. Reply rows do not set these params.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				params.setMargins(0, 0, 20, 0);
				mHolder.replyLayout.setLayoutParams(params);
			} else {
				// Position minus one maps row 1 to the first reply.
				ShopReplay replay = comment.reply.get(position - 1);
				mHolder.timeText.setText(replay.add_time == null ? ""
						: replay.add_time);
				// Every reply row shows the signed-in user's avatar from App, whichever side wrote
				// the reply.
				if (App.getInstance().getUserInfo().avatar != null) {
					imageLoader.displayImage(
							App.getInstance().getUserInfo().avatar,
							mHolder.sellerHeadImage);
				}
				mHolder.titleText.setText(replay.comment == null ? ""
						: replay.comment);
				mHolder.buyerHeadImage.setVisibility(View.GONE);
				mHolder.sellerHeadImage.setVisibility(View.VISIBLE);
				mHolder.titleText.setGravity(Gravity.RIGHT);
			}
		}
		return convertView;
	}

	public void setComment(MyShopComment comment) {
		this.comment = comment;
	}
	
	private class MyShopCommentViewHolder {
		private TextView titleText;
		private TextView timeText;
		private ImageView buyerHeadImage;
		private ImageView sellerHeadImage;
		private LinearLayout replyLayout;
	}

}
