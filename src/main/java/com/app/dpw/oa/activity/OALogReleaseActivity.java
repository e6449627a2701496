/*
 * Lets the user write a log with a title, work content and pictures, then submits it through
 * ReportPublishRequest. The caller's "extra:status" int is sent as the log type, and its
 * "extra:title" becomes the title bar text. Pictures come from an UploadPictureFragment added to
 * the layout's container during setup and read back on submit. On success a toast is shown and the
 * screen closes; on error the message is shown and the form stays filled.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.fragment.UploadPictureFragment;
import com.app.dpw.oa.request.ReportPublishRequest;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 功能:日志发布
 */
public class OALogReleaseActivity extends BaseFragmentActivity
    implements View.OnClickListener, ReportPublishRequest.ReportPublishCallback {

  private EditText titleEdit;

  private RelativeLayout completeButton;

  private EditText contentEdit;

  private TextView submitButton;

  /**
   * Holds the trimmed work content last read when submitting.
   */
  private String content = "";

  /**
   * Log type from the caller, sent to the server as a string.
   */
  private int status;

  private String draftTitle = "";

  private String draftDate = "";

  private UploadPictureFragment pictureFragment;

  private ReportPublishRequest presenter;

  @Override protected void initContent(Bundle savedInstanceState, String title) {
    setContentView(R.layout.oa_activity_log_release);
  }

  @Override protected void initViews() {
    titleEdit = (EditText) findViewById(R.id.log_et_title);
    completeButton = (RelativeLayout) findViewById(R.id.log_btn_complete);
    contentEdit = (EditText) findViewById(R.id.log_et_complete);
    submitButton = (TextView) findViewById(R.id.log_btn_submit);
    submitButton.setOnClickListener(this);
  }

  @Override protected void initData() {
    Bundle bundle = getIntent().getExtras();
    String title = bundle.getString("extra:title");
    TitleBar titleBar = new TitleBar(this);
    titleBar.setLeftText(R.string.back).setLeftClickListener(this).setTitle(title).getTitleBar();
    status = bundle.getInt("extra:status");
    // Places the cursor at the length of the trimmed title text.
    titleEdit.setSelection(titleEdit.getText().toString().trim().length());
    presenter = new ReportPublishRequest(this);
    initPictureFragment();
  }

  private void initPictureFragment() {
    pictureFragment = UploadPictureFragment.newInstance();
    // The fragment is added during setup so that it exists before the submit handler calls
    // getPictures.
    getSupportFragmentManager().beginTransaction().add(R.id.log_picture_container, pictureFragment).commit();
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.left_tv:
        finish();
        break;
      case R.id.log_btn_complete:
      case R.id.log_btn_submit:
        // The submit path trims both fields, so whitespace-only input counts as empty and stops
        // with a toast before any request is sent.
        String title = titleEdit.getText().toString().trim();
        content = contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
          ToastUtils.show(this, "请输入标题");
          return;
        }
        if (TextUtils.isEmpty(content)) {
          ToastUtils.show(this, "请输入工作内容");
          return;
        }
        ArrayList<String> list = pictureFragment.getPictures();
        presenter.submitReport(title, content, String.valueOf(status), list);
        break;
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override public void onPublished() {
    ToastUtils.show(this, "提交成功");
    // The screen closes only after the request reports success; an error keeps the user's input.
    finish();
  }

  @Override public void onError(String message, int requestCode) {
    ToastUtils.show(this, "" + message);
  }
}
