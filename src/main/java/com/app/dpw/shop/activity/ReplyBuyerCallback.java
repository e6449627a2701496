/*
 * Handles a posted reply to a buyer comment in MyShopReplyBuyerActivity. It appends the reply
 * locally to the comment's replies, stamped with the current time, so the list updates without
 * reloading. It then clears the input, hides the keyboard and marks the activity for refresh.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.shop.bean.ShopReplay;
import com.app.dpw.shop.request.CommentReplyApi;
import com.app.dpw.utils.DateUtils;
import com.app.dpw.utils.InputUtils;
import com.app.library.utils.ToastUtils;

class ReplyBuyerCallback implements CommentReplyApi.CommentReplyListener {

    final MyShopReplyBuyerActivity activity;

    ReplyBuyerCallback(MyShopReplyBuyerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        ToastUtils.show(activity, "评论成功");
        String currentDateTime = DateUtils.currentDateTime();
        ShopReplay shopReplay = new ShopReplay();
        shopReplay.add_time = currentDateTime;
        // The text comes from activity.replyContent rather than the edit box, because the box is
        // cleared a few steps later.
        shopReplay.comment = activity.replyContent;
        activity.comment.reply.add(shopReplay);
        activity.replyAdapter.setComment(activity.comment);
        activity.replyAdapter.notifyDataSetChanged();
        activity.replyEdit.setText("");
        InputUtils.hideSoftInput(activity.replyEdit, activity);
        activity.needRefresh = true;
    }

    @Override
    public void onError(String errorMessage, int errorCode) {
        ToastUtils.show(activity, errorMessage);
    }

}
