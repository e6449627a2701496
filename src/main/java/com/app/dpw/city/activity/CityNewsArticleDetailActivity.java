/*
 * Shows one news article, named by the article_id extra, with its reward image strip, a short
 * comment list and a comment box, and handles like, share and send taps. initData builds the
 * adapters for the comment list and reward strip, then initRequests creates five request objects,
 * each tied to a callback made with this activity, and starts the article detail load. bindArticle
 * copies the loaded article into the views, and setLikeIcon swaps the drawable beside the like
 * count. Leaving by the back key or the back button returns RESULT_OK.
 */
package com.app.dpw.city.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.adapter.NewsCommentAdapter;
import com.app.dpw.city.adapter.PhotoAdapter;
import com.app.dpw.city.bean.NewsArticleDetailBean;
import com.app.dpw.city.bean.NewsCommentBean;
import com.app.dpw.city.request.ArticleCommentRequest;
import com.app.dpw.city.request.CancelZanApi;
import com.app.dpw.city.request.ClickZanApi;
import com.app.dpw.city.request.NewsArticleDetailRequest;
import com.app.dpw.city.request.NewsCommentRequest;
import com.app.dpw.shop.activity.ShareGoodsDetailActivity;
import com.app.dpw.utils.DateUtils;
import com.app.dpw.widget.AdBanner;
import com.app.dpw.widget.UnScrollListView;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;

public class CityNewsArticleDetailActivity extends BaseActivity implements View.OnClickListener {


    private TextView titleTv;
    private TextView timeTv;
    private TextView contentTv;
    private TextView readNumTv;
    TextView likeNumTv;
    TextView commentTv;
    private UnScrollListView commentListView;
    private RecyclerView recyclerView;
    /**
     * Read from the article_id extra in initData and used for the detail request and for comment
     * posts.
     */
    String articleId;
    private NewsArticleDetailRequest articleDetailPresenter;
    /**
     * This stays null until set outside this class. In onClick, the like and share branches check
     * for null; share also needs at least one banner entry.
     */
    NewsArticleDetailBean article;
    NewsCommentRequest commentListPresenter;
    ArrayList<NewsCommentBean> comments;
    NewsCommentAdapter commentAdapter;

    ArrayList<String> rewards;
    private PhotoAdapter rewardAdapter;

    private TextView rewardCountTv;
    EditText commentEt;
    private ArticleCommentRequest commentPresenter;
    private InputMethodManager inputMethodManager;
    View footerView;
    AdBanner adBanner;


    private ClickZanApi zanPresenter;
    private CancelZanApi cancelZanPresenter;
    int page = 0;
    // Total number of comments on the article, from its comment_count.
    int offset;

    @Override
    protected void initContent(Bundle savedInstanceState, String activityTag) {
        setContentView(R.layout.city_news_article_detail_activity);
    }

    @Override
    protected void initViews() {
        findViewById(R.id.share_iv).setOnClickListener(this);
        titleTv = (TextView) findViewById(R.id.article_title);
        timeTv = (TextView) findViewById(R.id.article_time);
        contentTv = (TextView) findViewById(R.id.article_content);
        findViewById(R.id.reward_rela).setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        rewardCountTv = (TextView) findViewById(R.id.reward_count_tv);
        readNumTv = (TextView) findViewById(R.id.read_num);
        likeNumTv = (TextView) findViewById(R.id.like_num);
        commentTv = (TextView) findViewById(R.id.comment_tv);
        commentListView = (UnScrollListView) findViewById(R.id.comment_lv);
        commentEt = (EditText) findViewById(R.id.recomment_et);
        findViewById(R.id.sent_rela).setOnClickListener(this);
        findViewById(R.id.back_ibtn).setOnClickListener(this);
        adBanner = (AdBanner) findViewById(R.id.banner_ad);
        // Inflated with a null parent, so its root layout params are not resolved against a
        // container; initData adds it as the comment list footer.
        footerView = getLayoutInflater().inflate(R.layout.city_news_comment_foot, null);

        recyclerView.setOnClickListener(this);
        likeNumTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        articleId = getIntent().getStringExtra("extra:article_id");
        comments = new ArrayList<>();
        // The footer is added before setAdapter, which older ListView versions need for a footer
        // to show.
        commentListView.addFooterView(footerView);
        // Footer taps go to ArticleCommentClickListener, built on this activity.
        footerView.setOnClickListener(new ArticleCommentClickListener(this));
        // The adapter is made and attached only when none exists; otherwise the existing one is
        // refreshed.
        if (commentAdapter == null) {
            commentAdapter = new NewsCommentAdapter(this);
            commentListView.setAdapter(commentAdapter);
        } else {
            commentAdapter.notifyDataSetChanged();
        }
        rewards = new ArrayList<>();
        rewardAdapter = new PhotoAdapter(this, rewards);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // A horizontal layout manager puts the reward images in one scrolling row.
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setAdapter(rewardAdapter);
        // setOnScrollListener replaces any earlier listener with ArticleScrollListener built on
        // this activity.
        recyclerView.setOnScrollListener(new ArticleScrollListener(this));
        initRequests();
    }

