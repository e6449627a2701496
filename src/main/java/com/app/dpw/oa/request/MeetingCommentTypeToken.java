/*
 * Gson TypeToken subclass supplying List<OACommentListBean> when MeetingCommentListRequest parses
 * its reply; owner keeps the request instance.
 */
package com.app.dpw.oa.request;

import com.app.dpw.oa.bean.OACommentListBean;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class MeetingCommentTypeToken extends TypeToken<List<OACommentListBean>> {
    final MeetingCommentListRequest owner;

    MeetingCommentTypeToken(MeetingCommentListRequest request) {
        super();
        owner = request;
    }
}
