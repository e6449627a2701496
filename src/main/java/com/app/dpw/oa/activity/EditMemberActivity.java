/*
 * Edits one staff member passed in as a parcelable under "extra:bean". initData fills the name,
 * phone and department views from that bean and creates the update and delete requests. onClick
 * handles the title bar, the department picker and the delete dialog, and onActivityResult takes
 * the picked department back. The complete button sends an update through ContactUpdateRequest. A
 * successful update or the record callback sets RESULT_OK and finishes, while failures only show a
 * toast.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OADepartmentListBean;
import com.app.dpw.oa.bean.OAMemberListBean;
import com.app.dpw.oa.request.ApproveRecordRequest;
import com.app.dpw.oa.request.ContactUpdateRequest;
import com.app.library.utils.DialogUtils;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

public class EditMemberActivity extends BaseActivity implements View.OnClickListener,
		ApproveRecordRequest.ApproveRecordListener,
		ContactUpdateRequest.ContactUpdateListener {

	/**
	 * Created in initData only when a member bean arrives; it reports back through onRecordDone
	 * and onRecordFailed.
	 */
	ApproveRecordRequest memberDeleter;
	private ContactUpdateRequest memberEditor;
	private TextView nameView;
	private TextView phoneView;
	private TextView departmentView;
	/**
	 * Department id sent with the update; it starts as the member's own, is replaced by the picker
	 * result, and is set to null when the picker returns no bean.
	 */
	private String departmentId;

	OAMemberListBean member;

	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		setContentView(R.layout.oa_edit_member_activity);
		new TitleBar(this).setLeftText(R.string.back)
				.setLeftClickListener(this).setTitleRes(R.string.edit_member)
				.setRightTextRes(R.string.complete)
				.setRightClickListener(this).getTitleBar();
	}

	@Override
	protected void initViews() {
		nameView = (TextView) findViewById(R.id.member_tv_name);
		phoneView = (TextView) findViewById(R.id.member_tv_phone);
		departmentView = (TextView) findViewById(R.id.member_tv_department);
		findViewById(R.id.member_btn_department).setOnClickListener(this);
		findViewById(R.id.member_btn_delete).setOnClickListener(this);
	}

	@Override
	protected void initData() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			this.member = (OAMemberListBean) bundle
					.getParcelable("extra:bean");
		}
		if (this.member != null) {
			// Null or empty bean values are shown as empty text.
			nameView.setText(TextUtils.isEmpty(this.member.name) ? ""
					: this.member.name);
			phoneView.setText(TextUtils.isEmpty(this.member.phone) ? ""
					: this.member.phone);
			departmentId = this.member.department_id;
			departmentView
					.setText(TextUtils.isEmpty(this.member.department_title) ? ""
							: this.member.department_title);
			memberEditor = new ContactUpdateRequest(this);
			memberDeleter = new ApproveRecordRequest(this);
		}
	}

	@Override
	public void onClick(View v) {
		Bundle bundle;
		switch (v.getId()) {
		case R.id.left_tv:
			finish();
			break;
		case R.id.right_tv:
			// Sends the member's id, name and phone as they were passed in, together with
			// departmentId as it stands after any picker result.
			this.memberEditor.requestUpdateContact(this.member.id,
					this.member.name, this.member.phone, this.departmentId);
			break;
		case R.id.member_btn_department:
			bundle = new Bundle();
			bundle.putString("extra:department", this.member.department_title);
			// Request code 259 routes the picked department back to onActivityResult.
			this.openActivityForResultWithBundle(SelectDepartment2Activity.class, bundle, 259);
			break;
		case R.id.member_btn_delete:
			this.showDeleteDialog();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker leaves the current department and its label untouched.
		if (resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {
		case 259:
			OADepartmentListBean departent = data
					.getParcelableExtra("extra:bean");
			if (departent != null) {
				String title = departent.title;
				// An empty title keeps the old label on screen even though the id is still
				// replaced.
				if (!TextUtils.isEmpty(title)) {
					departmentView.setText(title);
				}
				departmentId = departent.id;
			} else {
				departmentId = null;
				departmentView.setText("");
			}
			break;
		}
	}

	@Override
	public void onRecordDone() {
		// RESULT_OK tells the opening screen that something changed, so it can reload its list.
		this.setResult(RESULT_OK);
		this.finish();
	}

	@Override
	public void onRecordFailed(String message, int errorCode) {
		ToastUtils.show(this, message);
	}

	@Override
	public void onContactUpdated() {
		this.setResult(RESULT_OK);
		this.finish();
	}

	@Override
	public void onError(String message, int errorCode) {
		ToastUtils.show(this, message);
	}

	private void showDeleteDialog() {
		// The confirm and cancel handlers are separate listener classes, each given this activity.
		new DialogUtils.AlertDialogBuilder(this).setTitle("提醒")
				.setMessage("是否删除" + this.member.name)
				.setPositiveButton("确定", new ConfirmDeleteListener(this))
				.setNegativeButton("取消", new CancelDeleteListener(this)).create().show();
	}
}
