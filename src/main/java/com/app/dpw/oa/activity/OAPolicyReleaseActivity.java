/*
 * Publishes a new policy. The title and content come from the edit texts, and the pictures and
 * annexes come from two upload fragments; all of them go to the release request, and success
 * returns RESULT_OK. The int extra "extra:title" chooses the title bar: 3 uses the company-policy
 * title resource, and 4 uses a literal title. Any other value, or missing extras, leaves the title
 * bar unconfigured, including its back and publish click listeners.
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
import com.app.dpw.oa.request.PolicyReleasePresenter;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 公司制度——发布
 * 社团章程——发布
 */
public class OAPolicyReleaseActivity extends BaseFragmentActivity implements View.OnClickListener,
        PolicyReleasePresenter.PolicyReleaseCallback {
    private EditText titleEdit;
    private EditText contentEdit;

    private PolicyReleasePresenter releasePresenter;

    private UploadPictureFragment picturesFragment;
    private UploadAnnexFragment annexFragment;
    private FragmentManager fragmentManager;

    private TitleBar titleBar;
    /**
     * Read once in initData. Apart from the title bar setup it does not change the submitted data.
     */
    private int releaseType;

    @Override
    protected void initContent(Bundle savedInstanceState, String beanJsonArrayName) {
        setContentView(R.layout.oa_activity_policy_release);
    }

    @Override
    protected void initViews() {
        titleEdit = (EditText) findViewById(R.id.policy_title);
        contentEdit = (EditText) findViewById(R.id.policy_content);
    }

    @Override
    protected void initData() {
        titleBar = new TitleBar(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getInt returns 0 when the key is absent, and 0 matches neither branch below.
            releaseType = extras.getInt("extra:title");
            if (releaseType == 3) {
                titleBar.setLeftText(R.string.back)
                        .setLeftClickListener(this)
                        .setTitleRes(R.string.company_policy)
                        .setRightTextRes(R.string.publish)
                        .setRightClickListener(this)
                        .getTitleBar();
            }
            else if (releaseType == 4) {
                titleBar.setLeftText(R.string.back)
                        .setLeftClickListener(this)
                        .setTitle("社团章程")
                        .setRightTextRes(R.string.publish)
                        .setRightClickListener(this)
                        .getTitleBar();
            }
        }



        // The fragments are added after the title bar setup, each in its own transaction, into the
        // policy_add_picture and policy_add_annex containers.
        fragmentManager = getSupportFragmentManager();
        picturesFragment = UploadPictureFragment.newInstance();
        FragmentTransaction pictureTransaction = fragmentManager.beginTransaction();
        pictureTransaction.add(R.id.policy_add_picture, picturesFragment).commit();
        annexFragment = UploadAnnexFragment.newInstance();
        FragmentTransaction annexTransaction = fragmentManager.beginTransaction();
        annexTransaction.add(R.id.policy_add_annex, annexFragment).commit();

        releasePresenter = new PolicyReleasePresenter(this);

    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.right_tv:
                // The trimmed title and content must both be non-empty. The title is checked
                // first, and either failure returns after a toast without calling the presenter.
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
                // Only the text, pictures and annexes are sent; releaseType is not passed to the
                // presenter.
                releasePresenter.releasePolicy(title, content, pictures, annexes);
                break;
            default:
                break;
        }
    }

    @Override
    public void onReleased() {
        // Shows a fixed success toast, then RESULT_OK tells the opener, for example
        // OAPolicyManageActivity's request 256, to reload.
        ToastUtils.show(this, "发布成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onError(String error, int code) {
        ToastUtils.show(this,""+error);
    }
}
