/*
 * Bridges the library's HttpCallback to one HttpBiz: each response is forwarded to the owner's
 * onSuccess or onError, and then the owner's state-false broadcast is sent.
 */
package com.app.dpw.api;

import com.app.dpw.app.App;
import com.app.library.http.HttpCallback;

class ResponseCallback implements HttpCallback {

    final HttpBiz owner;

    ResponseCallback(HttpBiz biz) {
        owner = biz;
    }

    @Override
    public void onSuccess(String content, int errorCode, int requestCode) {
        owner.onSuccess(content, requestCode);
        owner.broadcastFailure(App.getInstance());
    }

    @Override
    public void onFailure(String content, int errorCode, int requestCode) {
        // errorCode is passed second, so the owner's second parameter holds the error code.
        owner.onError(content, errorCode, requestCode);
        owner.broadcastFailure(App.getInstance());
    }
}
