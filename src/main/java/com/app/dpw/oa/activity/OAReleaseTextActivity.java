/*
 * Submits a text record, with optional pictures and annexes, for the item whose id arrives as
 * "extra:id". The text must be non-empty after trimming. Pictures and annexes come from two upload
 * fragments added in initData. MeetingRecordRequest carries the submission, and onRecordSubmitted
 * toasts, returns RESULT_OK and closes.
 */
package com.app.dpw.oa.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAAnnexBean;
import com.app.dpw.oa.fragment.UploadAnnexFragment;
import com.app.dpw.oa.fragment.UploadPictureFragment;
import com.app.dpw.oa.request.MeetingRecordRequest;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 发布  文字  会议记录 填写
 */
public class OAReleaseTextActivity extends BaseFragmentActivity implements View.OnClickListener,
        MeetingRecordRequest.MeetingRecordCallback {
    private EditText contentEdit;
    private MeetingRecordRequest releasePresenter;
    /**
     * Id of the item the record belongs to. It is sent unchanged with every submission.
     */
    private String policyId;
    private FragmentManager fragmentManager;
    private UploadPictureFragment picturesFragment;
    private UploadAnnexFragment annexFragment;

    @Override
    protected void initContent(Bundle savedInstanceState, String beanJsonArrayName) {
        // The title bar is built right after setContentView because it needs the layout's title
        // views.
        setContentView(R.layout.oa_activity_release_text);
        initTitleBar();
    }

    private void initTitleBar() {
        new TitleBar(this)
                .setLeftText(R.string.back)
                .setLeftClickListener(this)
                .setTitleRes(R.string.fill_in_the_record)
                .setRightTextRes(R.string.publish)
                .setRightClickListener(this)
                .getTitleBar();
    }

    @Override
    protected void initViews() {
        contentEdit = (EditText)findViewById(R.id.et_content);
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        // Requires extras with "extra:id"; getExtras() returns null otherwise, and this line would
        // throw.
        policyId = extras.getString("extra:id");

        releasePresenter = new MeetingRecordRequest(this);
        fragmentManager = getSupportFragmentManager();
        // Each fragment gets its own transaction. Their contents are read only on publish, well
        // after the commits.
        picturesFragment = UploadPictureFragment.newInstance();
        FragmentTransaction pictureTransaction = fragmentManager.beginTransaction();
        pictureTransaction.add(R.id.policy_add_picture, picturesFragment).commit();
        annexFragment = UploadAnnexFragment.newInstance();
        FragmentTransaction annexTransaction = fragmentManager.beginTransaction();
        annexTransaction.add(R.id.policy_add_annex, annexFragment).commit();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.right_tv:
                String content = contentEdit.getText().toString().trim();
                // Whitespace-only input counts as empty, because the text is trimmed before the
                // check.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show(this, "请输入会议内容");
                    return;
                }
                ArrayList<String> pictures = picturesFragment.getPictures();
                ArrayList<OAAnnexBean> annexes = annexFragment.getAnnexes();
                // The fragments' current picture and annex lists are sent as they stand at the
                // moment of the tap.
                releasePresenter.submitMeetingRecord(policyId, content, pictures, annexes);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRecordSubmitted() {
        ToastUtils.show(this, "发布成功");
        // RESULT_OK lets the opening screen know a record was added.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onError(String error, int code) {
        // Errors only toast. The typed content stays so the user can retry.
        ToastUtils.show(this,""+error);
    }
}
