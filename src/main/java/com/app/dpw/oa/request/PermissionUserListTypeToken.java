/*
 * Gives Gson the List<OAPermissionUserListBean> type for parsing permission user replies.
 */
package com.app.dpw.oa.request;

import com.app.dpw.oa.bean.OAPermissionUserListBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class PermissionUserListTypeToken extends TypeToken<List<OAPermissionUserListBean>> {}
