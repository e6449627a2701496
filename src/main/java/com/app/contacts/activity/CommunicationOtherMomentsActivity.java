/*
 * Shows one member's moments in a pull-to-refresh list and lets the viewer comment, reply and
 * delete. initData reads the member id, name and friend flag from the intent. It shows the camera
 * icon only when that id matches the signed-in user's member_id, then loads page pageIndex through
 * OtherMomentsRequest. Adapter actions store replyMoment, replyTarget or deleteMomentId before a
 * dialog or the bottom input bar appears, and the listeners given this activity act on those
 * fields afterwards. A refresh, result code 0x68 and broadcasts 54 and 65 all reset to page 0 and
 * clear the list before reloading.
 */
package com.app.contacts.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.adapter.MomentsAdapter;
import com.app.dpw.adapter.MomentReplyAdapter;
import com.app.dpw.bean.Moments;
import com.app.dpw.bean.Replay;
import com.app.dpw.api.MomentCoverApi;
import com.app.dpw.api.MomentReplyApi;
import com.app.dpw.api.OtherMomentsRequest;
import com.app.dpw.api.PhotoUploadBiz;
import com.app.dpw.api.RemoveMoments;
import com.app.dpw.api.RemoveMomentsReply;
import com.app.dpw.common.PhotoSourceDialog;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.DialogUtils;
import com.app.dpw.utils.EditTextHelper;
import com.app.dpw.utils.cropPhoto.CropPhotoHelper;
import com.app.dpw.widget.CommunicationOtherMomentsList;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.DialogUtils;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CommunicationOtherMomentsActivity extends BaseActivity implements
		View.OnClickListener, MomentReplyAdapter.ReplyActionListener,
		CommunicationOtherMomentsList.OtherMomentsHeadClickListener,
		PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView> {

	private TextView titleTv;
	private ImageView backIv, rightIv;

	CommunicationOtherMomentsList momentsList;
	MomentsAdapter momentsAdapter;
	EditText replyEdit;

	private String memberId;
	
	/**
	 * Emptied before every reload from page 0.
	 */
	List<Moments> moments;

	private OtherMomentsRequest momentsRequest;
	MomentCoverApi momentRequest;
	PhotoUploadBiz praiseRequest;
	RemoveMomentsReply commentDeleteRequest;
	RemoveMoments replyDeleteRequest;

	/**
	 * Set by onReply and onDeleteReply. A null value makes submitInput send a plain comment
	 * instead of a reply.
	 */
	Replay replyTarget;
	 String deleteMomentId;
	 private Moments replyMoment;

	 
	boolean isFriend;
	private Dialog loadingDialog;

	
	/**
	 * Page number sent with each load request. onRefresh and onCustomBroadcast set it back to 0.
	 */
	int pageIndex = 0;
	/**
	 * Guards against double sending: it is set false when a comment or reply request is created,
	 * and later sends are ignored until it is true again.
	 */
	boolean canSubmit = true;

	/**
	 * Passed to CropPhotoHelper.handleCropResult when a crop result arrives.
	 */
	CropPhotoHelper.CropCallback cropCallback = new CoverPhotoCropListener(this);
	
	@Override
	protected void initContent(Bundle savedInstanceState, String path) {
		setContentView(R.layout.communication_other_moments_activity);
	}

	@Override
	protected void initViews() {
		titleTv = (TextView) findViewById(R.id.txt_title);
		titleTv.setTextColor(Color.BLACK);
		backIv = (ImageView) findViewById(R.id.img_back);
		backIv.setVisibility(View.VISIBLE);
		backIv.setImageResource(R.drawable.back_btn);
		backIv.setOnClickListener(this);
		rightIv = (ImageView) findViewById(R.id.img_right);
		rightIv.setImageResource(R.drawable.communic_icon_camera_black);
		rightIv.setOnClickListener(this);
		rightIv.setVisibility(View.GONE);
		replyEdit = (EditText) findViewById(R.id.group_discuss);
		RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.title_layout);
		titleLayout.setBackgroundResource(R.color.white);

		momentsList = (CommunicationOtherMomentsList) findViewById(R.id.list_view);
		
	}

	@Override
	protected void initData() {
		moments = new ArrayList<Moments>();
		memberId = getIntent().getStringExtra("extra:member_id"); 
		isFriend = getIntent().getBooleanExtra("extra:is_friend", false);
		String name = getIntent().getStringExtra("extra:member_name");
		// A null or empty name falls back to a fixed title.
		titleTv.setText(TextUtils.isEmpty(name)?"什么都知道":name);
		// A null memberId never matches, so the camera icon stays hidden.
		if(memberId!=null && memberId.equals(ConfigPrefs.getInstance().getUserInfo().member_id)){
			rightIv.setVisibility(View.VISIBLE);
		}else{
			rightIv.setVisibility(View.GONE);
		}

		// Keeps the keyboard closed on entry; the reply box only takes focus in onReply.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		momentsAdapter = new MomentsAdapter(this, this, true);
		momentsList.setAdapter(momentsAdapter);
		momentsList.setOnClickHeadView(this);
		momentsList.setOnRefreshListener(this);
		momentsList.setOnLastItemVisibleListener(this);

		momentsRequest = new OtherMomentsRequest(new OtherMomentsLoadListener(this));
		// The first page is requested as soon as the request object exists, using pageIndex 0.
		momentsRequest.loadOtherMoments(memberId, pageIndex);
		praiseRequest = new PhotoUploadBiz(new AlbumLoadCallback(this));
		momentRequest = new MomentCoverApi(new SettingSaveCallback(this));
		replyDeleteRequest = new RemoveMoments(new MomentDeleteCallback(this));
		commentDeleteRequest = new RemoveMomentsReply(new ItemDeleteCallback(this));
		replyEdit.setOnEditorActionListener(new EditorSearchListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		case R.id.img_right:
			showReleaseChooser();
			break;
		}
	}
	
	/**
	 * Reuses the person_photo_dialog layout as a two-choice sheet: local_phone is relabelled for
	 * an image-and-text post, take_phone for a short video, and the title row is hidden. Each
	 * listener receives the dialog so it can close it.
	 */
	public void showReleaseChooser() {
		final Dialog dialog = new Dialog(this,
				android.R.style.Theme_Translucent_NoTitleBar);
		View view = getLayoutInflater().inflate(R.layout.person_photo_dialog,
				null);
		((TextView) view.findViewById(R.id.local_phone)).setText("图文");
		((TextView) view.findViewById(R.id.take_phone)).setText("小视频");
		((LinearLayout) view.findViewById(R.id.title_layout))
				.setVisibility(View.GONE);
		view.findViewById(R.id.take_phone).setOnClickListener(new RecordVideoClickListener(this, dialog));
		view.findViewById(R.id.local_phone).setOnClickListener(new ReleaseMomentsClickListener(this, dialog));
		view.findViewById(R.id.take_phone_cancel).setOnClickListener(new DismissClickListener(this, dialog));
		dialog.setContentView(view);
		dialog.show();
	}
	
	
	@Override
	public void onDeleteReply(Replay reply) {
		replyTarget = reply;
		new DialogUtils.AlertDialogBuilder(this)
		.setMessage("确定要删除该条评论吗？")
		.setPositiveButton(R.string.yes, new ConfirmDeleteMomentListener(this))
		.setNegativeButton(R.string.cancel, new DismissDialogListener(this))
		.create()
		.show();
	}	

	@Override
	public void onReply(Moments m, Replay target) {
		replyMoment = m;
		replyTarget = target;

		findViewById(R.id.rl_bottom).setVisibility(View.VISIBLE);
		replyEdit.setFocusableInTouchMode(true);
		replyEdit.requestFocus();
		String text = target != null ? "回复：" + target.nickname : "";
		EditTextHelper.setHint(replyEdit, text, 14);
		findViewById(R.id.group_discuss_submit).setOnClickListener(new RefreshClickListener(this));
	}
	
	/**
	 * Dispatches on replyTarget: null sends a comment, anything else sends a reply addressed to
	 * that reply's member_id.
	 */
	final void submitInput() {
		if (replyTarget == null) {
			submitComment();
		} else {
			submitReply();
		}
	}
	
	private void submitReply() {
		// Whitespace-only input counts as empty, but the text is sent untrimmed.
		if (replyEdit.getText().toString().trim().equals("")) {
			ToastUtils.showToast(this, "请输入内容");
		}else{
			if(canSubmit){
				canSubmit = false;
				MomentReplyApi request = new MomentReplyApi(new ReplySubmitCallback(this));
				// replyMoment must already be set by onReply, otherwise reading mid throws a
				// NullPointerException.
				request.addMomentReply(replyMoment.mid, replyEdit.getText()
						.toString(), replyTarget.member_id);
			}
		}
	}
	
	private void submitComment() {
		if (replyEdit.getText().toString().trim().equals("")) {
			ToastUtils.showToast(this, "请输入内容");
		} else {
			if (canSubmit) {
				canSubmit = false;
				MomentReplyApi request = new MomentReplyApi(new CommentSubmitCallback(this));
				// An empty target member id marks a top-level comment rather than a reply.
				request.addMomentReply(replyMoment.mid, replyEdit.getText()
						.toString(), "");
			}
		}
	}
	
	@Override
	public void onDeleteMoment(String momentId) {
		// Kept for ConfirmDialogListener, which receives only this activity.
		deleteMomentId = momentId;
		new DialogUtils.AlertDialogBuilder(this)
		.setMessage("确定要删除该条朋友圈吗？")
		.setPositiveButton(R.string.yes, new ConfirmDialogListener(this))
		.setNegativeButton(R.string.cancel, new CancelDialogListener(this))
		.create()
		.show();
	}	
	
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Resets to page 0 and drops cached moments before the request, so the reload starts from
		// an empty list.
		pageIndex = 0;
		if (!CollectionUtils.isEmpty(moments)) {
			moments.clear();
		}
		momentsRequest.loadOtherMoments(memberId, pageIndex);
	}

	@Override
	public void onLastItemVisible() {
		// Requests whatever page pageIndex currently holds; this method does not change it.
		momentsRequest.loadOtherMoments(memberId, pageIndex);
	}
	
	
	@Override
	public void onCoverClick() {
		new PhotoSourceDialog(CommunicationOtherMomentsActivity.this)
		.showDialog(false,
				"");
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK is handled. Cancelled results fall through.
		switch (resultCode) {
		case RESULT_OK:
			switch (requestCode) {
			// 0x0 crops the URI returned in data; 0x1 crops the file at CropPhotoHelper.photoPath.
			// Both crop to 360x360.
			case 0x0:
				// data must be non-null here, otherwise getData throws.
				CropPhotoHelper.cropImage(data.getData(), this, 360, 360);
				break;
			case 0x1:
				CropPhotoHelper.cropImage(Uri.fromFile(new File(CropPhotoHelper.photoPath)),
						this, 360, 360);
				break;
			// Crop errors and crop results are handed to CropPhotoHelper; a successful crop goes
			// on to cropCallback.
			case 96:
				CropPhotoHelper.handleCropError(data, this);
				break;
			case 69:
				CropPhotoHelper.handleCropResult(data, this, cropCallback);
				break;
			case 0x68:
				// Reloads from page 0 through onRefresh, passing the list itself as the refresh
				// view.
				onRefresh(momentsList);
				break;
			}
			break;
		}

	}
	
	/**
	 * The dialog is created once and reused; the isShowing check prevents showing it twice.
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
	 * Does nothing if the dialog was never created or is already hidden.
	 */
	final void dismissLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
	
	@Override
	protected void onCustomBroadcast(int action) {
		switch (action) {
		// Actions 54 and 65 run the same page-0 reload as onRefresh; other actions are ignored.
		case 54:
			pageIndex = 0;
			if (!CollectionUtils.isEmpty(moments)) {
				moments.clear();
			}
			momentsRequest.loadOtherMoments(memberId, pageIndex);
			break;
		case 65:
			pageIndex = 0;
			if (!CollectionUtils.isEmpty(moments)) {
				moments.clear();
			}
			momentsRequest.loadOtherMoments(memberId, pageIndex);
			break;
		default:
			break;
		}
	}
}
