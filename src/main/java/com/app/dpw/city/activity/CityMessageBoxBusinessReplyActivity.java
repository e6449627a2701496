/*
 * Lists messages that reply to comments, page by page, and lets the user write a reply to one of
 * them. MessageCommentApi is built in initData with a callback that receives this activity, and it
 * fetches pages through requestReplyMessageList. Refresh clears items and restarts at page 1,
 * while reaching the last row re-requests the current pageIndex. The adapter calls onReply when a
 * comment is chosen, which records it and reveals the bottom input bar. discussSubmit then sends
 * the typed text for that comment's order through a new CommentReplyApi.
 */
package com.app.dpw.city.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.city.adapter.MessageBoxReplyAdapter;
import com.app.dpw.city.bean.MessageBoxAppraiseComment;
import com.app.dpw.city.bean.MessageBoxCommentMessageBean;
import com.app.dpw.city.request.MessageCommentApi;
import com.app.dpw.shop.request.CommentReplyApi;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市消息盒子：商家回复
 */
public class CityMessageBoxBusinessReplyActivity extends BaseActivity implements MessageBoxReplyAdapter.ReplyListener, PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView> {

    PullToRefreshListView listView;
    MessageBoxReplyAdapter adapter;

    List<MessageBoxCommentMessageBean> items;

    EditText replyInput;

    private MessageCommentApi request;

    public CityMessageBoxBusinessReplyActivity() {
        items = new ArrayList<MessageBoxCommentMessageBean>();
    }

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.city_message_box_business_reply_activity);
    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.message_lv);
        replyInput = (EditText) findViewById(R.id.group_discuss_et);
        // This activity implements MessageBoxReplyAdapter.ReplyListener, which is how the adapter
        // reaches onReply when a row asks for a reply.
        adapter = new MessageBoxReplyAdapter(this, this);
        listView.setAdapter(adapter);
        listView.setOnLastItemVisibleListener(this);
        listView.setOnRefreshListener(this);
        listView.setOnRefreshListener(this);
    }

    int pageIndex = 1;

    @Override
    protected void initData() {
        request = new MessageCommentApi(new MessageBoxBusinessReplyCallback(this));
        request.requestReplyMessageList(pageIndex);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        items.clear();
        pageIndex = 1;
        request.requestReplyMessageList(pageIndex);
    }

    @Override
    public void onLastItemVisible() {
        request.requestReplyMessageList(pageIndex);
    }

    /**
     * Set only by onReply; discussSubmit reads its order_id, so a reply can be sent only after a
     * comment has been chosen.
     */
    private MessageBoxAppraiseComment selectedComment;

    @Override
    public void onReply(MessageBoxAppraiseComment comment) {
        selectedComment = comment;
        // rl_bottom holds the reply input. The input is made focusable in touch mode first so that
        // requestFocus can give it focus on a touch-driven screen.
        findViewById(R.id.rl_bottom).setVisibility(View.VISIBLE);
        replyInput.setFocusableInTouchMode(true);
        replyInput.requestFocus();
    }

    public void discussSubmit(View view) {
        CommentReplyApi api = new CommentReplyApi(new BusinessReplySubmitCallback(this));
        // Text is trimmed before the check, so input of only spaces shows the toast and sends
        // nothing; the same trimmed text is what gets sent.
        if (TextUtils.isEmpty(replyInput.getText().toString().trim())) {
            ToastUtils.show(this, "请输入回复内容");
        } else {

            api.replyComment(selectedComment.order_id, replyInput.getText().toString().trim());
        }
    }
}
