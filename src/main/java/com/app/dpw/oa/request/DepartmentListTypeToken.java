/*
 * Captures List<OADepartmentListBean> as a Gson TypeToken so getType() yields the generic type
 * DepartmentListRequest parses with.
 */
package com.app.dpw.oa.request;

import com.app.dpw.oa.bean.OADepartmentListBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class DepartmentListTypeToken extends TypeToken<List<OADepartmentListBean>> {
    final DepartmentListRequest owner;

    DepartmentListTypeToken(DepartmentListRequest owner) {
        this.owner = owner;
    }
}
