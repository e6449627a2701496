/*
 * Shows all comments of one article, named by the article_id extra, in a pull-to-refresh list and
 * posts new ones from the bottom box. NewsCommentRequest loads pages of 10 into
 * AllCommentsCallback, and ArticleCommentRequest sends posts to AllCommentsPostCallback, both made
 * with this activity. Leaving by the back key or the back button both return RESULT_OK.
 */
package com.app.dpw.city.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.adapter.NewsCommentAdapter;
import com.app.dpw.city.bean.NewsCommentBean;
import com.app.dpw.city.request.ArticleCommentRequest;
import com.app.dpw.city.request.NewsCommentRequest;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;

public class CityNewsAllCommtsActivity extends BaseFragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView> {

    PullToRefreshListView listView;

    ArrayList<NewsCommentBean> comments;
    NewsCommentAdapter adapter;
    private NewsCommentRequest presenter;
    /**
     * Starts at 0 by Java default, the value refresh resets it to.
     */
    int page;
    TextView commentCountTv;

    private EditText commentEt;
    private ArticleCommentRequest commentPresenter;
    private String articleId;
    private InputMethodManager inputMethodManager;
    @Override
    protected void initContent(Bundle savedInstanceState, String activityTag) {
        setContentView(R.layout.city_news_all_comments_activity);
    }

    @Override
    protected void initViews() {
        commentCountTv = (TextView) findViewById(R.id.recomment_count_tv);
        commentEt = (EditText) findViewById(R.id.recomment_et);
        findViewById(R.id.sent_rela).setOnClickListener(this);
        findViewById(R.id.back_ibtn).setOnClickListener(this);
        listView = (PullToRefreshListView) findViewById(R.id.order_wait_pay_listview);
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        articleId = getIntent().getStringExtra("extra:article_id");
        comments = new ArrayList<>();
        // The adapter is made and attached only when none exists; otherwise the existing one is
        // refreshed.
        if (adapter == null) {
            adapter = new NewsCommentAdapter(this);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        presenter = new NewsCommentRequest(new AllCommentsCallback(this));
        presenter.loadMoreComments(page, 10, articleId);
        commentPresenter = new ArticleCommentRequest(new AllCommentsPostCallback(this));
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Refresh goes back to page 0 and drops held comments so the reload replaces them instead
        // of appending.
        page = 0;
        if (!CollectionUtils.isEmpty(comments)) {
            comments.clear();
        }
        presenter.loadMoreComments(page, 10, articleId);
    }

    @Override
    public void onLastItemVisible() {
        // Asks for whatever page is held now, with the same size of 10; this method does not move
        // page.
        presenter.loadMoreComments(page, 10, articleId);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onBackPressed() {
        // The result is set before super so it is in place when the activity finishes.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sent_rela:
                String body = commentEt.getText().toString().trim();
                // trim makes a spaces-only entry count as empty, which shows a prompt toast
                // instead of sending.
                if (TextUtils.isEmpty(body)) {
                    ToastUtils.show(this, "请输入评论内容");
                } else {
                    // The trimmed text is posted; the box is not cleared here.
                    commentPresenter.submitComment(articleId, body);
                }
                // The keyboard is hidden on each send tap, whether the comment went out or not.
                inputMethodManager.hideSoftInputFromWindow(commentEt.getWindowToken(),0);
                break;
            case R.id.back_ibtn:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
