/*
 * Gson TypeToken subclass that carries List<OAMemberListBean> for MemberListRequest's parsing;
 * owner keeps the requesting instance.
 */
package com.app.dpw.oa.request;

import com.app.dpw.oa.bean.OAMemberListBean;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class MemberListTypeToken extends TypeToken<List<OAMemberListBean>> {
    final MemberListRequest owner;

    MemberListTypeToken(MemberListRequest request) {
        super();
        owner = request;
    }
}
