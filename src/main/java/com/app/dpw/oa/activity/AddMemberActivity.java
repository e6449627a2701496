/*
 * Confirms registration of a new member whose username and phone arrive as intent extras, lets the
 * user pick a department, and submits all three through MemberAddRequest. The request object is
 * created only when both extras are non-empty, so the complete button depends on initData having
 * found them. A successful add returns RESULT_OK to the caller, and errors are shown as a toast.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OADepartmentListBean;
import com.app.dpw.oa.request.MemberAddRequest;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

/**
 * 新成员注册
 */
public class AddMemberActivity extends BaseActivity implements View.OnClickListener, MemberAddRequest.Callback {

    private TextView phoneText;
    private TextView nameText;
    private LinearLayout departmentButton;
    private TextView departmentText;
    private String phone;

    private MemberAddRequest presenter;
    private String username;
    /**
     * Null until a department is picked; addMember receives it unchanged.
     */
    private String departmentId;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.oa_add_member_activity);
        new TitleBar(this).setLeftText(R.string.back).setLeftClickListener(this)
                .setTitleRes(R.string.add_members)
                .setRightTextRes(R.string.complete).setRightClickListener(this)
                .getTitleBar();
    }

    @Override
    protected void initViews() {
        nameText = (TextView) findViewById(R.id.member_tv_name);
        phoneText = (TextView) findViewById(R.id.member_tv_phone);
        departmentButton = (LinearLayout) findViewById(R.id.member_btn_department);
        departmentText = (TextView) findViewById(R.id.member_tv_department);
        departmentButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            username = extras.getString("extra:username");
            phone = extras.getString("extra:phone");
        }

        // Both values must be present for the screen to show them and build the request; otherwise
        // presenter stays null.
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(phone)) {
            nameText.setText(username);
            phoneText.setText(phone);
            presenter = new MemberAddRequest(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.right_tv:
                // Sends whatever departmentId holds at the moment, including null when no
                // department was chosen.
                presenter.addMember(phone, username, departmentId);
                break;
            case R.id.member_btn_department:
                // Request code 259 is matched in onActivityResult below.
                openActivityForResult(SelectDepartmentActivity.class, 259);
                break;
        }
    }

    @Override
    public void onMemberAdded() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onError(String message, int loadType) {
        ToastUtils.show(this, message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 259) {
            OADepartmentListBean bean = data.getParcelableExtra("extra:bean");
            // A null bean leaves the previous selection in place; an empty title keeps the old
            // label, but the id is still replaced.
            if (bean != null) {
                String name = bean.title;
                if (!TextUtils.isEmpty(name)) {
                    departmentText.setText(name);
                }
                departmentId = bean.id;
            }
        }
    }
}
