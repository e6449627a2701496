/*
 * Fixes List<MessageBoxOaCompanyMsgListBean> in a TypeToken subclass so OaCompanyMessageApi can
 * parse OA company message replies.
 */
package com.app.dpw.city.request;

import com.app.dpw.city.bean.MessageBoxOaCompanyMsgListBean;

import java.util.List;

class OaCompanyMessageTypeToken extends com.google.gson.reflect.TypeToken<List<MessageBoxOaCompanyMsgListBean>> {
    final OaCompanyMessageApi owner;
    OaCompanyMessageTypeToken(OaCompanyMessageApi _owner) {
        this.owner = _owner;
    }
}
