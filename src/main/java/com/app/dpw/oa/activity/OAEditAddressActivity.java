/*
 * Single-field address editor that shows the caller's current address, or the caller's title as a
 * hint when there is none. On confirm it returns the trimmed, non-empty text as a RESULT_OK result
 * under extra:content on the launching intent.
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
 * 修改地址
 */
public class OAEditAddressActivity extends BaseActivity implements View.OnClickListener {
    private EditText contentEdit;

    @Override
    protected void initContent(Bundle savedInstanceState, String savedAccount) {
        setContentView(R.layout.oa_activity_edit_address);
    }

    @Override
    protected void initViews() {
        contentEdit = (EditText) findViewById(R.id.edit_content);
    }

    @Override
    protected void initData() {
        TitleBar titleBar = new TitleBar(this);
        titleBar.setLeftText(R.string.back).setLeftClickListener(this)
                .setTitleRes(R.string.address)
                .setRightTextRes(R.string.complete).setRightClickListener(this).getTitleBar();
        // getExtras() is used without a check, so the launching intent must carry extras.
        Bundle bundle = getIntent().getExtras();
        String title = bundle.getString("extra:title");
        String content = bundle.getString("extra:content");
        // The title becomes the hint only when there is no existing content; when content exists,
        // the title extra is ignored.
        if (!TextUtils.isEmpty(content)) {
            contentEdit.setText(content);
            contentEdit.setSelection(content.length());
        }else if(!TextUtils.isEmpty(title))
            contentEdit.setHint(title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.right_tv: {
                String content = contentEdit.getText().toString().trim();
                // Whitespace-only input trims to empty and is refused with a toast.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast(this, "请输入地址");
                    return;
                }
                // Reusing the launching intent sends its other extras, such as extra:title, back
                // with the result.
                Intent intent = getIntent();
                intent.putExtra("extra:content", content);
                setResult(RESULT_OK, intent);
                finish();
            }
            break;
        }
    }
}
