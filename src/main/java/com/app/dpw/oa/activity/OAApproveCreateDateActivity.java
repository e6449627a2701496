/*
 * Lets the user add or edit a date field of an approval form, held in one OAAddControlBean with a
 * title, a required flag and a date_type of 1 or 0. initData reads the intent, builds the three
 * request objects and the delete popup, then copies the bean into the widgets; the check listeners
 * keep the bean in step as the boxes change. The right title button checks the title and sends the
 * bean to the add or the update request. The delete row opens a popup whose sure button sends the
 * bean's id to the delete request.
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
import android.widget.RadioButton;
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

public class OAApproveCreateDateActivity extends BaseActivity implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener{

	private TextView titleView;
	private EditText titleEdit;
	private RadioButton radioDate;
	private RadioButton radioDateTime;
	private CheckBox requireCheckBox;

	Intent resultIntent;
	private boolean isEdit;
	/**
	 * Derived from control in initData only to seed the widgets; each stays false when date_type
	 * or check holds a value other than 0 or 1.
	 */
	private boolean checked;
	private boolean dateTypeDateTime;
	private boolean dateTypeDate;
	private LinearLayout deleteControlLayout;
	/**
	 * In edit mode this is replaced by the parcel from the intent; otherwise it is a fresh bean
	 * whose type is filled from controlType on submit.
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
		setContentView(R.layout.oa_approve_create_date_activity);
		new TitleBar(this).setLeftText(R.string.back)
				.setRightTextRes(R.string.sure).setLeftClickListener(this)
				.setRightClickListener(this).getTitleBar();

	}

	@Override
	protected void initViews() {
		titleView = (TextView) findViewById(R.id.title_tv);
		titleEdit = (EditText) findViewById(R.id.date_title_edt);
		radioDate = (RadioButton) findViewById(R.id.radio_nyrsf);
		radioDateTime = (RadioButton) findViewById(R.id.radio_nyr);
		requireCheckBox = (CheckBox) findViewById(R.id.require_cb);
		deleteControlLayout = (LinearLayout) findViewById(R.id.date_delete_control_ll);
		deleteControlLayout.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		Intent intent = getIntent();

		control = new OAAddControlBean();

		// For a new control, extra:id carries its type, which is 0 when the extra is absent.
		controlType = intent.getIntExtra("extra:id", 0);
		isEdit = intent.getBooleanExtra("extra:is_edit", false);

		// Built before the mode branch so the request objects and popup exist for every click path
		// in both modes.
		initRequests();
		initDeleteDialog();
		
		if (isEdit) {
			control = (OAAddControlBean) intent
					.getParcelableExtra("extra:approve_create");
			deleteControlLayout.setVisibility(View.VISIBLE);
			titleView.setText(R.string.approve_create_edit_control);
			titleEdit.setText(control.title);
		} else {
			deleteControlLayout.setVisibility(View.GONE);
			titleView.setText(R.string.approve_create_add);
			// A new control starts with date_type 1 and as required.
			control.date_type = 1;
			control.check = 1;
		}

		// The listeners are attached before the setChecked calls below, so each state change those
		// calls cause also runs onCheckedChanged and writes the same value back into control.
		radioDate.setOnCheckedChangeListener(this);
		radioDateTime.setOnCheckedChangeListener(this);
		requireCheckBox.setOnCheckedChangeListener(this);
		
		// date_type 1 checks radioDate and 0 checks radioDateTime; any other value leaves both
		// unchecked, and on submit date_type then keeps that value.
		if (control.date_type == 1) {
			dateTypeDateTime = true;
		} else if (control.date_type == 0) {
			dateTypeDate = true;
		}
		
		if (control.check == 1) {
			checked = true;
		} else if (control.check == 0) {
			checked = false;
		}
		
		requireCheckBox.setChecked(checked);
		radioDate.setChecked(dateTypeDateTime);
		radioDateTime.setChecked(dateTypeDate);
		
	}

	private void initRequests() {
		addControlPresenter = new ControlAddRequest(
				new ApproveDateAddListener(this));
		editControlPresenter = new AddControlRequest(
				new ApproveDateUpdateListener(this));
		deleteControlPresenter = new ApproveDetailRequest(
				new ApproveDateDeleteListener(this));

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_tv:
			finish();
			break;
		case R.id.date_delete_control_ll:
			noticeTextView.setText("是否确认删除该控件？");
			deleteDialog.show(v);
			break;
		case R.id.cancel:
			deleteDialog.dismiss();
			break;
		case R.id.sure:
			resultIntent = new Intent();
			control.isDelete = true;

			// The popup is not dismissed here; only the id goes out, with isDelete already set on
			// the bean, and the reply goes to the delete listener.
			deleteControlPresenter.requestDetail(control.id);
			break;
		case R.id.right_tv:
			// Only a new control takes controlType; an edited one keeps the type from its parcel.
			if (!isEdit) {
				control.type = controlType;
			}
			// An empty title shows a toast and breaks out of the switch, so nothing is sent; a
			// title made only of spaces is not empty and passes.
			if (titleEdit.getText().toString().equals("")) {
				ToastUtils.show(this, "请输入控件名称");
				break;
			}
			
			control.title = titleEdit.getText().toString();
			
			// check and date_type are read again from the widgets, so the bean matches what is
			// shown at the moment of submit.
			if (requireCheckBox.isChecked()) {
				control.check = 1;
			} else {
				control.check = 0;
			}
			
			if (radioDate.isChecked()) {
				control.date_type = 1;
			} else if(radioDateTime.isChecked()){
				control.date_type = 0;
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
		// Only a radio becoming checked writes date_type, and its unchecked event is ignored, so
		// date_type follows whichever radio was checked last.
		switch (buttonView.getId()) {
			case R.id.radio_nyrsf:
				if (isChecked) {
					control.date_type = 1;
				}
				break;
			case R.id.radio_nyr:
				if (isChecked) {
					control.date_type = 0;
				}
				
				break;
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
	 * back to onClick; the notice text is set each time the popup opens.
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
		deleteView.setOnTouchListener(new ApproveDateTouchListener(this));

	}

}
