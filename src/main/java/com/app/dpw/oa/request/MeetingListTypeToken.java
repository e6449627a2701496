/*
 * Gson TypeToken subclass carrying List<OAMeetingListBean> for MeetingListRequest's parsing; owner
 * records the request that created it.
 */
package com.app.dpw.oa.request;

import com.app.dpw.oa.bean.OAMeetingListBean;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class MeetingListTypeToken extends TypeToken<List<OAMeetingListBean>> {
    final MeetingListRequest owner;

    MeetingListTypeToken(MeetingListRequest request) {
        super();
        owner = request;
    }
}
