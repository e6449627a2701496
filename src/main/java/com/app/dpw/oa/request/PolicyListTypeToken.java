package com.app.dpw.oa.request;

import com.app.dpw.oa.bean.OAPolicyListBean;
import com.b.a.c.a_2;

import java.util.List;

/**
 * Subclassing fixes List<OAPolicyListBean> as a type argument readable at runtime.
 */
class PolicyListTypeToken extends a_2<List<OAPolicyListBean>> {}
