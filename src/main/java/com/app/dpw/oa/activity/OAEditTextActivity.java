/*
 * General text editor whose layout and rules depend on the integer extra:status. Status 0 is a
 * multi-line editor with a visible title label, 2 and 3 are single-line fields that use the title
 * as a hint, and 3 also needs exactly 11 characters on confirm. Status 4 shows a disabled address
 * with no confirm label. The status read in initData is kept so onClick applies the matching
 * check, and accepted text goes back through saveAndFinish as extra:content with RESULT_OK.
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

/**
 * OA可编辑框
 */
public class OAEditTextActivity extends BaseActivity implements View.OnClickListener {
    private TextView titleView;
    private EditText contentEdit;
    /**
     * Set once from extra:status in initData; it decides both the layout there and which confirm
     * branch runs.
     */
    private int inputStatus;

    @Override
    protected void initContent(Bundle savedInstanceState, String savedAccount) {
        setContentView(R.layout.oa_activity_edit_text);
    }

    @Override
    protected void initViews() {
        titleView = (TextView) findViewById(R.id.edit_title);
        contentEdit = (EditText) findViewById(R.id.edit_content);
    }

    @Override
    protected void initData() {
        TitleBar titleBar = new TitleBar(this);
        titleBar.setLeftText(R.string.back).setLeftClickListener(this)
                .setRightTextRes(R.string.sure).setRightClickListener(this).getTitleBar();

        Bundle bundle = getIntent().getExtras();
        String title = bundle.getString("extra:title");
        String content = bundle.getString("extra:content");
        // getInt returns 0 when the key is absent, so a caller that omits it gets the multi-line
        // layout.
        inputStatus = bundle.getInt("extra:status");
        switch (inputStatus) {
            case 0://多行文本，显示标题
                // The field is at least ten lines tall, and the title extra goes into the label
                // above rather than into the hint.
                contentEdit.setMinLines(10);
                titleView.setText(title);
                titleView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(content)) {
                    contentEdit.setText(content);
                    contentEdit.setSelection(content.length());
                }
                titleBar.setTitleRes(R.string.edit_text);
                break;
            case 2://单行文本
                contentEdit.setMinLines(1);
                titleView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(content)) {
                    contentEdit.setText(content);
                    contentEdit.setSelection(content.length());
                } else
                    contentEdit.setHint(title);
                titleBar.setTitleRes(R.string.edit_text);
            case 3: {//手机号码
                contentEdit.setMinLines(1);
                titleView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(content)) {
                    contentEdit.setText(content);
                    contentEdit.setSelection(content.length());
                } else
                    contentEdit.setHint(title);
                titleBar.setTitleRes(R.string.edit_text);
            }
            break;
            case 4://只读地址
                contentEdit.setMinLines(1);
                titleView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(content)) {
                    contentEdit.setText(content);
                    contentEdit.setSelection(content.length());
                }
                // Read-only mode blanks the confirm text and disables the field so the address
                // cannot be edited.
                titleBar.setTitle("地址");
                titleBar.setRightText("");
                contentEdit.clearFocus();
                contentEdit.setEnabled(false);
                break;
            // Unknown statuses keep the layout's defaults, with no title bar title set.
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.right_tv:
                String content = contentEdit.getText().toString().trim();
                // The empty check runs for every status, before the status-specific rules.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast(this, "请输入内容");
                    return;
                }
                // Status 4 and any unknown value have no branch here, so confirming in those modes
                // saves nothing and the screen stays open.
                switch (inputStatus) {
                    case 0:
                    case 2:
                        saveAndFinish(content);
                        break;
                    case 3:
                        // Status 3 accepts exactly 11 characters only; for example, a 13-character
                        // entry is refused with a toast.
                        if (content.length() != 11) {
                            ToastUtils.showToast(this, "手机号码不正确");
                            return;
                        }
                        saveAndFinish(content);
                        break;
                }
                break;
        }
    }

    /**
     * The launching intent is reused, so its title, status and other extras return along with the
     * new content.
     */
    private void saveAndFinish(String content) {
        Intent intent = getIntent();
        intent.putExtra("extra:content", content);
        setResult(RESULT_OK, intent);
        finish();
    }
}
