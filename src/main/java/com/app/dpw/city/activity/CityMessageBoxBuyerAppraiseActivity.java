/*
 * Lists buyers' appraisal comments page by page and lets the user answer one from an input bar at
 * the bottom. initData builds a MessageCommentApi with a callback that receives this activity,
 * then asks for page pageIndex through requestCommentMessageList. A pull-to-refresh resets
 * pageIndex to 1, empties items if it has entries and asks again; reaching the last row
 * re-requests the current page. A reply chosen in the adapter reaches onReply, which stores the
 * comment and opens the input. discussSubmit posts the trimmed text with replyStoreComment for
 * that comment's order_id.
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
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市消息盒子：买家评价回复
 */
public class CityMessageBoxBuyerAppraiseActivity extends BaseActivity implements MessageBoxReplyAdapter.ReplyListener, PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView> {

    PullToRefreshListView listView;
    MessageBoxReplyAdapter adapter;

    /**
     * Package-private along with listView, adapter and pageIndex, so same-package classes such as
     * the callback holding this activity can use them.
     */
    List<MessageBoxCommentMessageBean> items;

    EditText replyInput;

    private MessageCommentApi request;

    public CityMessageBoxBuyerAppraiseActivity() {
        items = new ArrayList<MessageBoxCommentMessageBean>();
    }

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.city_message_box_buyer_appraise_activity);
    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.message_lv);
        replyInput = (EditText) findViewById(R.id.group_discuss_et);
        adapter = new MessageBoxReplyAdapter(this, this);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);

    }

    int pageIndex = 1;

    @Override
    protected void initData() {
        request = new MessageCommentApi(new MessageBoxBuyerAppraiseCallback(this));
        request.requestCommentMessageList(pageIndex);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        pageIndex = 1;
        if (!CollectionUtils.isEmpty(items)) {
            items.clear();
        }
        request.requestCommentMessageList(pageIndex);
    }

    @Override
    public void onLastItemVisible() {
        request.requestCommentMessageList(pageIndex);
    }

    private MessageBoxAppraiseComment selectedComment;

    @Override
    public void onReply(MessageBoxAppraiseComment comment) {
        // Kept until the next onReply, so every later submit replies to this comment's order.
        selectedComment = comment;
        findViewById(R.id.rl_bottom).setVisibility(View.VISIBLE);
        replyInput.setFocusableInTouchMode(true);
        replyInput.requestFocus();
    }

    /**
     * Both lifecycle overrides only delegate to the superclass and add no behaviour.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void discussSubmit(View view) {
        CommentReplyApi api = new CommentReplyApi(new BuyerAppraiseReplySubmitCallback(this));
        // Input is trimmed first, so blank or whitespace-only input shows the toast and skips the
        // request; otherwise the trimmed text is sent. A new CommentReplyApi is built on each
        // press, even when nothing is sent.
        if (TextUtils.isEmpty(replyInput.getText().toString().trim())) {
            ToastUtils.show(this, "请输入回复内容");
        } else {
            api.replyStoreComment(selectedComment.order_id, replyInput.getText().toString().trim());
        }
    }
}
