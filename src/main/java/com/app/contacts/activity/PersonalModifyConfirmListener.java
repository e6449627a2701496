/*
 * Runs once the account update succeeds. It saves the edited text, returns it under
 * "extra:modifyContent" with RESULT_OK, and closes the edit screen.
 */
package com.app.contacts.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.app.dpw.api.AccountUpdateBiz;
import com.app.library.utils.ToastUtils;

/**
 * 修改提交回调
 */
class PersonalModifyConfirmListener implements AccountUpdateBiz.AccountUpdateListener {
    final PersonalModifyActivity activity;

    PersonalModifyConfirmListener(PersonalModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        String value = activity.modifyEt.getText().toString();
        activity.saveModifiedValue(value);
        Intent data = new Intent();
        // Empty text still returns RESULT_OK, but without the extra, so a caller reading the extra
        // gets null.
        if (!TextUtils.isEmpty(value)) {
            data.putExtra("extra:modifyContent", value);
        }
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    @Override
    public void onError(String error, int errorCode) {
        ToastUtils.show(activity, error);
    }
}
