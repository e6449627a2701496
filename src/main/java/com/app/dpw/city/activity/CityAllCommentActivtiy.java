/*
 * Shows a shop's comments in a pull-to-refresh list and lets the user post a new one. Loading goes
 * through StoreCommentListRequest, using the current page and the shop id from "extra:shop_id",
 * with results going to CommentLoadCallback. Posting goes through ArticleCommentRequest to
 * CommentPublishCallback. Pulling down resets page to 0 and empties comments. Reaching the last
 * item requests the current page again, and page is never advanced in this class.
 */
package com.app.dpw.city.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.adapter.NetFriendEvaluateAdapter;
import com.app.dpw.city.request.ArticleCommentRequest;
import com.app.dpw.city.request.StoreCommentListRequest;
import com.app.dpw.shop.bean.Comment;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;

public class CityAllCommentActivtiy extends BaseFragmentActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, PullToRefreshBase.OnLastItemVisibleListener,
        PullToRefreshBase.OnRefreshListener<ListView> {
    PullToRefreshListView listView;
    /**
     * Cleared in onRefresh but never filled in this class.
     */
    ArrayList<Comment> comments;
    NetFriendEvaluateAdapter adapter;
    private StoreCommentListRequest commentsRequest;
    /**
     * Starts at 0 by default, and onRefresh is the only place in this class that writes it.
     */
    int page;
    TextView commentCountText;
    private String shopId;
    private EditText replyEdit;
    private ArticleCommentRequest postRequest;
    private InputMethodManager inputMethodManager;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.city_all_comment_activity);
    }

    @Override
    protected void initViews() {
        commentCountText = (TextView) findViewById(R.id.recomment_count_tv);
        replyEdit = (EditText) findViewById(R.id.recomment_et);
        findViewById(R.id.sent_rela).setOnClickListener(this);
        listView = (PullToRefreshListView) findViewById(R.id.listview);
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        shopId = getIntent().getStringExtra("extra:shop_id");
        comments = new ArrayList<>();
        // initData creates the adapter and attaches it before the first request goes out.
        if (adapter == null) {
            adapter = new NetFriendEvaluateAdapter(this);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        commentsRequest = new StoreCommentListRequest(new CommentLoadCallback(this));
        // The first load uses page, which is still 0 here.
        commentsRequest.requestStoreComments(page, shopId);
        postRequest = new ArticleCommentRequest(new CommentPublishCallback(this));
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        page = 0;
        // CollectionUtils.isEmpty guards the clear, and the list is emptied before the page-0
        // request is sent.
        if (!CollectionUtils.isEmpty(comments)) comments.clear();
        commentsRequest.requestStoreComments(page, shopId);
    }

    @Override
    public void onLastItemVisible() {
        // There is no in-flight check, so each last-item event sends another request for the
        // current page.
        commentsRequest.requestStoreComments(page, shopId);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sent_rela:
                String content = replyEdit.getText().toString().trim();
                // Trimmed empty content shows a toast instead of posting. The keyboard is hidden
                // in both cases.
                if (TextUtils.isEmpty(content)) ToastUtils.show(this, "请输入评论内容");
                else
                    postRequest.submitComment(shopId, content);
                inputMethodManager.hideSoftInputFromWindow(replyEdit.getWindowToken(), 0);
                break;
        }
    }
}
