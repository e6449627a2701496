/*
 * Edits an existing policy. It loads the policy by id to prefill the title, content and date, and
 * hosts picture and annex upload fragments. Saving requires a non-empty trimmed title and content,
 * then sends them, with the fragments' current pictures and annexes, through the edit request. The
 * delete button sends the id through the delete request. On success the screen toasts, returns
 * RESULT_OK and closes; errors only toast.
 */
package com.app.dpw.oa.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAAnnexBean;
import com.app.dpw.oa.bean.OAPolicyDetailsBean;
import com.app.dpw.oa.fragment.UploadAnnexFragment;
import com.app.dpw.oa.fragment.UploadPictureFragment;
import com.app.dpw.oa.request.PolicyDeleteRequest;
import com.app.dpw.oa.request.PolicyDetailsRequest;
import com.app.dpw.oa.request.PolicyEditPresenter;
import com.app.dpw.oa.util.DateUtils;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 公司制度——编辑
 */
public class OAPolicyEditActivity extends BaseFragmentActivity implements View.OnClickListener,
        PolicyDeleteRequest.PolicyDeleteCallback, PolicyDetailsRequest.PolicyDetailsCallback,
        PolicyEditPresenter.PolicyEditCallback {
    private EditText titleEdit;
    private EditText contentEdit;
    private TextView timeView;
    private TextView deleteButton;

    private PolicyDetailsRequest detailsPresenter;
    private PolicyEditPresenter editPresenter;
    private PolicyDeleteRequest deletePresenter;

    private String policyId;

    /**
     * Added in initData into the policy_add_picture and policy_add_annex containers. The save
     * handler reads their current selections.
     */
    private UploadPictureFragment picturesFragment;
    private UploadAnnexFragment annexFragment;
    private FragmentManager fragmentManager;


    @Override
    protected void initContent(Bundle savedInstanceState, String beanJsonArrayName) {
        setContentView(R.layout.oa_activity_policy_edit);
        initTitleBar();
    }

    private void initTitleBar() {
        new TitleBar(this)
                .setLeftText(R.string.back)
                .setLeftClickListener(this)
                .setTitleRes(R.string.company_system_editor)
                .setRightTextRes(R.string.save)
                .setRightClickListener(this)
                .getTitleBar();
    }

    @Override
    protected void initViews() {
        titleEdit = (EditText) findViewById(R.id.policy_title);
        contentEdit = (EditText) findViewById(R.id.policy_content);
        timeView = (TextView) findViewById(R.id.policy_time);
        deleteButton = (TextView) findViewById(R.id.policy_btn_delete);
        deleteButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The two fragments are added in separate transactions. commit() is asynchronous, and they
        // are read only later, when save is tapped.
        fragmentManager = getSupportFragmentManager();
        picturesFragment = UploadPictureFragment.newInstance();
        FragmentTransaction pictureTransaction = fragmentManager.beginTransaction();
        pictureTransaction.add(R.id.policy_add_picture, picturesFragment).commit();
        annexFragment = UploadAnnexFragment.newInstance();
        FragmentTransaction annexTransaction = fragmentManager.beginTransaction();
        annexTransaction.add(R.id.policy_add_annex, annexFragment).commit();

        Bundle bundle = getIntent().getExtras();
        // Requires a "extra:id" extra; without extras, getExtras() is null and this line throws.
        policyId = bundle.getString("extra:id");
        detailsPresenter = new PolicyDetailsRequest(this);
        detailsPresenter.requestPolicyDetails(policyId);

        editPresenter = new PolicyEditPresenter(this);
        deletePresenter = new PolicyDeleteRequest(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.right_tv:
                // Validation runs in order, title then content. The first empty field shows its
                // toast, and the handler returns without sending anything.
                String title = titleEdit.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.show(this, R.string.please_enter_a_title);
                    return;
                }
                String content = contentEdit.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show(this, R.string.please_enter_the_content);
                    return;
                }
                ArrayList<String> pictures = picturesFragment.getPictures();
                ArrayList<OAAnnexBean> annexes = annexFragment.getAnnexes();
                // The policy id identifies the record to update. The pictures and annexes are
                // whatever the fragments hold at the moment of the tap.
                editPresenter.submitPolicyEdit(policyId, title, content, pictures, annexes);
                break;
            case R.id.policy_btn_delete:
                // Deletion runs immediately, with no confirmation step in this handler.
                deletePresenter.deletePolicy(policyId);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPolicyDetailsLoaded(OAPolicyDetailsBean policyBean) {
        String title = policyBean.title;
        // Empty server values leave the field untouched. Non-empty ones are set with the cursor
        // placed at the end.
        if (!TextUtils.isEmpty(title)) {
            titleEdit.setText(title);
            titleEdit.setSelection(title.length());
        }
        String content = policyBean.content;
        if (!TextUtils.isEmpty(content)) {

            contentEdit.setText(content);
            contentEdit.setSelection(content.length());
        }
        timeView.setText(DateUtils.formatSeconds(policyBean.time, "yyyy.MM.dd"));

    }

    @Override
    public void onPaySuccess() {
        ToastUtils.show(this, "操作成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onError(String error, int code) {
        // Concatenating with "" turns a null error into the text "null" instead of passing null to
        // the toast.
        ToastUtils.show(this, ""+error);
    }
}