    private void initRequests() {
        // Only the article detail is requested now; the other four request objects wait for
        // comment loads, posts and like toggles.
        articleDetailPresenter = new NewsArticleDetailRequest(new ArticleDetailCallback(this));
        articleDetailPresenter.requestArticleDetail(articleId);
        commentListPresenter = new NewsCommentRequest(new ArticleCommentsCallback(this));
        commentPresenter = new ArticleCommentRequest(new ArticleCommentPostCallback(this));
        zanPresenter = new ClickZanApi(new ArticleLikeCallback(this));
        cancelZanPresenter = new CancelZanApi(new ArticleUnlikeCallback(this));
    }

    /**
     * Loads resId and sets its bounds to its minimum size, which setCompoundDrawables needs
     * because it draws with the bounds as given; the icon goes to the right of the like count.
     */
    void setLikeIcon(int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        likeNumTv.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Needs article set, since its fields are read without a null check, and needs the views from
     * initViews.
     */
    final void bindArticle() {
        titleTv.setText(article.article_title);
        if (!TextUtils.isEmpty(article.update_time)) {
            timeTv.setText(DateUtils.formatTimestamp(article.update_time, "yyyy-MM-dd HH:mm"));
        }
        contentTv.setText(article.article_content);
        // view is parsed with Integer.valueOf, so non-null text must be numeric. For "1500" the
        // line reads 1000+; for "800" it shows 800, and a null view is printed as the text null.
        if (article.view != null && Integer.valueOf(article.view) > 1000) {
            readNumTv.setText("阅读 1000+");
        } else {
            readNumTv.setText("阅读  " + article.view);
        }
        // is_zan 0 gives the plain icon; any other value gives the red one.
        if (article.is_zan == 0) {
            setLikeIcon(R.drawable.icon_good_appraise);
        } else {
            setLikeIcon(R.drawable.icon_good_appraise_red);
        }
        // count is shown as the like total and comment_count as the comment header, both as sent.
        likeNumTv.setText(article.count + "人 点赞");
        commentTv.setText("评论(" + article.comment_count + ")");
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set before super so it is in place when the activity finishes.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sent_rela:
                String body = commentEt.getText().toString().trim();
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
            // Taps on the reward strip and the reward row only show a not-yet-open toast.
            case R.id.recycler_view:
                ToastUtils.show(this,"新功能暂未开放，敬请期待");
                break;
            case R.id.reward_rela:
                ToastUtils.show(this,"新功能暂未开放，敬请期待");
                break;
            case R.id.share_iv:
                if (article == null) {
                    break;
                }
                Intent intent = new Intent(this, ShareGoodsDetailActivity.class);
                intent.putExtra("extra:share_id", article.article_id);
                intent.putExtra("extra:share_url", "http://download.example/Home/Paper/AppDownload");
                intent.putExtra("extra:share_image_url", article.banner.get(0).img);
                intent.putExtra("extra:share_title", article.article_title);
                intent.putExtra("extra:share_content", article.article_content);
                // Share type 5, unlike the reward screen's blank type-4 share, carries the
                // article's id, title and content with a fixed download link.
                intent.putExtra("extra:share_type", 5);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.like_num:
                if (article != null) {
                    // is_zan 1 sends a cancel and any other value a new like; the icon and count
                    // are left unchanged here.
                    if (article.is_zan == 1) {
                            cancelZanPresenter.cancelZan(article.article_id);
                    } else {
                        zanPresenter.clickZan(article.article_id);
                    }
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // applyStyle is called with 68 on every pause, after the base class pause runs.
        applyStyle(68);
    }
}
