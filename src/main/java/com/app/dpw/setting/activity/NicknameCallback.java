/*
 * Completes a nickname change. It returns the edited nickname to the caller as a result and closes
 * the screen; failures only show the message.
 */
package com.app.dpw.setting.activity;

import android.app.Activity;
import android.content.Intent;

import com.app.dpw.api.NicknameBiz;
import com.app.library.utils.ToastUtils;

class NicknameCallback implements NicknameBiz.NicknameListener {

    final SettingModifyNickNameActivity activity;

    NicknameCallback(SettingModifyNickNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        ToastUtils.show(activity, "修改昵称成功");
        Intent intent = new Intent();
        // The result carries the current text of the edit field under "extra:nickname", not a
        // value returned by the server.
        intent.putExtra("extra:nickname", activity.nicknameEdit.getText().toString());
        // RESULT_OK is set before finish() so the calling screen receives it.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        // applyStyle(48) runs after finish() has been requested.
        activity.applyStyle(48);
    }

    @Override
    public void onError(String errorMsg, int errorNo) {
        ToastUtils.show(activity, errorMsg);
    }
}
