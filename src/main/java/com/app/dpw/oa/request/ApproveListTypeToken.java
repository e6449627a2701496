/*
 * Gives Gson the full List<OAApproveListBean> type for parsing list replies.
 */
package com.app.dpw.oa.request;

import com.app.dpw.oa.bean.OAApproveListBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ApproveListTypeToken extends TypeToken<List<OAApproveListBean>> {}
