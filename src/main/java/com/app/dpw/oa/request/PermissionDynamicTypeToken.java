package com.app.dpw.oa.request;

import com.app.dpw.oa.bean.OAPermissionDynamicBean;
import com.b.a.c.a_2;

import java.util.List;

/**
 * Subclassing fixes List<OAPermissionDynamicBean> as a type argument readable at runtime.
 */
class PermissionDynamicTypeToken extends a_2<List<OAPermissionDynamicBean>> {}
