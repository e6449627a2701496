/*
 * Gives Gson the List<OAPermissionDynamicBean> type for parsing permission dynamic replies.
 */
package com.app.dpw.oa.request;

import com.app.dpw.oa.bean.OAPermissionDynamicBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class PermissionDynamicTypeToken extends TypeToken<List<OAPermissionDynamicBean>> {}
