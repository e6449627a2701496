package com.app.dpw.oa.request;

import com.app.dpw.oa.bean.OACommentListBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type of a task's comment list, as CommentListRequest parses it.
 */
class CommentListTypeToken extends TypeToken<List<OACommentListBean>> {
}
