/*
 * Acts on the account's pay-password status once it arrives. Status "1" caches it in ConfigPrefs,
 * sets payType "0" and shows a confirm dialog built by the fragment, while "0" caches it, tells
 * the user and opens the screen for setting a pay password with a title extra. A null bean, an
 * empty status or any other value does nothing.
 */
package com.app.dpw.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.app.dpw.api.MyIndexRequest;
import com.app.dpw.bean.MyIndexBean;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.setting.activity.SettingPayPasswordActivity;
import com.app.dpw.shop.widget.ConfirmDialog;
import com.app.library.utils.ToastUtils;

class PayPasswordCallback implements MyIndexRequest.MyIndexCallback {
    final PayFragment fragment;

    PayPasswordCallback(PayFragment $fragment) {
        fragment = $fragment;
    }

    @Override
    public void onMyIndex(MyIndexBean $bean) {
        if ($bean != null && !TextUtils.isEmpty($bean.has_paypwd)) {
            if ($bean.has_paypwd.equals("1")) {
                ConfigPrefs.getInstance().setHasPassWord("1");
                // payType "0" is the value PayZjzCallback checks to finish the payment at once,
                // without handing off to Alipay or WeChat Pay.
                fragment.payType = "0";
                fragment.payDialog = new ConfirmDialog(fragment.activity, fragment.buildPayDialog());
                fragment.payDialog.show();
            } else if ($bean.has_paypwd.equals("0")) {
                ConfigPrefs.getInstance().setHasPassWord("0");
                ToastUtils.show(fragment.activity, "您还未设置支付密码，请先设置");
                // resumePending is raised before the setting screen opens.
                fragment.resumePending = true;
                Bundle b = new Bundle();
                b.putString("extra:title", "设置支付密码");
                fragment.openActivityWithBundle(SettingPayPasswordActivity.class, b);
            }
        }
    }

    /**
     * Errors only show a toast; no dialog opens and the cached status stays as it was.
     */
    @Override
    public void onError(String $message, int $code) {
        ToastUtils.show(fragment.activity, $message);
    }
}
