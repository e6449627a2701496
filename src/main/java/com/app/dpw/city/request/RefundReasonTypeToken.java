/*
 * Fixes List<MessageBoxRefundReasonBean> in a TypeToken subclass so RefundApplyMessageApi can
 * parse refund-application replies.
 */
package com.app.dpw.city.request;

import com.app.dpw.city.bean.MessageBoxRefundReasonBean;

import java.util.List;

class RefundReasonTypeToken extends com.google.gson.reflect.TypeToken<List<MessageBoxRefundReasonBean>> {
    final RefundApplyMessageApi owner;
    RefundReasonTypeToken(RefundApplyMessageApi _owner) {
        this.owner = _owner;
    }
}
