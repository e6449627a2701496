/*
 * Lets the user edit a task's content text and return it to the screen that opened this one. Any
 * incoming "extra:content" value fills the field. The confirm button sends the trimmed text back
 * under the same key with RESULT_OK. Empty input shows a toast and keeps the screen open.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

public class OATaskContentActivity extends BaseActivity implements View.OnClickListener {
    private EditText contentEdit;
    private TextView sureButton;
    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout. oa_activity_task_content);
    }

    @Override
    protected void initViews() {
        contentEdit = (EditText) findViewById(R.id.task_content);
        sureButton = (TextView) findViewById(R.id.task_btn_sure);
        sureButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        String content = bundle.getString("extra:content");
        new TitleBar(this).setLeftText(R.string.back)
                .setLeftClickListener(this)
                .setTitleRes(R.string.add_task_content)
                .getTitleBar();
        if(!TextUtils.isEmpty(content)) {
            contentEdit.setText(content);
            // The cursor is placed after the prefilled text, so typing continues at the end rather
            // than at the start.
            contentEdit.setSelection(content.length());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.task_btn_sure:
                // The text is trimmed first, so input made only of whitespace counts as empty and
                // is rejected.
                String content = contentEdit.getText().toString().trim();
                if(TextUtils.isEmpty(content)) {
                    ToastUtils.show(this, "请输入内容");
                    break;
                }
                // The launching intent is reused as the result, so any other extras it carried go
                // back to the caller along with the new content.
                Intent intent = getIntent();
                intent.putExtra("extra:content", content);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }
}
