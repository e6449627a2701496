/*
 * Handles the server's answer to a merchant reply sent from CityMessageBoxBusinessReplyActivity,
 * working directly on that activity's replyInput, adapter and bottom bar. On success it shows a
 * toast, refreshes the list, clears the input, hides the keyboard and hides the reply bar. On
 * error it only shows the server's message, so the typed text stays for another try.
 */
package com.app.dpw.city.activity;

import android.view.View;

import com.app.dpw.R;
import com.app.dpw.shop.bean.ShopReplay;
import com.app.dpw.shop.request.CommentReplyApi;
import com.app.dpw.utils.DateUtils;
import com.app.dpw.utils.InputUtils;
import com.app.library.utils.ToastUtils;

class BusinessReplySubmitCallback implements CommentReplyApi.CommentReplyListener {
    final CityMessageBoxBusinessReplyActivity activity;

    BusinessReplySubmitCallback(CityMessageBoxBusinessReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        String replyString = activity.replyInput.getText().toString().trim();
        ToastUtils.show(activity, "回复成功");
        String time = DateUtils.currentDateTime();
        ShopReplay bean = new ShopReplay();
        bean.add_time = time;
        bean.comment = replyString;
        activity.adapter.notifyDataSetChanged();
        activity.replyInput.setText("");
        //关闭键盘
        InputUtils.hideSoftInput(activity.replyInput,activity);
        // rl_bottom is found by id on each success rather than kept in a field.
        activity.findViewById(R.id.rl_bottom).setVisibility(View.GONE);
    }

    @Override
    public void onError(String error, int errorCode) {
        ToastUtils.show(activity, error);
    }
}
