/*
 * Lets the user type the text for one approval component and returns it to the caller. initData
 * puts "extra:title" in the title bar, places any "extra:result" text in the editor with the
 * cursor at its end, or otherwise shows "extra:prompt" as a hint. Confirming hides the keyboard,
 * trims the input and, when it is not empty, returns it as "extra:content" with RESULT_OK; back
 * finishes without setting a result.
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
import com.app.library.utils.KeyboardUtils;
import com.app.library.utils.ToastUtils;

/**
 * 文本输入型审批组件的输入页
 */
public class OAApproveTextActivity extends BaseActivity implements View.OnClickListener {

    private EditText contentEdit;

    @Override
    protected void initContent(Bundle savedInstanceState, String logTag) {
        setContentView(R.layout.oa_activity_approve_text);
    }

    @Override
    protected void initViews() {
        contentEdit = (EditText) findViewById(R.id.edit_content);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // Callers must start this screen with extras, since the bundle is used without a null
        // check.
        String title = bundle.getString("extra:title");
        String content = bundle.getString("extra:result");
        String prompt = bundle.getString("extra:prompt");

        // Appending "" shows a missing title as "null".
        new TitleBar(this).setLeftText(R.string.back).setLeftClickListener(this).setTitle(
                title + "").setRightTextRes(R.string.confirm)
                .setRightClickListener(this).getTitleBar();
        if (!TextUtils.isEmpty(content)) {
            contentEdit.setText(content);
            contentEdit.setSelection(content.length());
        } else if (!TextUtils.isEmpty(prompt)) {
            contentEdit.setHint(prompt);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.right_tv:
                KeyboardUtils.hideKeyboard(this, contentEdit);

                // Input made only of whitespace trims to empty and is rejected with a toast,
                // keeping the screen open.
                String content = contentEdit.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show(this, "请输入内容");
                } else {
                    // The launching Intent is reused as the result, so its original extras travel
                    // back along with "extra:content".
                    Intent intent = getIntent();
                    intent.putExtra("extra:content", content);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }
}
