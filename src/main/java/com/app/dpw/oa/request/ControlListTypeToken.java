/*
 * Captures List<OAControlListBean> as a Gson TypeToken so getType() returns the full generic type
 * used to parse the control list.
 */
package com.app.dpw.oa.request;

import com.app.dpw.oa.bean.OAControlListBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ControlListTypeToken extends TypeToken<List<OAControlListBean>> {
    final ApproveControlListRequest owner;

    ControlListTypeToken(ApproveControlListRequest owner) {
        this.owner = owner;
    }
}
