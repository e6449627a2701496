/*
 * Publishes an announcement with a title, content, optional target departments, pictures and
 * attachments through NoticeSubmitRequest. Pictures and attachments are held by two child
 * fragments added in initData and read only at publish time. The department choice arrives from
 * OAMultipleChoiceDepartmentActivity under request code 259 and is stored as a comma-joined id
 * string. Title and content must be non-empty after trimming before anything is sent, and success
 * returns RESULT_OK, which AnnouncementActivity uses to reload its list.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAAnnexBean;
import com.app.dpw.oa.bean.OADepartmentListBean;
import com.app.dpw.oa.fragment.UploadAnnexFragment;
import com.app.dpw.oa.fragment.UploadPictureFragment;
import com.app.dpw.oa.request.NoticeSubmitRequest;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 发布公告
 */
public class AnnouncementReleaseActivity extends BaseFragmentActivity implements View.OnClickListener, NoticeSubmitRequest.NoticeSubmitListener {

    private EditText titleEdit;
    private EditText contentEdit;
    private TextView departmentText;

    private UploadPictureFragment pictureFragment;
    private UploadAnnexFragment annexFragment;
    private NoticeSubmitRequest presenter;

    // 选择的部门ID,多个部门以逗号分隔
    private String departmentIds = null;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.oa_announcement_release_activity);

        new TitleBar(this).setLeftText(R.string.back).setLeftClickListener(this)
                .setTitleRes(R.string.new_announcement)
                .setRightTextRes(R.string.publish).setRightClickListener(this)
                .getTitleBar();
    }

    @Override
    protected void initViews() {
        titleEdit = (EditText) findViewById(R.id.announcement_et_title);
        contentEdit = (EditText) findViewById(R.id.announcement_et_content);
        findViewById(R.id.announcement_btn_department).setOnClickListener(this);
        departmentText = (TextView) findViewById(R.id.announcement_tv_department);

    }

    @Override
    protected void initData() {
        // The publish handler reads pictureFragment and annexFragment, so both must be created
        // here before the publish button is used.
        pictureFragment = UploadPictureFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.announcement_add_picture, pictureFragment)
                .commit();

        annexFragment = UploadAnnexFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.announcement_add_annex, annexFragment)
                .commit();

        presenter = new NoticeSubmitRequest(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.right_tv:
                String title = titleEdit.getText().toString().trim();
                // Each check returns early with its own toast, so the title is checked before the
                // content.
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.showRes(this, R.string.please_enter_a_title);
                    return;
                }
                String content = contentEdit.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showRes(this, R.string.please_enter_the_content);
                    return;
                }

                // 获取图片列表
                ArrayList<String> pictures = pictureFragment.getPictures();
                // 获取附件列表
                ArrayList<OAAnnexBean> annexes = annexFragment.getAnnexes();
                // departmentIds is null when no department was selected, and it is passed on
                // unchanged.
                presenter.submit(title, content, departmentIds, pictures, annexes);
                break;
            case R.id.announcement_btn_department://选择部门
                openActivityForResult(OAMultipleChoiceDepartmentActivity.class, 259);
                break;
        }
    }

    @Override
    public void onSubmitted() {
        ToastUtils.show(this, "发布成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onError(String message, int loadType) {
        // Concatenating with "" turns a null message into the text "null" instead of passing a
        // null reference to the toast.
        ToastUtils.show(this, "" + message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 259:
                    // The multiple-choice result arrives as a list under "extra:list"; a null or
                    // empty list leaves the previous selection unchanged.
                    ArrayList<OADepartmentListBean> beans = data.getParcelableArrayListExtra("extra:list");
                    if (beans != null && beans.size() > 0) {
                        String s, name;

                        StringBuffer id = new StringBuffer();
                        StringBuffer names = new StringBuffer();
                        // Each entry is followed by a comma, so both buffers end with one that the
                        // substrings below remove.
                        for (OADepartmentListBean bean : beans) {
                            names.append(bean.title).append(",");
                            id.append(bean.id).append(",");
                        }

                        s = names.toString().trim();
                        // For titles "Sales" and "HR", names is "Sales,HR,", and cutting its last
                        // character gives "Sales,HR"; ids "3" and "7" become "3,7" the same way.
                        name = s.substring(0, names.length() - 1);

                        s = id.toString().trim();
                        departmentIds = s.substring(0, id.length() - 1);

                        departmentText.setText(name);
                    }
                    break;
            }
        }
    }
}
