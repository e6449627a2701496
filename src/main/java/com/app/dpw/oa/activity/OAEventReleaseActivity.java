/*
 * Form for publishing a new event, with a title, body text and pictures gathered by an embedded
 * UploadPictureFragment. The publish button validates these and sends them through
 * EventPublishRequest. On success the screen returns RESULT_OK, which the event list uses to
 * reload its first page. On error it shows the message and stays open for another try.
 */
package com.app.dpw.oa.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.app.dpw.R;
import com.app.dpw.oa.fragment.UploadPictureFragment;
import com.app.dpw.oa.request.EventPublishRequest;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;

/**
 * OA 发布事件活动
 */
public class OAEventReleaseActivity extends BaseFragmentActivity implements View.OnClickListener,
        EventPublishRequest.EventPublishListener {
    private EditText titleEdit;
    private EditText contentEdit;
    private UploadPictureFragment uploadFragment;
    private EventPublishRequest presenter;

    @Override
    protected void initContent(Bundle savedInstanceState, String savedAccount) {
        setContentView(R.layout.oa_activity_event_release);

        // The title bar is built right after setContentView, before initViews looks up the form
        // fields.
        TitleBar titleBar = new TitleBar(this);
        titleBar.setLeftText(R.string.back).setLeftClickListener(this)
                .setTitleRes(R.string.new_events). setRightTextRes(R.string.publish).setRightClickListener(this).getTitleBar();
    }

    @Override
    protected void initViews() {
        titleEdit = (EditText) findViewById(R.id.announcement_et_title);
        contentEdit = (EditText) findViewById(R.id.announcement_et_content);
    }

    @Override
    protected void initData() {
        uploadFragment = UploadPictureFragment.newInstance();
        // The picture fragment is added into the announcement_add_picture container, and publish
        // later reads its picture list.
        getSupportFragmentManager().beginTransaction().add(R.id.announcement_add_picture, uploadFragment).commit();
        presenter = new EventPublishRequest(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.right_tv:
                // The title is checked before the content, so when both are empty only the title
                // prompt shows.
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

                // cover is null when there are no pictures, otherwise the first picture, or an
                // empty string if that first entry is empty; for example, ["a.jpg","b.jpg"] gives
                // "a.jpg".
                ArrayList<String> pictures = uploadFragment.getPictures();
                String cover = null;
                if (pictures != null && pictures.size() > 0) {
                    cover = TextUtils.isEmpty(pictures.get(0)) ? "" : pictures.get(0);
                }
                // The full picture list, including the cover picture, is passed along with the
                // separately chosen cover.
                presenter.requestPublishEvent(title, content, pictures, cover);
                break;
        }
    }

    @Override
    public void onPublished() {
        ToastUtils.showToast(this, "发布成功");
        // No data intent is attached, because OAEventActivity only checks the result code for
        // request 256.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onError(String errorString, int errorCode) {
        // The form keeps its inputs and pictures, so the user can tap publish again.
        ToastUtils.showToast(this, errorString);
    }
}
