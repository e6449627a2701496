/*
 * Lets the user add or edit a number input field of an approval form: a title, a prompt, a unit
 * and a required flag, held in one OAAddControlBean. initData reads the mode and control type from
 * the intent, creates the add, update and delete requests plus the delete popup, and copies the
 * bean into the widgets. The right title button checks the title, writes every widget back into
 * the bean and sends it to the add or update request. The delete row opens a popup whose sure
 * button sends the bean's id to the delete request.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

public class OAApproveCreateNumberInputboxActivity extends BaseActivity
		implements View.OnClickListener, CompoundButton.OnCheckedChangeListener{

	private TextView titleView;
	private EditText titleEdit;
	private EditText noticeEdit;
	private EditText unitEdit;
	private CheckBox requireCheckBox;
	private boolean isEdit;
	private boolean checked;
	private LinearLayout deleteControlLayout;

	Intent resultIntent;
	/**
	 * In edit mode this becomes the parcel from the intent; otherwise it is a fresh bean whose
	 * type is set from controlType on submit.
	 */
	OAAddControlBean control;

	private int controlType;

	private ControlAddRequest addControlPresenter;
	private AddControlRequest editControlPresenter;
	private ApproveDetailRequest deleteControlPresenter;
	BottomPopupWindow deleteDialog;
	private TextView noticeTextView;
	private TextView cancelView;
	private TextView sureView;

	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		setContentView(R.layout.oa_approve_create_number_inputbox_activity);
		new TitleBar(this).setLeftText(R.string.back)
				.setRightTextRes(R.string.sure).setLeftClickListener(this)
				.setRightClickListener(this).getTitleBar();

	}

	@Override
	protected void initViews() {
		titleView = (TextView) findViewById(R.id.title_tv);
		titleEdit = (EditText) findViewById(R.id.numberinputbox_title_edt);
		noticeEdit = (EditText) findViewById(R.id.inputbox_notice_edt);
		unitEdit = (EditText) findViewById(R.id.numberinputbox_unit_edt);
		requireCheckBox = (CheckBox) findViewById(R.id.require_cb);
		deleteControlLayout = (LinearLayout) findViewById(R.id.number_delete_control_ll);
		deleteControlLayout.setOnClickListener(this);

	}

	@Override
	protected void initData() {
		Intent intent = getIntent();

		control = new OAAddControlBean();

		// For a new control, extra:id carries its type, which is 0 when the extra is absent.
		controlType = intent.getIntExtra("extra:id", 0);
		isEdit = intent.getBooleanExtra("extra:is_edit", false);

		// Created before the mode branch so both modes have the requests and the popup ready for
		// onClick.
		initRequests();
		initDeleteDialog();
		
		if (isEdit) {
			control = (OAAddControlBean) intent
					.getParcelableExtra("extra:approve_create");
			deleteControlLayout.setVisibility(View.VISIBLE);
			titleView.setText(R.string.approve_create_edit_control);
			titleEdit.setText(control.title);
			noticeEdit.setText(control.prompt);
			// The title, prompt and unit are filled only in edit mode; a new control starts with
			// empty boxes.
			unitEdit.setText(control.unit);
		} else {
			deleteControlLayout.setVisibility(View.GONE);
			titleView.setText(R.string.approve_create_add);
			// A new control starts as required.
			control.check = 1;
		}

		// Attached before setChecked so the resulting state change is echoed into control.check
		// through onCheckedChanged.
		requireCheckBox.setOnCheckedChangeListener(this);
		
		// A check of 1 ticks the box and 0 clears it; any other value leaves checked false, so
		// submit stores 0.
		if (control.check == 1) {
			checked = true;
		} else if (control.check == 0) {
			checked = false;
		}
		
		requireCheckBox.setChecked(checked);

	}

	private void initRequests() {
		addControlPresenter = new ControlAddRequest(
				new ApproveNumberInputboxAddListener(this));
		editControlPresenter = new AddControlRequest(
				new ApproveNumberInputboxEditListener(this));
		deleteControlPresenter = new ApproveDetailRequest(
				new ApproveNumberInputboxDeleteListener(this));

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_tv:
			finish();
			break;
		case R.id.number_delete_control_ll:
			noticeTextView.setText("是否确认删除该控件？");
			deleteDialog.show(v);
			break;
		case R.id.cancel:
			deleteDialog.dismiss();
			break;
		case R.id.sure:
			resultIntent = new Intent();
			control.isDelete = true;

			// The popup stays open; only the id is sent, with isDelete already set on the bean,
			// and the reply goes to the delete listener.
			deleteControlPresenter.requestDetail(control.id);
			break;
		case R.id.right_tv:
			// Only a new control takes controlType; an edited one keeps the type from its parcel.
			if (!isEdit) {
				control.type = controlType;
			}
			// An empty title shows a toast and breaks out of the switch, so nothing is sent; the
			// prompt and unit may be empty.
			if (titleEdit.getText().toString().equals("")) {
				ToastUtils.show(this, "请输入控件名称");
				break;
			}

			control.title = titleEdit.getText().toString();

			control.prompt = noticeEdit.getText().toString();

			// The unit is stored as typed, so an empty box stores an empty string.
			control.unit = unitEdit.getText().toString();

			// check is read again from the box, so the bean matches what is shown at submit.
			if (requireCheckBox.isChecked()) {
				control.check = 1;
			} else {
				control.check = 0;
			}

			if (isEdit) {
				// 编辑的时候用update的的方法
				editControlPresenter.addControl(control.id, control);
			} else {
				addControlPresenter.addControl(control);
			}
			break;
		}
	}

	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only require_cb is handled, with checked mapping to 1 and unchecked to 0.
		switch (buttonView.getId()) {
			case R.id.require_cb:
				if (isChecked) {
					control.check = 1;
				}else {
					control.check = 0;
				}
				break;
		}
	}
	
	/**
	 * Inflates the delete notice layout into a bottom popup and sends its cancel and sure clicks
	 * to onClick; the notice text is set each time it opens.
	 */
	private void initDeleteDialog() {
		View deleteView = LayoutInflater.from(this).inflate(
				R.layout.item_delete_notice, null);
		deleteDialog = new BottomPopupWindow(this, deleteView);
		noticeTextView = (TextView) deleteView
				.findViewById(R.id.notice_title);
		cancelView = (TextView) deleteView.findViewById(R.id.cancel);
		sureView = (TextView) deleteView.findViewById(R.id.sure);
		cancelView.setOnClickListener(this);
		sureView.setOnClickListener(this);
		deleteView.setOnTouchListener(new ApproveNumberInputboxTouchListener(this));

	}
}
