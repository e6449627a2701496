/*
 * A Gson TypeToken that captures List<Message> so parseJsonList can build the generic list.
 */
package com.app.dpw.api;

import com.app.dpw.bean.Message;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class MessageListType extends TypeToken<List<Message>> {

    final MessageBiz owner;

    MessageListType(MessageBiz biz) {
        owner = biz;
    }

}
