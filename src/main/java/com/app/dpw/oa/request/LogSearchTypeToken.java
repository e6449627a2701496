/*
 * Captures List<OALogListBean> in a Gson TypeToken subclass for parsing LogSearchRequest replies;
 * owner holds the requesting instance.
 */
package com.app.dpw.oa.request;

import com.app.dpw.oa.bean.OALogListBean;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class LogSearchTypeToken extends TypeToken<List<OALogListBean>> {
    final LogSearchRequest owner;

    LogSearchTypeToken(LogSearchRequest request) {
        super();
        owner = request;
    }
}
