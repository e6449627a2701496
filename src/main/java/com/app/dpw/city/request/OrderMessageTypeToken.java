package com.app.dpw.city.request;

import com.app.dpw.city.bean.MessageBoxOrderMessageListBean;

import java.util.List;

/**
 * Carries List<MessageBoxOrderMessageListBean> for OrderMessageApi's parseJsonList call, one per
 * response.
 */
class OrderMessageTypeToken extends com.b.a.c.a_2<List<MessageBoxOrderMessageListBean>> {
    final OrderMessageApi owner;
    OrderMessageTypeToken(OrderMessageApi _owner) {
        this.owner = _owner;
    }
}
