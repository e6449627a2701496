package com.app.dpw.oa.request;

import com.app.dpw.oa.bean.OAPermissionUserListBean;
import com.b.a.c.a_2;

import java.util.List;

/**
 * Subclassing fixes List<OAPermissionUserListBean> as a type argument readable at runtime.
 */
class PermissionUserListTypeToken extends a_2<List<OAPermissionUserListBean>> {}
