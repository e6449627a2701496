/*
 * Lets the user add or edit a text input field of an approval form: a title, a prompt text and a
 * required flag, all kept in one OAAddControlBean. initData reads the mode and control type from
 * the intent, builds the add, update and delete requests and the delete popup, then fills the
 * widgets from the bean. The right title button checks the title, copies the widgets into the bean
 * and sends it to the add or update request. The delete row opens a popup whose sure button sends
 * the bean's id to the delete request.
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

public class OAApproveCreateInputboxActivity extends BaseActivity implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener{
	private EditText titleEdit;
	private EditText noticeEdit;
	private CheckBox requireCheckBox;
	private boolean isEdit;
	private LinearLayout deleteControlLayout;
	private TextView titleView;
	private boolean checked;

	Intent resultIntent;
	/**
	 * In edit mode this is replaced by the parcel from the intent, so any default set on the first
	 * bean is lost.
	 */
	OAAddControlBean control;
	private int controlType;

	private ControlAddRequest addControlPresenter;	//添加控件接口
	private AddControlRequest editControlPresenter;	//修改控件接口
	private ApproveDetailRequest deleteControlPresenter;	//删除控件接口
	BottomPopupWindow deleteDialog;
	private TextView noticeTextView;
	private TextView cancelView;
	private TextView sureView;
	
	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		setContentView(R.layout.oa_approve_create_inputbox_activity);
		new TitleBar(this).setLeftText(R.string.back)
				.setRightTextRes(R.string.sure).setLeftClickListener(this)
				.setRightClickListener(this).getTitleBar();
		
	}

	@Override
	protected void initViews() {
		titleView = (TextView) findViewById(R.id.title_tv);
		titleEdit = (EditText) findViewById(R.id.title_edt);
		noticeEdit = (EditText) findViewById(R.id.notice_edt);	
		requireCheckBox = (CheckBox) findViewById(R.id.require_cb);
		deleteControlLayout = (LinearLayout) findViewById(R.id.inputbox_delete_control_ll);
		deleteControlLayout.setOnClickListener(this);
		
	}

	@Override
	protected void initData() {
		Intent intent = getIntent();

		control = new OAAddControlBean();

		// For a new control, extra:id carries its type, which is 0 when the extra is absent; in
		// edit mode it is read but not used.
		controlType = intent.getIntExtra("extra:id", 0);
		isEdit = intent.getBooleanExtra("extra:is_edit", false);

		// Built before the mode branch so the request objects and popup exist whichever mode
		// opens.
		initRequests();
		initDeleteDialog();
		
		if (isEdit) {
			control = (OAAddControlBean) intent
					.getParcelableExtra("extra:approve_create");
			deleteControlLayout.setVisibility(View.VISIBLE);
			titleView.setText(R.string.approve_create_edit_control);
			titleEdit.setText(control.title);
			// The prompt is shown only when editing; a new control starts with an empty prompt
			// box.
			noticeEdit.setText(control.prompt);
		} else {
			deleteControlLayout.setVisibility(View.GONE);
			titleView.setText(R.string.approve_create_add);
			// A new control starts as required.
			control.check = 1;
		}
		
		// Attached before setChecked below, so a change in the box's state also runs
		// onCheckedChanged and writes the same check value back.
		requireCheckBox.setOnCheckedChangeListener(this);
		
		// A check of 1 ticks the box and 0 clears it; any other value leaves checked false, and
		// submit then stores 0.
		if (control.check == 1) {
			checked = true;
		} else if (control.check == 0) {
			checked = false;
		}
		
		requireCheckBox.setChecked(checked);
		
	}

	private void initRequests() {
		addControlPresenter = new ControlAddRequest(
				new ApproveInputboxAddListener(this));
		editControlPresenter = new AddControlRequest(
				new ApproveInputboxEditListener(this));
		deleteControlPresenter = new ApproveDetailRequest(
				new ApproveInputboxDeleteListener(this));

	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_tv:
			finish();
			break;
		case R.id.inputbox_delete_control_ll:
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
			// An empty title shows a toast and breaks out of the switch, so no request is made; a
			// title made only of spaces still passes.
			if (titleEdit.getText().toString().equals("")) {
				ToastUtils.show(this, "请输入控件名称");
				break;
			}
			
			control.title = titleEdit.getText().toString();
			
			// The prompt has no check, so an empty prompt is stored as an empty string.
			control.prompt = noticeEdit.getText().toString();			
			
			if (requireCheckBox.isChecked()) {
				control.check = 1;
			} else {
				control.check = 0;
			}
			
			if (isEdit) {
				// 编辑的时候用update的的方法
				editControlPresenter.addControl(control.id, control);
			}else {
				addControlPresenter.addControl(control);
			}
			
			break;
		}
		
	}

	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The only listened box is require_cb, which maps checked to 1 and unchecked to 0.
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
	 * Inflates the delete notice layout into a bottom popup and routes its cancel and sure buttons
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
		deleteView.setOnTouchListener(new ApproveInputboxTouchListener(this));

	}
}
