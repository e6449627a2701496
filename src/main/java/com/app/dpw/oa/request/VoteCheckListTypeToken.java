/*
 * Captures List<OAVoteListBean> as a runtime Type through Gson's TypeToken, keeping the
 * VoteCheckListRequest passed to its constructor.
 */
package com.app.dpw.oa.request;

import com.app.dpw.oa.bean.OAVoteListBean;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class VoteCheckListTypeToken extends TypeToken<List<OAVoteListBean>> {
    final VoteCheckListRequest owner;

    VoteCheckListTypeToken(VoteCheckListRequest voteCheckListRequest) {
        this.owner = voteCheckListRequest;
    }
}
