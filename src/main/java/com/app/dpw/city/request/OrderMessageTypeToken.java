/*
 * Captures List<MessageBoxOrderMessageListBean> in a TypeToken subclass so OrderMessageApi can
 * parse order message replies.
 */
package com.app.dpw.city.request;

import com.app.dpw.city.bean.MessageBoxOrderMessageListBean;

import java.util.List;

class OrderMessageTypeToken extends com.google.gson.reflect.TypeToken<List<MessageBoxOrderMessageListBean>> {
    final OrderMessageApi owner;
    OrderMessageTypeToken(OrderMessageApi _owner) {
        this.owner = _owner;
    }
}
