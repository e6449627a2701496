/*
 * Pins the generic type List<MessageBoxDeliveryNoticeBean> in a TypeToken subclass so
 * DeliveryMessageApi can parse reply lists.
 */
package com.app.dpw.city.request;

import com.app.dpw.city.bean.MessageBoxDeliveryNoticeBean;

import java.util.List;

class DeliveryMessageTypeToken extends com.google.gson.reflect.TypeToken<List<MessageBoxDeliveryNoticeBean>> {
    final DeliveryMessageApi owner;
    DeliveryMessageTypeToken(DeliveryMessageApi _owner) {
        this.owner = _owner;
    }
}
