package com.app.dpw.oa.request;

import com.app.dpw.oa.bean.OAApproveListBean;
import com.b.a.c.a_2;

import java.util.List;

/**
 * Subclassing fixes List<OAApproveListBean> as a type argument readable at runtime.
 */
class ApproveListTypeToken extends a_2<List<OAApproveListBean>> {}
