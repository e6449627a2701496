/*
 * Handles the result of the gender update. On success it maps the activity's gender code to a
 * display label, returns it as the extra:sex result and closes the screen. On failure it shows the
 * message.
 */
package com.app.dpw.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;

import com.app.dpw.api.GenderBiz;
import com.app.library.utils.ToastUtils;

class ModifySexListener implements GenderBiz.GenderListener {
    final SettingModifySexActivity activity;

    ModifySexListener(SettingModifySexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        ToastUtils.show(activity, "修改性别成功");
        Intent intent = new Intent();
        String newSex = null;
        // Code "1" gives the first label and "2" gives the second. Any other code puts a null
        // extra. sex must not be null here, since equals is called on it.
        if (activity.sex.equals("1")) {
            newSex = "男";
        } else if (activity.sex.equals("2")) {
            newSex = "女";
        }
        intent.putExtra("extra:sex", newSex);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        activity.applyStyle(Gravity.TOP);
    }

    @Override
    public void onError(String message, int code) {
        ToastUtils.show(activity, message);
    }
}
