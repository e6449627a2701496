/*
 * Collects a new department's name, parent department and leader, then submits them through
 * DepartmentAddRequest. Its callbacks either close the screen with RESULT_OK or show the error as
 * a toast. The parent and leader come back from SelectDepartmentActivity and SelectChargeActivity
 * through onActivityResult, told apart by request codes 259 and 263. They are held in fields until
 * the complete button sends them. A caller may preset the parent through intent extras, and a
 * nonzero preset parent locks the parent button.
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
import com.app.dpw.oa.bean.OADepartmentListBean;
import com.app.dpw.oa.bean.OAMemberListBean;
import com.app.dpw.oa.request.DepartmentAddRequest;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

/**
 * 新增部门
 */
public class AddDepartmentActivity extends BaseActivity implements View.OnClickListener, DepartmentAddRequest.Callback {

    private EditText nameEdit;
    private LinearLayout parentButton;
    private TextView parentText;
    private LinearLayout leaderButton;
    private TextView leaderText;
    private DepartmentAddRequest presenter;

    /**
     * Stays 0 unless an extra or a picked department sets it; it is sent as a string, so an unset
     * parent goes out as "0".
     */
    private int parentId;
    private String parentName;
    /**
     * Null until a leader is picked, then passed to addDepartment unchanged.
     */
    private String leaderId;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.oa_add_department_activity_);
        new TitleBar(this).setLeftText(R.string.back).setLeftClickListener(this)
                .setTitleRes(R.string.add_department)
                .setRightTextRes(R.string.complete).setRightClickListener(this)
                .getTitleBar();
    }

    @Override
    protected void initViews() {
        nameEdit = (EditText) findViewById(R.id.department_et_name);

        parentButton = (LinearLayout) findViewById(R.id.department_btn_parent);
        parentButton.setOnClickListener(this);

        parentText = (TextView) findViewById(R.id.department_tv_parent);
        leaderButton = (LinearLayout) findViewById(R.id.department_btn_leader);
        leaderButton.setOnClickListener(this);

        leaderText = (TextView) findViewById(R.id.department_tv_leader);
    }

    @Override
    protected void initData() {
        // Reads views assigned in initViews, so that must already have run.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            parentId = extras.getInt("extra:parent_id");
            parentName = extras.getString("extra:parent_name");

            // A caller that passes a real parent id fixes the parent; only 0, which getInt also
            // returns for a missing key, lets the user choose one.
            if (parentId == 0) {
                parentButton.setClickable(true);
            } else {
                parentButton.setClickable(false);
            }

            if (!TextUtils.isEmpty(parentName)) {
                parentText.setText(parentName);
            }
        }
        presenter = new DepartmentAddRequest(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.right_tv: {// 添加部门
                String s = nameEdit.getText().toString().trim();

                // An empty or all-space name sends nothing and shows no message.
                if (!TextUtils.isEmpty(s)) {
                    presenter.addDepartment(s, "" + parentId, leaderId);
                }
            }
                break;
            case R.id.department_btn_parent: {// 选择上级部门
                Bundle bundle = new Bundle();
                // Index 1 goes to the department picker, whose result is matched by request code
                // 259 in onActivityResult.
                bundle.putInt("extra:index", 1);
                openActivityForResultWithBundle(SelectDepartmentActivity.class, bundle, 259);
            }
                break;
            case R.id.department_btn_leader:// 选择部门负责人
                openActivityForResult(SelectChargeActivity.class, 263);
                break;
        }
    }

    @Override
    public void onDepartmentAdded() {// 添加部门成功
        ToastUtils.show(this, "部门添加成功");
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
        // A cancelled picker leaves the previous parent and leader as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 259: {
                    OADepartmentListBean bean = data.getParcelableExtra("extra:bean");
                    // The bean holds its id as a string, converted here so it can later be resent
                    // as "" + parentId.
                    parentId = Integer.valueOf(bean.id);
                    parentName = bean.title;
                    parentText.setText(TextUtils.isEmpty(parentName) ? "" : parentName);
                }
                    break;
                case 263:
                    OAMemberListBean bean = data.getParcelableExtra("extra:bean");
                    leaderId = bean.id;
                    leaderText.setText(TextUtils.isEmpty(bean.name) ? "" : bean.name);
                    break;
            }
        }
    }
}
