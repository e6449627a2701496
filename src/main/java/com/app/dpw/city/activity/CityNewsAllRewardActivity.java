/*
 * Shows the title and time of an article passed in the intent, with a horizontal strip of reward
 * images and a share button. The reward list starts empty and goes to PhotoAdapter; the scroll
 * listener gets this activity. The reward count text is fixed at zero, and sharing opens the share
 * screen with blank fields.
 */
package com.app.dpw.city.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.adapter.PhotoAdapter;
import com.app.dpw.city.bean.NewsArticleDetailBean;
import com.app.dpw.shop.activity.ShareGoodsDetailActivity;
import com.app.dpw.utils.DateUtils;
import com.app.library.activity.BaseActivity;

import java.util.ArrayList;

public class CityNewsAllRewardActivity extends BaseActivity implements View.OnClickListener {


    private TextView titleTv;
    private TextView timeTv;
    private RecyclerView recyclerView;
    private NewsArticleDetailBean article;
    ArrayList<String> rewards;
    private PhotoAdapter adapter;
    private TextView rewardCountTv;

    @Override
    protected void initContent(Bundle savedInstanceState, String activityTag) {
        setContentView(R.layout.city_news_all_reward_activity);
    }

    @Override
    protected void initViews() {
        findViewById(R.id.share_iv).setOnClickListener(this);
        titleTv = (TextView) findViewById(R.id.article_title);
        timeTv = (TextView) findViewById(R.id.article_time);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        rewardCountTv = (TextView) findViewById(R.id.reward_count_tv);
    }

    @Override
    protected void initData() {
        // The intent must carry extras holding this parcelable. showArticle reads article fields
        // without a null check.
        article = getIntent().getExtras().getParcelable("extra:article_data");
        rewards = new ArrayList<>();
        adapter = new PhotoAdapter(this, rewards);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // A horizontal LinearLayoutManager lays the reward images out in one scrolling row.
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setAdapter(adapter);
        // setOnScrollListener replaces any earlier listener with AllRewardScrollListener built on
        // this activity.
        recyclerView.setOnScrollListener(new AllRewardScrollListener(this));
        showArticle();
    }
    private void showArticle() {
        titleTv.setText(article.article_title);
        if (!TextUtils.isEmpty(article.update_time)) {
            // update_time is formatted with the pattern yyyy-MM-dd HH:mm; when it is null or empty
            // the time view keeps its layout text.
            timeTv.setText(DateUtils.formatTimestamp(article.update_time, "yyyy-MM-dd HH:mm"));
        }
        // The count is fixed text, not taken from rewards or the article.
        rewardCountTv.setText("0人打赏");
    }
   
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
			case R.id.share_iv:
				Intent intent = new Intent(this, ShareGoodsDetailActivity.class);
				intent.putExtra("extra:share_url", "");
				intent.putExtra("extra:share_image_url", "");
				intent.putExtra("extra:share_title", "");
				intent.putExtra("extra:share_content", "");
				// Share type 4 goes with blank url, image, title and content extras, so no article
				// data reaches the share screen.
				intent.putExtra("extra:share_type", 4);
				startActivity(intent);
				// A fade in and out replaces the default transition.
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				break;
		}
	}
}
