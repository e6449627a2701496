/*
 * Gives Gson the List<OAPermissionListBean> type for parsing permission lists.
 */
package com.app.dpw.oa.request;

import com.app.dpw.oa.bean.OAPermissionListBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class PermissionListTypeToken extends TypeToken<List<OAPermissionListBean>> {}
