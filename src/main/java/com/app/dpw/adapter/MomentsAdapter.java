/*
 * Binds feed items (Moments) to rows showing avatar, text, location, a delete option for the
 * user's own posts, either a video thumbnail or an image grid, like names and a nested reply list.
 * Avatar and video taps go to onClick, grid image taps to onItemClick, and the more button opens a
 * popup built by showLikePopup whose comment, like and reward actions are handled by the package's
 * listener classes. Those listeners and the like result handlers share state through package
 * fields: items, popupWindow, likeIdle and replyListener. A like request clears likeIdle and its
 * result handler sets it back, so only one like or unlike runs at a time.
 */
package com.app.dpw.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.contacts.activity.CommunicationOtherMomentsActivity;
import com.app.contacts.activity.ImagePagerActivity;
import com.app.contacts.activity.RongPersonDetailActivity;
import com.app.contacts.activity.RongVedioPlayActivity;
import com.app.dpw.bean.Moments;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.widget.CommunicationGridView;
import com.app.dpw.widget.moments.CustomMomentsReplyListView;
import com.app.dpw.widget.moments.RoundCornerImageView;
import com.app.library.adapter.BaseListAdapter;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ImageLoader;

public class MomentsAdapter extends BaseListAdapter<Moments> implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	
	/**
	 * Replaced on every getView call, so it always refers to the image adapter of the row bound
	 * most recently.
	 */
	private BannerAdapter imageAdapter;
	/**
	 * Also replaced on every getView call; each row's reply list gets its own MomentReplyAdapter
	 * tied to that row's moment.
	 */
	private MomentReplyAdapter replyAdapter;
	/**
	 * Measured size of the popup content, used to place the popup to the left of and level with
	 * the more button.
	 */
	private int popupWidth = 0;
	/**
	 * The popup from the last showLikePopup call; the like and comment listeners dismiss it after
	 * acting.
	 */
	PopupWindow popupWindow;
	private int popupHeight = 0;
	/**
	 * Rebuilt empty on each getView call and filled with the comma-joined like names for that row.
	 */
	private StringBuffer likeNames = null;
	private ImageLoader imageLoader;

	/**
	 * Chooses the fourth argument passed to imageLoader.display for avatars and video thumbnails.
	 */
	private boolean circleAvatars = false;

	/**
	 * Receives delete and reply events from this adapter's listeners and is handed to each row's
	 * MomentReplyAdapter.
	 */
	MomentReplyAdapter.ReplyActionListener replyListener;
	/**
	 * Cleared by LikeClickListener when a like or unlike request starts and set again by its
	 * result handler on success or failure.
	 */
	boolean likeIdle = true;
	
	/**
	 * Decides which activity an avatar tap opens in onClick.
	 */
	private boolean friendOnly;
	
	public MomentsAdapter(Context context,
			MomentReplyAdapter.ReplyActionListener replyListener,
			boolean friendOnly) {
		super(context);
		imageLoader = new ImageLoader(context);
		this.replyListener = replyListener;
		this.friendOnly = friendOnly;
	}

	/** True while the list is flung (set by the screen's scroll listener). */
	boolean flinging;

	public void setFlinging(boolean flinging) {
		this.flinging = flinging;
	}

	/**
	 * Besides storing the flag, passes it to imageAdapter, which is only the adapter of the last
	 * row bound.
	 */
	public void setCircleAvatars(boolean an) {
		this.circleAvatars = an;
		if (imageAdapter != null) {
			imageAdapter.setCircleStyle(an);
		}
	}

	/**
	 * Builds or reuses a row, then fills it in three passes: the item's own fields, its like
	 * names, and its reply list.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Moments moments = getItem(position);
		MomentViewHolder holder = null;
		// Fresh image and reply adapters per bind mean a recycled row never keeps the grid images
		// or replies of the item it showed before.
		imageAdapter = new BannerAdapter(context);
		replyAdapter = new MomentReplyAdapter(context, replyListener, moments);
		likeNames = new StringBuffer();

		if (convertView == null) {
			holder = new MomentViewHolder();
			popupWindow = null;
			convertView = inflater.inflate(R.layout.circle_item, null);
			
			holder.imageGrid = (CommunicationGridView)convertView.findViewById(R.id.gridView);
			holder.contentText = (TextView)convertView.findViewById(R.id.content);
			holder.expandText = (TextView)convertView.findViewById(R.id.more);
			holder.moreButton = (ImageButton)convertView.findViewById(R.id.more_ibtn);
			holder.headImage = (RoundCornerImageView)convertView.findViewById(R.id.head_iv);
			holder.nameText = (TextView)convertView.findViewById(R.id.name_tv);
			holder.fansText = (TextView)convertView.findViewById(R.id.fans_tv);
			holder.deleteText = (TextView)convertView.findViewById(R.id.dele_tv);
			holder.locationText = (TextView)convertView.findViewById(R.id.location_tv);
			holder.timeText = (TextView)convertView.findViewById(R.id.publish_time);
			holder.likesText = (TextView)convertView.findViewById(R.id.likes_name_tv);
			holder.replyLayout = convertView.findViewById(R.id.good_reply_layout);
			holder.replyList = (CustomMomentsReplyListView)convertView.findViewById(R.id.list_view);
			holder.videoLayout = (RelativeLayout) convertView.findViewById(R.id.vedio_layout);
			holder.videoImage = (ImageView) convertView.findViewById(R.id.vedio_iv);
			convertView.setTag(holder);	
		} else {
			holder = (MomentViewHolder) convertView.getTag();
		}

		// A null item takes the else branch, which blanks the text fields and shows the
		// placeholder avatar instead of reading any fields.
		if (moments != null) {
			if (TextUtils.isEmpty(moments.content)) {
				holder.contentText.setVisibility(View.GONE);
				holder.contentText.setText("");
			} else {
				holder.contentText.setVisibility(View.VISIBLE);
				holder.contentText.setText(moments.content);
			}
			
			// The expand label appears when the content view reports four or more lines.
			if (holder.contentText.getLineCount() >= 4) {
				holder.expandText.setVisibility(View.VISIBLE);
			} else {
				holder.expandText.setVisibility(View.GONE);
			}

			// The whole Moments object is the tag so onClick can read member_id and nickname from
			// it.
			holder.headImage.setTag(moments);
			holder.headImage.setOnClickListener(this);
			if (!circleAvatars) {
				imageLoader.display(moments.avatar, holder.headImage,
						null, false, true);
			} else {
				imageLoader.display(moments.avatar, holder.headImage,
						null, true, true);
			}
			holder.nameText.setText(TextUtils.isEmpty(moments.nickname) ? "" : moments.nickname);
			if (TextUtils.isEmpty(moments.location)) {
				holder.locationText.setVisibility(View.GONE);
			} else {
				holder.locationText.setVisibility(View.VISIBLE);
				holder.locationText.setText(moments.location);
			}
			
			// Only the author sees the delete option: the item's member_id must equal the
			// logged-in user's, and its mid goes in the tag for DeleteMomentClickListener.
			if (moments.member_id != null
					&& moments.member_id.equals(ConfigPrefs.getInstance().getUserInfo().member_id)) {
				holder.deleteText.setVisibility(View.VISIBLE);
				holder.deleteText.setTag(moments.mid);
				holder.deleteText.setOnClickListener(new DeleteMomentClickListener(this));
			} else {
				holder.deleteText.setVisibility(View.GONE);
			}
			
			holder.timeText.setText(TextUtils.isEmpty(moments.time) ? "" : moments.time);
			
			// A non-empty movie_pic makes the row a video post: the grid is hidden and emptied
			// even if images exist, and the thumbnail starts as the placeholder until the loader
			// replaces it.
			if(!TextUtils.isEmpty(moments.movie_pic)){
				holder.imageGrid.setVisibility(View.GONE);
				holder.imageGrid.setAdapter(null);
				imageAdapter.setItems(null);
				
				holder.videoLayout.setVisibility(View.VISIBLE);
				holder.videoLayout.setTag(moments);
				holder.videoLayout.setOnClickListener(this);
				holder.videoImage.setImageResource(R.drawable.icon_exppicture);
				if (!circleAvatars) {
					imageLoader.display(moments.movie_pic, holder.videoImage, null, false, true);
				} else {
					imageLoader.display(moments.movie_pic, holder.videoImage, null, true, true);
				}
			}else{
				holder.videoLayout.setVisibility(View.GONE);
				if (!CollectionUtils.isEmpty(moments.images)) {
					holder.imageGrid.setVisibility(View.VISIBLE);
					imageAdapter.setItems(moments.images);
					holder.imageGrid.setAdapter(imageAdapter);
					holder.imageGrid
							.setOnItemClickListener(MomentsAdapter.this);
					// The grid's tag holds the row position so onItemClick can find which moment's
					// images were tapped.
					holder.imageGrid.setTag(position);
				} else {
					holder.imageGrid.setVisibility(View.GONE);
					holder.imageGrid.setAdapter(null);
					imageAdapter.setItems(null);
				}
			}
			
			holder.fansText.setOnClickListener(new ComingSoonClickListener(this));

			// MomentsMoreClickListener reads this position to build the popup for the right item.
			holder.moreButton.setTag(position);
			holder.moreButton.setOnClickListener(new MomentsMoreClickListener(this));
		} else {
			holder.contentText.setText("");
			holder.headImage.setImageResource(R.drawable.icon_exppicture);
			if (!circleAvatars) {
				imageLoader.display("", holder.headImage,
						null, false, true);
			} else {
				imageLoader.display("", holder.headImage,
						null, true, true);
			}
			holder.nameText.setText("");
			holder.locationText.setText("");
			holder.timeText.setText("");
			holder.imageGrid.setAdapter(imageAdapter);
			holder.expandText.setVisibility(View.GONE);
		}

		// set like names
		if (moments == null || CollectionUtils.isEmpty(moments.likes)) {
			holder.likesText.setVisibility(View.GONE);
			holder.likesText.setText("");
		} else {
			// Names are joined with "、" and no trailing separator; for likes A, B and C the loop
			// yields "A、B、C".
			holder.likesText.setVisibility(View.VISIBLE);
			for (int i = 0; i < moments.likes.size(); i++) {
				if (i == moments.likes.size() -1) {
					likeNames.append(moments.likes.get(i).name);
				} else {
					likeNames.append(moments.likes.get(i).name + "、");	
				}
			}
			holder.likesText.setText(likeNames.toString());
		}
		
		// set reply adapter
		if (moments != null && !CollectionUtils.isEmpty(moments.reply)) {
			// Three cases: with replies the list and layout show; with neither replies nor likes
			// the whole layout hides; with likes but no replies the layout stays visible while the
			// list is hidden.
			holder.replyList.setAdapter(replyAdapter);
			replyAdapter.setItems(moments.reply);
			holder.replyLayout.setVisibility(View.VISIBLE);
			holder.replyList.setVisibility(View.VISIBLE);
		} else if (moments == null || CollectionUtils.isEmpty(moments.likes)) {
			holder.replyLayout.setVisibility(View.GONE);
			replyAdapter.setItems(moments == null ? null : moments.reply);
			holder.replyList.setVisibility(View.GONE);
		} else {
			holder.replyLayout.setVisibility(View.VISIBLE);
			holder.replyList.setVisibility(View.GONE);
		}
		
		return convertView;
	}
	
	/**
	 * Builds a new popup for the row at position each time, wires its comment, like and reward
	 * actions, and shows it beside the anchor.
	 */
	final void showLikePopup(View anchor, final int position) {
		View popupView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.communication_moment_item_good, null, false);
		popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// The background drawable is set together with outside-touchable so touches outside the
		// popup can close it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setTouchable(true);
		
		// Measuring with unspecified specs gives the content's natural size before the popup is
		// shown, which the offset below needs.
		popupView.measure(0, 0);
		popupWidth = popupView.getMeasuredWidth();
		popupHeight = popupView.getMeasuredHeight();
		
		View view = popupWindow.getContentView();
		
		TextView discussTextView = (TextView) view.findViewById(R.id.comment_tv);
		TextView rewardTextView = (TextView) view.findViewById(R.id.reward_tv);
		TextView likeTextView = (TextView) view.findViewById(R.id.like_tv);
		rewardTextView.setOnClickListener(new RewardClickListener(this));
		discussTextView.setTag(position);
		discussTextView.setOnClickListener(new CommentSendClickListener(this));
		// The like label reflects the item's liked flag, "1" meaning the user already liked it.
		if (items.get(position).liked.equals("1")) {
			likeTextView.setText("取消");
		} else {
			likeTextView.setText("赞");
		}
		likeTextView.setOnClickListener(new LikeClickListener(this, position, likeTextView));

		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		} else {
			int height = anchor.getHeight();
			// The x offset puts the popup's right edge at the anchor's left edge, and the y offset
			// centres it on the anchor: with anchor height 40 and popup height 60, y is -50, so
			// the popup spans from 10 above the anchor's top to 10 below its bottom.
			popupWindow.showAsDropDown(anchor, -popupWidth, -(popupHeight + height ) / 2);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
		// parent's tag is the row position set in getView, and position is the index of the tapped
		// image; tapping the third image opens the pager at index 2 over all of that moment's
		// image URLs.
		if (!CollectionUtils.isEmpty(items.get((Integer) parent.getTag()).images)) {
			String[] imageUrls = new String[items.get((Integer) parent.getTag()).images.size()];
			for (int i = 0; i < items.get((Integer) parent.getTag()).images.size(); i++) {
				imageUrls[i] = items.get(
						(Integer) parent.getTag()).images.get(i).img;
			}
			
			Intent intent = new Intent(context, ImagePagerActivity.class);
			intent.putExtra("image_urls", imageUrls);
			intent.putExtra("image_index", position);
			context.startActivity(intent);
		}
	}

	@Override
	public void onClick(View v) {
		// Dispatches on view id: the avatar opens a profile screen, the video area starts playback
		// with the moment's movie path and thumbnail.
		switch (v.getId()) {
		case R.id.head_iv:
			Moments moments = (Moments) v.getTag();
			// With friendOnly set the avatar opens the person detail screen; otherwise it opens
			// that member's moments screen marked as a friend.
			if (friendOnly) {
				Intent intent = new Intent(context, RongPersonDetailActivity.class);
				intent.putExtra("extra:member_id", moments.member_id);
				context.startActivity(intent);
			} else {
				Intent intent = new Intent(context, CommunicationOtherMomentsActivity.class);
				intent.putExtra("extra:member_id", moments.member_id);
				intent.putExtra("extra:member_name", moments.nickname);
				intent.putExtra("extra:is_friend", true);
				context.startActivity(intent);
			}
			break;
		case R.id.vedio_layout:
			Intent intent = new Intent(context, RongVedioPlayActivity.class);
			Moments videoMoments = (Moments) v.getTag();
			intent.putExtra("path", videoMoments.movie);
			intent.putExtra("extra:thumbnail", videoMoments.movie_pic);
			context.startActivity(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * Caches every view of a feed row in its tag so recycled rows skip findViewById.
	 */
	private class MomentViewHolder {
		private CommunicationGridView imageGrid;
		private TextView contentText;
		private TextView expandText;
		private ImageButton moreButton;
		private RoundCornerImageView headImage;
		private TextView nameText;
		private TextView locationText;
		private TextView fansText;
		private TextView timeText;
		private TextView deleteText;
		private TextView likesText;
		private View replyLayout;
		private CustomMomentsReplyListView replyList;
		private RelativeLayout videoLayout;
		private ImageView videoImage;
	}
}
