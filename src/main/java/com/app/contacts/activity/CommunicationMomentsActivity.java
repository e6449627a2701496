/*
 * Shows a paged moments feed with a header and lets the user publish, comment, reply, delete
 * comments and moments, and change the header cover through a crop flow. initData builds a
 * separate request object for each server call, each with a callback that receives this activity.
 * Through it the callbacks can reach the shared moments list, page, canSubmit and the loading
 * dialog. onReply opens the bottom comment bar, and the scroll listener hides it whenever
 * scrolling stops. Broadcast types 54, 65 and 72 restart the feed at page 0 with an emptied list.
 */
package com.app.contacts.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.adapter.MomentReplyAdapter;
import com.app.dpw.adapter.MomentsAdapter;
import com.app.dpw.api.MomentCoverApi;
import com.app.dpw.api.MomentReplyApi;
import com.app.dpw.api.MomentsRequest;
import com.app.dpw.api.PhotoUploadBiz;
import com.app.dpw.api.RemoveMoments;
import com.app.dpw.api.RemoveMomentsReply;
import com.app.dpw.bean.Moments;
import com.app.dpw.bean.Replay;
import com.app.dpw.common.PhotoSourceDialog;
import com.app.library.utils.DialogUtils;
import com.app.dpw.utils.EditTextHelper;
import com.app.dpw.utils.cropPhoto.CropPhotoHelper;
import com.app.dpw.utils.cropPhoto.CropPhotoHelper.CropCallback;
import com.app.dpw.widget.CommunicationMomentsList;
import com.app.dpw.widget.CommunicationMomentsList.MomentsHeadClickListener;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.DialogUtils;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshBase.OnLastItemVisibleListener;
import com.app.library.widget.pulltorefresh.PullToRefreshBase.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CommunicationMomentsActivity extends BaseActivity implements
		OnClickListener, MomentReplyAdapter.ReplyActionListener,
		MomentsHeadClickListener, OnLastItemVisibleListener,
		OnRefreshListener<ListView> {
	CommunicationMomentsList momentsList;
	MomentsAdapter adapter;
	private ImageView backButton;
	private ImageView rightButton;
	private TextView titleView;
	private MomentsRequest momentsRequest;
	EditText commentEdit;
	List<Moments> moments;
	PhotoUploadBiz itemRequest;
	MomentCoverApi commentRequest;
	RemoveMomentsReply pageLoader;
	/**
	 * Set by onDeleteReply and onReply. When it is null, submitComment posts a top-level comment
	 * instead of a reply.
	 */
	Replay targetReply;
	RemoveMoments deleteRequest;
	/**
	 * The moment the comment bar posts to. onReply sets it, and both post paths read its mid.
	 */
	private Moments targetMoment;
	/**
	 * Held so the confirm button deletes the moment that was chosen when the dialog opened.
	 */
	String pendingMomentId;
	private Dialog loadingDialog;
	int page = 0;
	/**
	 * Cleared before each comment or reply request, so further taps send nothing while it stays
	 * false.
	 */
	boolean canSubmit = true;
	AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// Touch scrolling does nothing. A fling hides the keyboard. When the list comes to
			// rest, the bottom bar is hidden, the edit loses focus and its hint is set to empty.
			switch (scrollState) {
			case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
				break;
			case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
				InputMethodManager imm = (InputMethodManager) getSystemService(
						Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(momentsList.getWindowToken(), 0);
				break;
			case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
				findViewById(R.id.rl_bottom).setVisibility(View.GONE);
				commentEdit.clearFocus();
				String hint = "";
				EditTextHelper.setHint(commentEdit, hint, 14);
				break;
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {

		}
	};
	CropCallback cropCallback = new MomentsCropCallback(this);

	@Override
	protected void initContent(Bundle savedInstanceState, String title) {

		setContentView(R.layout.communication_moments_activity);
	}

	@Override
	protected void initViews() {

		titleView = ((TextView) findViewById(R.id.txt_title));
		titleView.setText("娱乐圈");
		titleView.setTextColor(Color.BLACK);
		backButton = (ImageView) findViewById(R.id.img_back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setImageResource(R.drawable.back_btn);
		backButton.setOnClickListener(this);
		rightButton = (ImageView) findViewById(R.id.img_right);
		rightButton.setImageResource(R.drawable.communic_icon_camera_black);

		rightButton.setOnClickListener(this);
		rightButton.setVisibility(View.VISIBLE);

		commentEdit = (EditText) findViewById(R.id.group_discuss);

		RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.title_layout);
		titleLayout.setBackgroundResource(R.color.white);
		momentsList = (CommunicationMomentsList) findViewById(R.id.list_view);
		momentsList.setOnScrollListener(scrollListener);

	}

	@Override
	protected void initData() {
		moments = new ArrayList<Moments>();
		// Keeps the keyboard hidden on entry; onReply is what later requests focus for the edit.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// adapter is null on the first run. The else branch only refreshes an adapter that is
		// already set.
		if (adapter == null) {
			adapter = new MomentsAdapter(this, this, false);
			momentsList.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
		momentsList.setOnClickHeadView(this);
		momentsList.setOnRefreshListener(this);
		momentsList.setOnLastItemVisibleListener(this);
		momentsRequest = new MomentsRequest(new MomentsLoadCallback(this));
		momentsRequest.loadMoments(page);
		itemRequest = new PhotoUploadBiz(new MomentsAlbumCallback(this));
		commentRequest = new MomentCoverApi(new MomentsSetCallback(this));
		pageLoader = new RemoveMomentsReply(new MomentsDeleteCallback(this));
		deleteRequest = new RemoveMoments(
				new MomentsDeleteFriendCircleCallback(this));
		// Returning false leaves the editor action unconsumed, so the default handling still runs.
		commentEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				return false;

			}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();

			break;

		case R.id.img_right:
			showPublishDialog();
			break;

		default:
			break;
		}
	}

	public void showPublishDialog() {
		// Reuses the photo dialog layout with its two options relabeled and its title row hidden.
		// The first option opens CommunicationReleaseMomentsActivity and the second opens
		// RongRecordActivity.
		final Dialog dialog = new Dialog(this,
				android.R.style.Theme_Translucent_NoTitleBar);
		View view = getLayoutInflater().inflate(R.layout.person_photo_dialog,
				null);
		((TextView) view.findViewById(R.id.local_phone)).setText("图文");
		((TextView) view.findViewById(R.id.take_phone)).setText("小视频");
		((LinearLayout) view.findViewById(R.id.title_layout))
				.setVisibility(View.GONE);

		view.findViewById(R.id.take_phone).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {

						dialog.dismiss();
						Intent intent = new Intent();
						intent.setClass(CommunicationMomentsActivity.this,
								RongRecordActivity.class);
						startActivity(intent);
					}
				});
		view.findViewById(R.id.local_phone).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {

						dialog.dismiss();
						Intent in = new Intent();
						in.setClass(CommunicationMomentsActivity.this,
								CommunicationReleaseMomentsActivity.class);
						startActivity(in);
					}
				});
		view.findViewById(R.id.take_phone_cancel).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});

		dialog.setContentView(view);
		dialog.show();

	}

	@Override
	public void onDeleteReply(Replay reply) {
		// Stored so the confirm handler deletes this reply by its id.
		targetReply = reply;
		new DialogUtils.AlertDialogBuilder(this)
				.setMessage("确定要删除该条评论吗？")
				.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						pageLoader.removeMomentsReply(targetReply.id);

					}
				}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create().show();

	}

	@Override
	public void onReply(Moments moment, Replay reply) {
		// Stores the targets for submitComment. With a null reply the hint stays empty; otherwise
		// it is the reply prefix followed by that reply's nickname.
		targetMoment = moment;
		targetReply = reply;

		findViewById(R.id.rl_bottom).setVisibility(View.VISIBLE);
		commentEdit.setFocusableInTouchMode(true);
		commentEdit.requestFocus();
		String hint = "";
		if (reply != null) {
			hint = "回复：" + reply.nickname;
		}
		EditTextHelper.setHint(commentEdit, hint, 14);
		// Each call sets a new listener. It reads targetMoment and targetReply at click time, so
		// the most recent onReply target is used.
		findViewById(R.id.group_discuss_submit).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						submitComment();

					}
				});

	}

	final void submitComment() {

		if (targetReply == null) {
			postComment();
		} else {

			postReply();
		}
	}

	private void postReply() {

		if (commentEdit.getText().toString().trim().equals("")) {
			ToastUtils.show(this, "请输入内容");
		} else if (canSubmit) {

			canSubmit = false;
			// The empty check uses the trimmed text, but the untrimmed text is sent; for example,
			// "  hi " is sent with its spaces. The reply is addressed to targetReply.member_id.
			new MomentReplyApi(new MomentsInputCallback(this)).addMomentReply(
					targetMoment.mid, commentEdit.getText().toString(),
					targetReply.member_id);
		}

	}

	private void postComment() {
		if (commentEdit.getText().toString().trim().equals("")) {
			ToastUtils.show(this, "请输入内容");
		} else if (canSubmit) {
			canSubmit = false;
			// Same request as a reply, but with an empty third argument and MomentsCommentCallback
			// handling the response.
			new MomentReplyApi(new MomentsCommentCallback(this)).addMomentReply(
					targetMoment.mid, commentEdit.getText().toString(), "");
		}
	}

	@Override
	public void onLastItemVisible() {
		// Requests the current page value. In this class, page is only ever set to 0, by the
		// refresh and broadcast paths.
		momentsRequest.loadMoments(page);
	}

	/**
	 * Starts again from page 0 with an empty list. It is also used to reload after result code
	 * 104 and after a comment, reply or delete.
	 */
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		page = 0;
		if (!CollectionUtils.isEmpty(moments)) {
			moments.clear();
		}
		momentsRequest.loadMoments(page);
	}

	@Override
	public void onClickHeadView() {
		new PhotoSourceDialog(this).showDialog(false, "");

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK is handled. 104 refreshes the feed, 0 and 1 start a 360 by 360 crop of
		// the picked or captured image, 69 passes the returned data to handleCropResult with
		// cropCallback, and 96 passes it to handleCropError.
		switch (resultCode) {
		case Activity.RESULT_OK:
			switch (requestCode) {
			case 104:
			{
				onRefresh(momentsList);
			}
				break;
			// picked from the album
			case 0:
				CropPhotoHelper.cropImage(data.getData(), this, 360, 360);
				break;
			case 69:
				CropPhotoHelper.handleCropResult(data, this, cropCallback);
				break;

			case 96:
				CropPhotoHelper.handleCropError(data, this);
				break;
			// taken with the camera into the helper's photo path
			case 1:

				// The camera image is read from CropPhotoHelper.photoPath, not from data, so this
				// case does not use the returned intent.
				CropPhotoHelper.cropImage(Uri.fromFile(new File(CropPhotoHelper.photoPath)), this, 360, 360);

			default:
				break;
			}
		default:
			break;
		}
	}

	@Override
	public void onDeleteMoment(String id) {
		pendingMomentId = id;
		new DialogUtils.AlertDialogBuilder(this)
				.setMessage("确定要删除该条朋友圈吗？")
				.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						deleteRequest.removeMoments(pendingMomentId);
					}
				}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create().show();

	}

	/**
	 * The dialog is created once and then reused, and show is skipped while it is already visible,
	 * so repeated calls still show a single dialog.
	 */
	final void showLoadingDialog() {
		if (loadingDialog == null) {
			loadingDialog = DialogUtils.createLoadingDialog(this,
					getString(R.string.release_dialog_loading));
		}
		if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}
	}

	/**
	 * Does nothing if the dialog was never created or is not showing.
	 */
	final void hideLoadingDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	@Override
	protected void onCustomBroadcast(int type) {
		// All three types run the same reset as onRefresh: page goes back to 0, the list is
		// emptied, and page 0 is requested.
		switch (type) {
		case 54:
		    page = 0;
            if (!CollectionUtils.isEmpty(moments)) {
                moments.clear();
            }
            momentsRequest.loadMoments(page);
            
			break;
		case 65:
			page = 0;
			if (!CollectionUtils.isEmpty(moments)) {
				moments.clear();
			}
			momentsRequest.loadMoments(page);

			break;
		case 72:
			page = 0;
			if (!CollectionUtils.isEmpty(moments)) {
				moments.clear();
			}
			momentsRequest.loadMoments(page);

			break;
		default:
			break;
		}
	}

}
