package com.app.dpw.oa.request;

import com.app.dpw.oa.bean.DepartmentAndMemberBean;

import java.util.ArrayList;

import com.b.a.c.a_2;

/**
 * Captures ArrayList<DepartmentAndMemberBean> as its generic argument; owner is stored but not
 * read here.
 */
class DepartmentListTypeToken2 extends  a_2<ArrayList<DepartmentAndMemberBean>> {
    final DepartmentListRequest2 owner;

    DepartmentListTypeToken2(DepartmentListRequest2 departmentListRequest) {
        owner = departmentListRequest;
    }
}
