/*
 * Stores the hot keywords returned by the search index request on the search screen and passes
 * them to its adapter; a failed request only shows the message as a toast.
 */
package com.app.dpw.city.activity;

import com.app.dpw.city.bean.Keyword;
import com.app.dpw.city.request.SearchIndexApi;
import com.app.library.utils.ToastUtils;

import java.util.List;

class KeywordCallback implements SearchIndexApi.SearchIndexListener {

    KeywordCallback(SearchKeyActivity activity) {
        this.activity = activity;
    }

    final SearchKeyActivity activity;

    @Override
    public void onSuccess(List<Keyword> keywords) {
        activity.hotKeywords = keywords;
        activity.hotKeywordAdapter.setItems(keywords);
    }

    @Override
    public void onError(String message, int code) {
        ToastUtils.show(activity, message);
    }
}
