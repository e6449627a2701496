/*
 * Subclasses Gson's TypeToken so that getType() returns the full List<OAApproveListBean> type at
 * runtime despite erasure.
 */
package com.app.dpw.oa.request;

import com.app.dpw.oa.bean.OAApproveListBean;

import java.util.List;

class ListTypeToken extends com.google.gson.reflect.TypeToken<List<OAApproveListBean>> {
    final ApproveListRequest4 owner;

    ListTypeToken(ApproveListRequest4 owner) {
        super();
        this.owner = owner;
    }
}
