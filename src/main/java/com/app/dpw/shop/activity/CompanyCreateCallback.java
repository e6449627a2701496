/*
 * Receives the outcome of a company creation request for CompanyInitActivity. On success it shows
 * a toast, returns RESULT_OK to the caller and closes the screen. On error it only toasts the
 * message and leaves the form open.
 */
package com.app.dpw.shop.activity;

import android.app.Activity;

import com.app.dpw.shop.request.CompanyCreateRequest;
import com.app.library.utils.ToastUtils;

class CompanyCreateCallback implements CompanyCreateRequest.CompanyCreateCallback {

    final CompanyInitActivity companyActivity;

    CompanyCreateCallback(CompanyInitActivity companyInitActivity) {
        companyActivity = companyInitActivity;
    }

    @Override
    public void onSuccess() {
        ToastUtils.show(companyActivity, "创建成功~");
        companyActivity.setResult(Activity.RESULT_OK);
        companyActivity.finish();
    }

    @Override
    public void onError(String err, int id) {
        ToastUtils.show(companyActivity, err);
    }
}
