/*
 * Subclasses Gson's TypeToken with a concrete type argument, so getType() can report
 * ArrayList<DepartmentAndMemberBean> at runtime for list parsing.
 */
package com.app.dpw.oa.request;

import com.app.dpw.oa.bean.DepartmentAndMemberBean;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class DepartmentAndMemberListTypeToken extends TypeToken<ArrayList<DepartmentAndMemberBean>> {
    /**
     * Holds the request passed to the constructor.
     */
    final DepartmentAndMemberListRequest owner;

    DepartmentAndMemberListTypeToken(DepartmentAndMemberListRequest departmentListRequest) {
        owner = departmentListRequest;
    }
}
