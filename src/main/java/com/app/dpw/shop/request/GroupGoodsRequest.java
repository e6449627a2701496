/*
 * Turns a response into a List<GroupGoods> and hands it to the listener; failures pass the message
 * and error id through.
 */
package com.app.dpw.shop.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.shop.bean.GroupGoods;

import java.util.List;

public class GroupGoodsRequest extends HttpBiz {

    private GroupGoodsListener listener;

    public GroupGoodsRequest(GroupGoodsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String response, int errorId) {
        if (listener != null) {
            // Parsing happens only when a listener exists. GroupGoodsTypeToken supplies the full
            // List<GroupGoods> type, so the inherited parseJsonList knows the element class;
            // List.class alone could not carry it, because generics are erased.
            List<GroupGoods> list = parseJsonList(response, new GroupGoodsTypeToken(this).getType());
            listener.onGroupGoods(list);
        }
    }

    @Override
    public void onError(String errorMsg, int errorId, int code) {
        if (listener != null) {
            listener.onFailure(errorMsg, errorId);
        }
    }

    public interface GroupGoodsListener {

        public void onGroupGoods(List<GroupGoods> list);

        public void onFailure(String msg, int errorId);

    }

}
