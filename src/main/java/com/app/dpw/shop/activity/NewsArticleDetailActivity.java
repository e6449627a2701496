/*
 * Shows one article: title, update time, body, an image list, read and like counts and comments,
 * with a share action in the title bar. initData takes the article id from the intent and starts
 * ArticleDetailRequest with ArticleDetailCallback. bindArticle is package-visible and fills the
 * views from an ArticleDetail passed to it. The share button builds its extras from the article
 * field, which initData sets to a new ArticleDetail.
 */
package com.app.dpw.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.bean.Banner;
import com.app.dpw.oa.util.DateUtils;
import com.app.dpw.oa.util.ExtraSpaceLinearLayoutManager;
import com.app.dpw.shop.adapter.ArticlePictureAdapter;
import com.app.dpw.shop.adapter.CommentAdapter;
import com.app.dpw.shop.bean.ArticleDetail;
import com.app.dpw.shop.request.ArticleDetailRequest;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.UnScrollListView;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章详情
 */
public class NewsArticleDetailActivity extends BaseActivity implements View.OnClickListener {
    private TextView titleView;
    private TextView timeView;
    private TextView contentView;
    private RecyclerView bannerRecyclerView;
    private ArticlePictureAdapter bannerAdapter;
    private TextView readNumView;
    private TextView likeNumView;
    private UnScrollListView commentListView;
    private TextView commentCountView;
    private ScrollView scrollView;
    private String articleId;
    private ArticleDetailRequest articleRequester;
    ArticleDetail article;

    @Override
    protected void initContent(Bundle savedInstanceState, String centerTitle) {
        setContentView(R.layout.news_article_detail_activity);
        // The back icon and the share icon both go to onClick, which tells them apart by view id.
        new TitleBar(this).setLeftIcon(R.drawable.nearby_back_ic).setLeftClickListener(this)
                .setTitleRes(R.string.detail)
                .setRightIcon(R.drawable.icon_share)
                .setRightClickListener(this).getTitleBar();
    }

    @Override
    protected void initViews() {
        scrollView = (ScrollView) findViewById(R.id.scrollview);
        titleView = (TextView) findViewById(R.id.article_title);
        timeView = (TextView) findViewById(R.id.article_time);
        contentView = (TextView) findViewById(R.id.article_content);
        bannerRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        ExtraSpaceLinearLayoutManager layoutManager = new ExtraSpaceLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        bannerRecyclerView.setLayoutManager(layoutManager);

        readNumView = (TextView) findViewById(R.id.read_num);
        likeNumView = (TextView) findViewById(R.id.like_num);

        commentCountView = (TextView) findViewById(R.id.comment_tv);
        commentListView = (UnScrollListView) findViewById(R.id.comment_lv);
        // Stops the comment list from taking focus inside the scroll view.
        commentListView.setFocusable(false);
    }

    @Override
    protected void initData() {
        article = new ArticleDetail();
        articleId = getIntent().getStringExtra("extra:article_id");
        loadArticleDetail();
    }

    private void loadArticleDetail() {
        articleRequester = new ArticleDetailRequest(new ArticleDetailCallback(this));
        articleRequester.fetchArticleDetail(articleId);
    }

    void bindArticle(ArticleDetail articleDetail) {
        titleView.setText(articleDetail.article_title);
        // update_time is read as seconds and shown with the pattern yyyy.MM.dd HH:mm.
        String time = DateUtils.formatSeconds(articleDetail.update_time, "yyyy.MM.dd HH:mm");
        timeView.setText(time);
        contentView.setText(articleDetail.article_content);
        // Read counts above 1000 are capped on screen: "1500" shows "阅读 1000+" and "800" shows "阅读
        // 800". An empty value skips the parse and is appended as it stands.
        if (!TextUtils.isEmpty(articleDetail.view) && Integer.valueOf(articleDetail.view) > 1000) {
            readNumView.setText("阅读 1000+");
        } else {
            readNumView.setText("阅读 " + articleDetail.view);
        }
        likeNumView.setText(articleDetail.count + "人 点赞");

        // A new image adapter is created only when the article has banners; otherwise the
        // setAdapter call below receives whatever bannerAdapter already holds, which on the first
        // bind is null.
        if (!CollectionUtils.isEmpty(articleDetail.banner)) {
            ArrayList<String> bannerUrls = new ArrayList<>();
            for (Banner banner : articleDetail.banner) {
                bannerUrls.add(banner.img);
            }
            bannerAdapter = new ArticlePictureAdapter(this, true);
            bannerAdapter.setImageUrls(bannerUrls);
        }
        bannerRecyclerView.setAdapter(bannerAdapter);

        CommentAdapter adapter = new CommentAdapter(this);
        commentListView.setAdapter(adapter);
        // Comments are copied into a new list, and the count shown in the header is that copy's
        // size.
        List comments = new ArrayList<>();
        comments.addAll(articleDetail.comment);
        adapter.setItems(comments);
        commentCountView.setText("评论(" + comments.size() + ")");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.right_iv:
                Intent intent = new Intent(this, ShareGoodsDetailActivity.class);
                // Share type 5 is passed to the share screen; an image URL is added only when the
                // article has at least one banner.
                intent.putExtra("extra:share_id", article.article_id);
                intent.putExtra("extra:share_url", "http://app.example/Home/Paper/AppDownload");
                if(article.banner!=null && article.banner.size()>0){
                    intent.putExtra("extra:share_image_url", article.banner.get(0).img);
                }
                intent.putExtra("extra:share_title", article.article_title);
                intent.putExtra("extra:share_content", article.article_content);
                intent.putExtra("extra:share_type", 5);
                startActivity(intent);
                // Replaces the default activity transition with a fade.
                overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
                break;
        }
    }
}
