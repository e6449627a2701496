/*
 * Fetches a list of strings. getClient posts code 1009 with a null body, and onSuccess parses the
 * reply into a List<String> through NameListTypeToken for the Callback.
 */
package com.app.dpw.oa.request;

import com.app.dpw.api.HttpBiz;

import java.util.List;

public class NameListRequest extends HttpBiz {
    private Callback listener;

    public interface Callback {
        public void onNamesLoaded(List<String> names);

        public void onError(String content, int code);
    }

    public NameListRequest(Callback l) {
        listener = l;
    }

    public void getClient() {
        // Unlike the other requests, no body is built, so neither a token nor a company id is
        // sent.
        postJsonOa("1009", null);
    }

    @Override
    public void onSuccess(String content, int code) {
        if (listener != null) {
            List<String> alist = parseJsonList(content,
                    new NameListTypeToken(this).getType());
            listener.onNamesLoaded(alist);
        }
    }

    @Override
    public void onError(String content, int code, int errorCode) {
        if (listener != null) {
            listener.onError(content, code);
        }
    }
}
