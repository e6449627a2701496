package com.app.dpw.oa.request;

import com.app.dpw.oa.bean.OAPermissionListBean;
import com.b.a.c.a_2;

import java.util.List;

/**
 * Subclassing fixes List<OAPermissionListBean> as a type argument readable at runtime.
 */
class PermissionListTypeToken extends a_2<List<OAPermissionListBean>> {}
