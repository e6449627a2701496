/*
 * Edits one department's name and leader, or deletes it, and reports success to the caller with
 * RESULT_OK. The department arrives as a DepartmentListBean under extra:bean and fills the form.
 * Picking a leader goes through SelectChargeActivity and replaces leaderId. Confirm sends the id,
 * the trimmed name and leaderId through TaskUpdateRequest, and its onUpdated callback closes the
 * screen. Delete first shows a confirmation dialog, and ApproveActionRequest's onActionDone
 * callback closes the screen the same way.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAMemberListBean;
import com.app.dpw.oa.request.ApproveActionRequest;
import com.app.dpw.oa.request.TaskUpdateRequest;
import com.app.dpw.oa.widget.tree.DepartmentListBean;
import com.app.library.utils.DialogUtils;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

public class DepartmentSetActivity extends BaseActivity implements View.OnClickListener, ApproveActionRequest.ApproveActionListener, TaskUpdateRequest.TaskUpdateListener {

    private EditText nameEdit;
    private TextView parentText;
    private LinearLayout leaderLayout;
    private TextView leaderText;
    private TextView deleteButton;
    private DepartmentListBean department;
    ApproveActionRequest deletePresenter;
    private TaskUpdateRequest updatePresenter;
    /**
     * Stays 0 when no bean was passed in.
     */
    int departmentId;
    /**
     * Starts as the department's current charger id. It is sent unchanged if the user never picks
     * a new leader.
     */
    private String leaderId;

    @Override
    protected void initContent(Bundle savedState, String title) {
        setContentView(R.layout.oa_department_set_activity);
        new TitleBar(this).setLeftText(R.string.back).setLeftClickListener(this)
                .setTitleRes(R.string.department_set)
                .setRightTextRes(R.string.complete).setRightClickListener(this)
                .getTitleBar();
    }

    @Override
    protected void initViews() {
        nameEdit = (EditText) findViewById(R.id.department_et_name);
        parentText = (TextView) findViewById(R.id.department_tv_parent);
        leaderLayout = (LinearLayout) findViewById(R.id.department_btn_leader);
        leaderLayout.setOnClickListener(this);
        leaderText = (TextView) findViewById(R.id.department_tv_leader);
        deleteButton = (TextView) findViewById(R.id.department_btn_delete);
        deleteButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            department = (DepartmentListBean) bundle.getParcelable("extra:bean");
            if (department != null) {
                departmentId = department.id;
                leaderId = department.chargerId;
                String text = department.title;
                if (!TextUtils.isEmpty(text)) {
                    nameEdit.setText(text);
                    nameEdit.setSelection(text.length());
                }
                text = department.charger;
                if (!TextUtils.isEmpty(text))
                    leaderText.setText(text);
                // A parentId of 0 marks a top-level department, so a fixed label is shown instead
                // of parentName.
                if (department.parentId == 0)
                    parentText.setText("顶级部门");
                else {
                    text = department.parentName;
                    if (!TextUtils.isEmpty(text))
                        parentText.setText(text);
                }
            }
            // Both requests are only created when the intent carries extras.
            updatePresenter = new TaskUpdateRequest(this);
            deletePresenter = new ApproveActionRequest(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.right_tv:
                // The name is trimmed first, so a name of only spaces is rejected like an empty
                // one.
                String text = nameEdit.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.show(this, "部门名称不能为空");
                } else {
                    updatePresenter.requestUpdateTask(String.valueOf(departmentId),text,leaderId);
                }
                break;
            case R.id.department_btn_leader:
                // Request code 263 is the one onActivityResult reads the chosen member for.
                openActivityForResult(SelectChargeActivity.class, 263);
                break;
            case R.id.department_btn_delete:
                confirmDelete();
                break;
        }
    }

    private void confirmDelete() {
        new DialogUtils.AlertDialogBuilder(this)
                .setMessage("确定要删除该部门吗？")
                .setPositiveButton(R.string.yes, new DepartmentSetConfirmListener(this))
                .setNegativeButton(R.string.cancel, new DepartmentSetCancelListener(this))
                .create()
                .show();
    }

    @Override
    public void onActionDone() {
        // Both success callbacks return RESULT_OK with no data, so the caller cannot tell an
        // update from a delete. DepartmentListActivity reloads in either case.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onActionFailed(String text, int code) {
        ToastUtils.show(this, text);
    }

    @Override
    public void onUpdated() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onError(String text, int code) {
        ToastUtils.show(this, text);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 263:
                    // Expects the chosen OAMemberListBean under extra:bean. An empty name clears
                    // the leader text, while leaderId still takes the new id.
                    OAMemberListBean bean = data.getParcelableExtra("extra:bean");
                    leaderId = bean.id;
                    leaderText.setText(TextUtils.isEmpty(bean.name) ? "" : bean.name);
                    break;
            }
        }
    }
}
