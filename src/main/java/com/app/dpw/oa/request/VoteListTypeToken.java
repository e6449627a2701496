/*
 * Subclasses Gson's TypeToken so getType() returns List<OAVoteListBean>, the type VoteListRequest
 * parses replies into; owner holds that request.
 */
package com.app.dpw.oa.request;

import com.app.dpw.oa.bean.OAVoteListBean;

import java.util.List;

class VoteListTypeToken extends com.google.gson.reflect.TypeToken<List<OAVoteListBean>> {
    final VoteListRequest owner;

    VoteListTypeToken(VoteListRequest request) {
        super();
        owner = request;
    }
}
