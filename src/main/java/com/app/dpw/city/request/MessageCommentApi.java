/*
 * Loads one page of either the reply message list or the comment message list. The two request
 * methods differ only in endpoint, and both responses land in the same onSuccess, which parses a
 * MessageBoxCommentMessageBean list for the listener. The callback ignores requestCode, so the
 * listener cannot tell from the call which endpoint answered.
 */
package com.app.dpw.city.request;

import android.text.TextUtils;
import android.util.Log;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.city.bean.MessageBoxCommentMessageBean;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 两个类评论列表 api 评论/回复
 */
public class MessageCommentApi extends HttpBiz {
    private MessageCommentListener listener;

    public MessageCommentApi(MessageCommentListener listener) {
        this.listener = listener;
    }

    public void requestReplyMessageList(int pagenum) {
        JSONObject ob = new JSONObject();
        try {
            ob.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            // The page number is sent as a string, so 2 becomes "2", whereas ArticleListApi and
            // NewsListApi send it as a number.
            ob.put("pagenum", pagenum + "");
            postJsonRun("Communication/Message/ReplyMessageList", ob);
        } catch (JSONException e) {
        }
    }

    public void requestCommentMessageList(int pagenum) {
        JSONObject ob = new JSONObject();
        try {
            ob.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            ob.put("pagenum", pagenum + "");
            postJsonRun("Communication/Message/commentMessageList", ob);
        } catch (JSONException e) {
        }
    }


    @Override
    public void onSuccess(String result, int requestCode) {
        // An empty result produces no callback. A non-empty one is passed on even when parsing
        // returns null.
        if (!TextUtils.isEmpty(result)) {

            List<MessageBoxCommentMessageBean> list = parseJsonList(result, new MessageCommentTypeToken().getType());

            if (listener != null)
                listener.onSuccess(list);
        }
    }

    @Override
    public void onError(String strMsg, int ret, int requestCode) {
        if (listener != null) {
            // This is logged only when a listener exists. Message and code are joined with no
            // separator, so "timeout" and 500 log as "timeout500".
            Log.e("买家评价列表onFailure", strMsg + ret);
            listener.onError(strMsg, ret);
        }
    }

    public interface MessageCommentListener {
        void onSuccess(List<MessageBoxCommentMessageBean> list);

        void onError(String strMsg, int ret);
    }
}
