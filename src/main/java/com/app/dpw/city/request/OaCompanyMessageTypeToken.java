package com.app.dpw.city.request;

import com.app.dpw.city.bean.MessageBoxOaCompanyMsgListBean;

import java.util.List;

/**
 * Carries List<MessageBoxOaCompanyMsgListBean> for OaCompanyMessageApi's parseJsonList call, one
 * per response.
 */
class OaCompanyMessageTypeToken extends com.b.a.c.a_2<List<MessageBoxOaCompanyMsgListBean>> {
    final OaCompanyMessageApi owner;
    OaCompanyMessageTypeToken(OaCompanyMessageApi _owner) {
        this.owner = _owner;
    }
}
