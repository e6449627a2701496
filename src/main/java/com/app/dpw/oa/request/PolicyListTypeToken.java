/*
 * Gives Gson the List<OAPolicyListBean> type for parsing policy lists.
 */
package com.app.dpw.oa.request;

import com.app.dpw.oa.bean.OAPolicyListBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class PolicyListTypeToken extends TypeToken<List<OAPolicyListBean>> {}
