package com.app.dpw.oa.request;

import com.app.dpw.oa.bean.OAVoteListBean;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Captures List<OAVoteListBean> as its generic argument; owner is stored but never read here.
 */
class VoteListTypeToken2 extends TypeToken<List<OAVoteListBean>> {
    final VoteCheckListRequest owner;

    VoteListTypeToken2(VoteCheckListRequest voteCheckListRequest) {
        this.owner = voteCheckListRequest;
    }
}
