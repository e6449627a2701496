/*
 * Emergency-contact editor that pre-fills a name and phone passed in by the caller's intent
 * extras. When the right title-bar button is tapped it validates the edited values and returns
 * them as a RESULT_OK result on the same intent, under the same extra keys. The back button closes
 * the screen with the default cancelled result.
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
 * 紧急联系人
 */
public class OAContactActivity extends BaseActivity implements View.OnClickListener {
    private EditText contactNameEdit;
    private EditText contactPhoneEdit;

    private String contactName = "";
    private String contactPhone = "";

    @Override
    protected void initContent(Bundle savedInstanceState, String savedAccount) {
        setContentView(R.layout.oa_activity_contact);
        TitleBar titleBar = new TitleBar(this);
        titleBar.setLeftText(R.string.back).setLeftClickListener(this)
                .setTitleRes(R.string.emergency_contact)
                .setRightTextRes(R.string.complete).setRightClickListener(this)
                .getTitleBar();
    }

    @Override
    protected void initViews() {
        contactNameEdit = (EditText) findViewById(R.id.contact_name);
        contactPhoneEdit = (EditText) findViewById(R.id.contact_phone);
    }

    @Override
    protected void initData() {
        // getExtras() is used without a null check, so the launching intent must carry extras. A
        // missing key only yields null, which leaves that field blank.
        Bundle bundle = getIntent().getExtras();
        contactName = bundle.getString("extra:contact_name");
        contactPhone = bundle.getString("extra:contact_phone");
        if (!TextUtils.isEmpty(contactName)) {
            contactNameEdit.setText(contactName);
            // Places the cursor after the pre-filled text so typing continues at the end.
            contactNameEdit.setSelection(contactName.length());
        }
        if (!TextUtils.isEmpty(contactPhone)) {
            contactPhoneEdit.setText(contactPhone);
            contactPhoneEdit.setSelection(contactPhone.length());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.right_tv: {
                // Checks run in a fixed order: name empty, name length, phone empty, phone length.
                // The first failure shows a toast and returns without closing.
                contactName = contactNameEdit.getText().toString().trim();
                if (TextUtils.isEmpty(contactName)) {
                    ToastUtils.show(this, R.string.please_enter_your_name);
                    return;
                }
                // Names longer than ten characters after trimming are refused; for example, an
                // 11-character name shows the toast and nothing is returned.
                if (contactName.length() > 10) {
                    ToastUtils.showToast(this,"姓名的长度不能超过10位");
                    return;
                }
                contactPhone = contactPhoneEdit.getText().toString().trim();
                if (TextUtils.isEmpty(contactPhone)) {
                    ToastUtils.show(this, R.string.please_enter_the_number);
                    return;
                }
                // Only the length is checked: exactly 11 characters passes, so a 10-character
                // number is refused while any 11 characters are accepted.
                if (contactPhone.length() != 11) {
                    ToastUtils.showToast(this, "手机号码有错");
                    return;
                }
                // The incoming intent is reused, so any other extras the caller sent are echoed
                // back alongside the two updated values.
                Intent intent = getIntent();
                intent.putExtra("extra:contact_name", contactName);
                intent.putExtra("extra:contact_phone", contactPhone);
                setResult(RESULT_OK, intent);
                finish();
            }
            break;
        }
    }
}
