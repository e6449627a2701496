/*
 * Edits the text of a description-only form control: creates one, or changes or deletes an
 * existing one. In add mode the control type comes from "extra:id" and a new bean is filled in. In
 * edit mode the bean arrives under "extra:approve_create" and a delete row is shown. Confirm
 * validates the text and sends an add or update request, while delete goes through a confirmation
 * popup and then a delete request; the outcomes go to listener classes built with this activity.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAAddControlBean;
import com.app.dpw.oa.request.AddControlRequest;
import com.app.dpw.oa.request.ApproveDetailRequest;
import com.app.dpw.oa.request.ControlAddRequest;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.BottomPopupWindow;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

/**
 * 新建审批 说明文字
 */
public class OAApproveCreateCommentActivity extends BaseActivity implements
		OnClickListener {

	Intent resultIntent;
	private TextView titleView;
	private EditText nameEdit;
	private LinearLayout deleteLayout;
	OAAddControlBean control;
	/**
	 * Type handed over by the form screen's picker; used only when adding.
	 */
	private int controlType;
	private ControlAddRequest addRequest;
	private AddControlRequest editRequest;
	private ApproveDetailRequest deleteRequest;
	private boolean isEdit;

	/**
	 * 删除提示框
	 */
	BottomPopupWindow deleteNoticePopup;
	private TextView noticeTitle;
	private TextView cancelText;
	private TextView sureText;

	@Override
	protected void initContent(Bundle savedInstanceState, String activityName) {
		setContentView(R.layout.oa_approve_create_comment_activity);
		new TitleBar(this).setLeftText(R.string.back).setRightTextRes(R.string.sure)
				.setLeftClickListener(this).setRightClickListener(this)
				.getTitleBar();
	}

	@Override
	protected void initViews() {
		titleView = (TextView) findViewById(R.id.title_tv);
		nameEdit = (EditText) findViewById(R.id.input_comment_edt);
		deleteLayout = (LinearLayout) findViewById(R.id.comment_delete_control_ll);
		deleteLayout.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		Intent mIntent = getIntent();
		// Fresh bean for add mode; edit mode replaces it with the one passed in.
		control = new OAAddControlBean();
		controlType = mIntent.getIntExtra("extra:id", 0);
		isEdit = mIntent.getBooleanExtra("extra:is_edit", false);
		initRequests();
		initDeleteNotice();

		if (isEdit) {
			control = mIntent.getParcelableExtra("extra:approve_create");
			deleteLayout.setVisibility(View.VISIBLE);
			titleView.setText(R.string.approve_create_edit_control);
			nameEdit.setText(control.description);
		} else {
			deleteLayout.setVisibility(View.GONE);
			titleView.setText(R.string.approve_create_add);
		}
	}

	private void initRequests() {
		// 添加表单控件Request
		addRequest = new ControlAddRequest(new ApproveCommentAddListener(this));

		// 修改表单控件Request
		editRequest = new AddControlRequest(new ApproveCommentUpdateListener(this));

		// 删除控件Request
		deleteRequest = new ApproveDetailRequest(new ApproveCommentDeleteListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_tv:
			finish();
			break;
		case R.id.right_tv:
			// Only a new bean takes the type; an edited one keeps the type it arrived with.
			if (!isEdit) {
				control.type = controlType;
			}

			if (nameEdit.getText().toString().equals("")) {
				ToastUtils.show(this, "请输入控件名称");
			} else {
				// The entered text goes into description, the same field edit mode reads back into
				// the box.
				control.description = nameEdit.getText().toString();
				if (isEdit) {
					// An update is addressed by the bean's own id; an add sends the bean without
					// setting an id here.
					editRequest.addControl(control.id, control);
				} else {
					addRequest.addControl(control);
				}
			}
			break;
		case R.id.comment_delete_control_ll:
			noticeTitle.setText("是否确认删除该控件？");
			deleteNoticePopup.show(v);
			break;
		case R.id.cancel:
			deleteNoticePopup.dismiss();
			break;
		case R.id.sure:
			resultIntent = new Intent();
			// isDelete is set before the request, so a bean returned with isEdit and isDelete both
			// set makes the form screen drop the entry with that id.
			control.isDelete = true;
			deleteRequest.requestDetail(control.id);
			break;
		default:
			break;
		}
	}

	/**
	 * 删除提示Popup
	 */
	private void initDeleteNotice() {
		// Same layout and wiring as the form screen's delete popup; its cancel and sure views
		// route to onClick.
		View popView = LayoutInflater.from(this).inflate(
				R.layout.item_delete_notice, null);
		deleteNoticePopup = new BottomPopupWindow(this, popView);
		noticeTitle = (TextView) popView.findViewById(R.id.notice_title);
		cancelText = (TextView) popView.findViewById(R.id.cancel);
		sureText = (TextView) popView.findViewById(R.id.sure);
		cancelText.setOnClickListener(this);
		sureText.setOnClickListener(this);

		popView.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				deleteNoticePopup.dismiss();
				return false;
			}
		});
	}
}
