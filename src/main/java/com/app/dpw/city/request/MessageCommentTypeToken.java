/*
 * Supplies the generic list type of MessageBoxCommentMessageBean that MessageCommentApi passes to
 * parseJsonList.
 */
package com.app.dpw.city.request;

import com.app.dpw.city.bean.MessageBoxCommentMessageBean;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class MessageCommentTypeToken extends TypeToken<List<MessageBoxCommentMessageBean>> {
}
