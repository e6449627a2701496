package com.app.dpw.city.request;

import com.app.dpw.city.bean.MessageBoxDeliveryNoticeBean;

import java.util.List;

/**
 * Carries List<MessageBoxDeliveryNoticeBean> for DeliveryMessageApi's parseJsonList call, one per
 * response.
 */
class DeliveryMessageTypeToken extends com.b.a.c.a_2<List<MessageBoxDeliveryNoticeBean>> {
    final DeliveryMessageApi owner;
    DeliveryMessageTypeToken(DeliveryMessageApi _owner) {
        this.owner = _owner;
    }
}
