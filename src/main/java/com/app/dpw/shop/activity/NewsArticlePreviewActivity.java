/*
 * Previews an article entirely from intent extras, without any request. It shows the title, a type
 * label, the content text and a vertical list of image URLs taken from the string array extra
 * "extra:article_img". The back icon closes the screen.
 */
package com.app.dpw.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.shop.adapter.ArticlePictureAdapter;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;

/**
 * 预览文章
 */
public class NewsArticlePreviewActivity extends BaseActivity implements View.OnClickListener {
    private TextView titleView;
    private TextView typeView;
    private TextView contentView;
    private RecyclerView recyclerView;
    private ArticlePictureAdapter imageAdapter;

    @Override
    protected void initContent(Bundle savedInstanceState, String centerTitle) {
        setContentView(R.layout.news_article_preview_activity);
        // The title bar has only a back icon, which is routed to onClick.
        new TitleBar(this).setLeftIcon(R.drawable.nearby_back_ic).setLeftClickListener(this).setTitleRes(R.string.article_preview).getTitleBar();
    }

    @Override
    protected void initViews() {
        titleView = (TextView) findViewById(R.id.article_title_tv);
        typeView = (TextView) findViewById(R.id.type_tv);
        contentView = (TextView) findViewById(R.id.content_tv);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        titleView.setText(intent.getStringExtra("extra:article_title"));
        typeView.setText(intent.getStringExtra("extra:article_type"));
        contentView.setText(intent.getStringExtra("extra:article_content"));

        imageAdapter = new ArticlePictureAdapter(this, true);
        // The URLs from the intent are set on the adapter before it is attached to the
        // RecyclerView.
        imageAdapter.setImageUrls(intent.getStringArrayListExtra("extra:article_img"));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(imageAdapter);
    }

    @Override
    public void onClick(View view) {
        // Only the back icon is handled; any other view id is ignored.
        switch (view.getId()) {
            case R.id.left_iv:
                finish();
                break;
        }
    }
}
