/*
 * Phone-number editor opened for a result. It pre-fills the caller's current number from
 * extra:content, checks the trimmed entry on confirm, and returns it under the same key with
 * RESULT_OK.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.app.dpw.R;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

/**
 * 修改手机
 */
public class OAEditPhoneActivity extends BaseActivity implements View.OnClickListener {
    private EditText phoneEdit;

    @Override
    protected void initContent(Bundle savedInstanceState, String savedAccount) {
        setContentView(R.layout.oa_activity_edit_phone);
    }

    @Override
    protected void initViews() {
        phoneEdit = (EditText) findViewById(R.id.edit_content);
    }

    @Override
    protected void initData() {
        //设置标题
        TitleBar titleBar = new TitleBar(this);
        titleBar.setLeftText(R.string.back).setLeftClickListener(this)
                .setTitle("手机号码").setRightTextRes(R.string.sure).setRightClickListener(this).getTitleBar();
        // getExtras() is dereferenced directly, so the caller must start this screen with extras.
        Bundle bundle = getIntent().getExtras();
        String content = bundle.getString("extra:content");//获取点击前的内容
        if (!TextUtils.isEmpty(content)) {//有内容时填入输入框
            phoneEdit.setText(content);
            phoneEdit.setSelection(content.length());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.right_tv: {
                String content = phoneEdit.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast(this, "请输入手机号码");
                    return;
                }
                // Validation is by length alone: after trimming, the entry must be exactly 11
                // characters. Ten or twelve characters show the error toast and keep the screen
                // open.
                if(content.length() != 11){
                    ToastUtils.showToast(this, "手机号码有错");
                    return;
                }

                // The launching intent is reused, so its other extras return together with the new
                // number.
                Intent intent = getIntent();
                intent.putExtra("extra:content", content);
                setResult(RESULT_OK, intent);
                finish();
            }
            break;
        }
    }
}
