/*
 * Captures ArrayList<DepartmentAndMemberBean> as a runtime Type through Gson's TypeToken, so
 * DepartmentMembersRequest can parse member lists.
 */
package com.app.dpw.oa.request;

import com.app.dpw.oa.bean.DepartmentAndMemberBean;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class DepartmentMembersTypeToken extends TypeToken<ArrayList<DepartmentAndMemberBean>> {
    /**
     * Holds the request given to the constructor.
     */
    final DepartmentMembersRequest owner;

    DepartmentMembersTypeToken(DepartmentMembersRequest departmentOptionsRequest) {
        owner = departmentOptionsRequest;
    }
}
