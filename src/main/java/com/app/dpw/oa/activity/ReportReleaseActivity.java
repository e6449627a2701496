/*
 * Composes a new report from a title, a body, pictures and annexes collected by two upload
 * fragments, and receivers picked in an OAAddAvatarFragment. Publishing checks the title, the
 * content and the receivers in that order and shows a toast for the first one missing. When all
 * three are present, everything goes to ReportPublishPresenter. On success the screen returns
 * RESULT_OK, which makes ReportActivity reload its list from page 1.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAAnnexBean;
import com.app.dpw.oa.bean.OAMemberListBean;
import com.app.dpw.oa.fragment.OAAddAvatarFragment;
import com.app.dpw.oa.fragment.UploadAnnexFragment;
import com.app.dpw.oa.fragment.UploadPictureFragment;
import com.app.dpw.oa.request.ReportPublishPresenter;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 汇报发布
 */
public class ReportReleaseActivity extends BaseFragmentActivity implements View.OnClickListener,
        ReportPublishPresenter.ReportPublishView {

    private EditText titleView, contentView;

    private UploadPictureFragment picturesFragment;

    private UploadAnnexFragment annexFragment;

    private ReportPublishPresenter presenter;

    private FragmentManager fragmentManager;

    /**
     * Indexed by the order given to addRangeFragment; getReceiverIds(0) reads the receiver picker
     * stored at index 0.
     */
    private ArrayList<OAAddAvatarFragment> rangeFragments;

    @Override
    protected void initContent(Bundle savedInstanceState, String container) {
        setContentView(R.layout.oa_report_release_activity);
        new TitleBar(this).setLeftText(R.string.back).setLeftClickListener(this).setTitleRes(R.string.new_report).setRightTextRes(R.string.publish)
                .setRightClickListener(this).getTitleBar();
    }

    @Override
    protected void initViews() {
        titleView = (EditText) findViewById(R.id.report_et_title);
        contentView = (EditText) findViewById(R.id.report_et_content);
    }

    @Override
    protected void initData() {
        fragmentManager = getSupportFragmentManager();

        picturesFragment = UploadPictureFragment.newInstance();
        fragmentManager.beginTransaction().add(R.id.announcement_add_picture, picturesFragment).commit();

        annexFragment = UploadAnnexFragment.newInstance();
        fragmentManager.beginTransaction().add(R.id.announcement_add_annex, annexFragment).commit();

        presenter = new ReportPublishPresenter(this);

        rangeFragments = new ArrayList<OAAddAvatarFragment>();
        // The single receiver picker goes in at order 0 with radio false.
        addRangeFragment(0, R.id.range_receiver, R.string.receiver, false);
    }

    /**
     * The fragment is appended and then fetched back by order, so order must equal the list's
     * current size: calls start at 0 and rise by one. The title and radio flag reach the fragment
     * through its bundle, and "extra:is_self" is always false.
     */
    private void addRangeFragment(int order, int containerId, int titleId, boolean radio) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("extra:title", getString(titleId));
        bundle.putBoolean("extra:radio", radio);
        bundle.putBoolean("extra:is_self", false);
        rangeFragments.add(OAAddAvatarFragment.newInstance(bundle));
        transaction.add(containerId, rangeFragments.get(order));
        transaction.commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.right_tv:
                String title = titleView.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.show(this, R.string.please_enter_a_title);
                } else {
                    String content = contentView.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.show(this, R.string.please_enter_the_content);
                    } else {
                        // A null result means no receivers are picked, which stops publishing with
                        // a toast.
                        String receiverIds = getReceiverIds(0);
                        if (TextUtils.isEmpty(receiverIds)) {
                            ToastUtils.show(this, "请添加接收人");
                            return;
                        }
                        ArrayList<String> pictures = picturesFragment.getPictures();
                        ArrayList<OAAnnexBean> annexes = annexFragment.getAnnexes();
                        // The receivers go as one comma-separated id string, and the fourth
                        // argument is passed as null.
                        presenter.publish(title, content, receiverIds, null, pictures, annexes);
                    }
                }
                break;
        }
    }

    /**
     * Joins the picked members' ids with commas and drops the trailing comma; returns null when
     * the picker gives null or no members. Example: ids 3 and 7 build "3,7," and the method
     * returns "3,7".
     */
    private String getReceiverIds(int order) {

        ArrayList<OAMemberListBean> reslut = rangeFragments.get(order).getMembers();
        if (reslut == null || reslut.size() == 0) {
            return null;
        }
        StringBuffer s = new StringBuffer();
        for (int i = 0; i < reslut.size(); i++) {
            s.append(reslut.get(i).id).append(",");
        }
        s.substring(0, s.length() - 1);
        // Cutting at the buffer length minus one removes the final comma added by the loop.
        return s.toString().trim().substring(0, s.length() - 1);
    }

    @Override
    public void onPublished() {
        ToastUtils.show(this, "发布成功");
        // ReportActivity started this screen with request code 256 and reloads from page 1 on
        // RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showError(String message, int status) {
        ToastUtils.show(this, "" + message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
