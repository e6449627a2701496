/*
 * Opens CityNewsArticleDetailActivity for one article when its row is tapped, passing article_id
 * under the extra key extra:article_id.
 */
package com.app.dpw.city.adapter;

import android.content.Intent;
import android.view.View;

import com.app.dpw.city.activity.CityNewsArticleDetailActivity;
import com.app.dpw.city.bean.NewsArticleDetailBean;

class ArticleItemClickListener implements android.view.View.OnClickListener {

    final NewsDeskArticleAdapter adapter;

    final NewsArticleDetailBean bean;

    ArticleItemClickListener(NewsDeskArticleAdapter adapter, NewsArticleDetailBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("extra:article_id", bean.article_id);
        // The listener holds no context of its own, so it starts the activity from the context
        // stored in NewsDeskArticleAdapter's constructor.
        intent.setClass(adapter.context, CityNewsArticleDetailActivity.class);
        adapter.context.startActivity(intent);
    }
}
