package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.ApproveDataAdapter;
import com.app.dpw.oa.adapter.ApproveResultAdapter;
import com.app.dpw.oa.bean.ApproveListBean;
import com.app.dpw.oa.bean.OAAnnexBean;
import com.app.dpw.oa.bean.OAApproveDetailsBean;
import com.app.dpw.oa.bean.OAApproveDetailsCheckerBean;
import com.app.dpw.oa.bean.OAApproveListBean;
import com.app.dpw.oa.request.ApproveAuditRequest;
import com.app.dpw.oa.request.ApproveDetailsRequest;
import com.app.dpw.oa.util.AnnexOpener;
import com.app.dpw.oa.util.ImageLoaderUtils;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.BottomPopupWindow;
import com.app.dpw.widget.UnScrollListView;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

/**
 * 审批详情: who applied, the form's data, each approver's result, and, for an approval waiting
 * for my decision ("extra:status"), the agree and refuse buttons (operations "1139" and "1137").
 * The approval comes as "extra:bean" (a row of either approval list) or as "extra:id"; a decision
 * ends the screen with RESULT_OK so the list reloads.
 */
public class ApproveDetailsActivity extends BaseActivity implements View.OnClickListener,
        ApproveDetailsRequest.ApproveDetailsListener, ApproveAuditRequest.ApproveAuditListener,
        ApproveDataAdapter.AnnexSelectCallback {

    private ImageView avatarView;
    private TextView nameView;
    private TextView departmentView;
    private TextView statusView;
    private View actionLayout;
    private ApproveDataAdapter dataAdapter;
    private ApproveResultAdapter resultAdapter;

    /** asks for the reason of a refusal */
    BottomPopupWindow refusePopup;
    private EditText reasonEdit;
    /** confirms an agreement */
    BottomPopupWindow agreePopup;

    private String approveId;
    private ApproveAuditRequest auditRequest;

    @Override
    protected void initContent(Bundle savedInstanceState, String viewTag) {
        setContentView(R.layout.oa_activity_approve_details);
    }

    @Override
    protected void initViews() {
        avatarView = (ImageView) findViewById(R.id.approve_iv_avatar);
        nameView = (TextView) findViewById(R.id.approve_tv_name);
        departmentView = (TextView) findViewById(R.id.approve_tv_department);
        statusView = (TextView) findViewById(R.id.approve_tv_status);
        actionLayout = findViewById(R.id.approve_layout_action);
        findViewById(R.id.approve_btn_agree).setOnClickListener(this);
        findViewById(R.id.approve_btn_refuse).setOnClickListener(this);
        dataAdapter = new ApproveDataAdapter(this);
        dataAdapter.setAnnexCallback(this);
        ((UnScrollListView) findViewById(R.id.approve_data_list)).setAdapter(dataAdapter);
        resultAdapter = new ApproveResultAdapter(this);
        ((UnScrollListView) findViewById(R.id.approve_result_list)).setAdapter(resultAdapter);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        String title = null;
        boolean mine = false;
        if (bundle != null) {
            mine = bundle.getBoolean("extra:status");
            Parcelable bean = bundle.getParcelable("extra:bean");
            if (bean instanceof ApproveListBean) {
                approveId = ((ApproveListBean) bean).id;
                title = ((ApproveListBean) bean).title;
            } else if (bean instanceof OAApproveListBean) {
                approveId = ((OAApproveListBean) bean).id;
                title = ((OAApproveListBean) bean).title;
            } else {
                approveId = bundle.getString("extra:id");
                title = bundle.getString("extra:title");
            }
        }
        new TitleBar(this).setLeftText(R.string.back).setLeftClickListener(this)
                .setTitle(TextUtils.isEmpty(title) ? getString(R.string.approval) : title).getTitleBar();
        actionLayout.setVisibility(mine ? View.VISIBLE : View.GONE);
        initPopups();
        auditRequest = new ApproveAuditRequest(this);
        new ApproveDetailsRequest(this).requestDetail(approveId);
    }

    private void initPopups() {
        View refuseView = LayoutInflater.from(this).inflate(R.layout.oa_item_approve_refuse, null);
        ((TextView) refuseView.findViewById(R.id.operate_title)).setText("拒绝理由");
        reasonEdit = (EditText) refuseView.findViewById(R.id.edit_refuse_reason);
        refuseView.findViewById(R.id.cancel).setOnClickListener(new RefuseCancelListener());
        refuseView.findViewById(R.id.sure).setOnClickListener(new RefuseSureListener());
        refuseView.setOnTouchListener(new ApproveDetailsTouchListener(this));
        refusePopup = new BottomPopupWindow(this, refuseView);

        View agreeView = LayoutInflater.from(this).inflate(R.layout.oa_item_approve_refuse, null);
        ((TextView) agreeView.findViewById(R.id.operate_title)).setText("确定同意该审批?");
        agreeView.findViewById(R.id.edit_refuse_reason).setVisibility(View.GONE);
        agreeView.findViewById(R.id.cancel).setOnClickListener(new AgreeCancelListener());
        agreeView.findViewById(R.id.sure).setOnClickListener(new AgreeSureListener());
        agreeView.setOnTouchListener(new ApproveAgreeTouchListener(this));
        agreePopup = new BottomPopupWindow(this, agreeView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.approve_btn_agree:
                agreePopup.show(v);
                break;
            case R.id.approve_btn_refuse:
                refusePopup.show(v);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDetailLoaded(OAApproveDetailsBean bean) {
        ImageLoaderUtils.displayImage(bean.avatar, avatarView);
        nameView.setText(TextUtils.isEmpty(bean.member_name) ? "" : bean.member_name);
        departmentView.setText(TextUtils.isEmpty(bean.department) ? "" : bean.department);
        statusView.setText(statusText(bean.status));
        for (OAApproveDetailsCheckerBean checker : bean.checker) {
            checker.text = statusText(checker.status);
            checker.color = checker.status == 1 ? 1 : checker.status == 2 ? 3 : checker.status == 3 ? 2 : 4;
        }
        dataAdapter.setItems(bean.data);
        resultAdapter.setItems(bean.checker);
    }

    /**
     * 0 waiting, 1 agreed, 2 refused, 3 passed on.
     */
    private String statusText(int status) {
        switch (status) {
            case 1:
                return "审批完成(同意)";
            case 2:
                return "审批完成(拒绝)";
            case 3:
                return "审批完成(转交)";
            default:
                return "等待审批";
        }
    }

    @Override
    public void onDetailError(String error, int status) {
        ToastUtils.show(this, error);
    }

    @Override
    public void onAudited() {
        ToastUtils.show(this, "审批成功");
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onError(String error, int status) {
        ToastUtils.show(this, error);
    }

    @Override
    public void onAnnexSelected(OAAnnexBean attachment) {
        AnnexOpener.getInstance(this).open(attachment.name, attachment.url);
    }

    private class RefuseSureListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            String reason = reasonEdit.getText().toString().trim();
            if (TextUtils.isEmpty(reason)) {
                ToastUtils.show(ApproveDetailsActivity.this, "请输入拒绝理由");
                return;
            }
            refusePopup.dismiss();
            auditRequest.submitAudit(approveId, "2", reason, null);
        }
    }

    private class RefuseCancelListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            refusePopup.dismiss();
        }
    }

    private class AgreeSureListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            agreePopup.dismiss();
            auditRequest.submitAudit(approveId, "1", null, null);
        }
    }

    private class AgreeCancelListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            agreePopup.dismiss();
        }
    }
}
