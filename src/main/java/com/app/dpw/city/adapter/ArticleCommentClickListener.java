/*
 * Click handler for an article row's comment count: it forwards the captured article's article_id
 * to the adapter's listener, and does nothing when either the listener or the article is null.
 */
package com.app.dpw.city.adapter;

import android.view.View;

import com.app.dpw.shop.bean.Article;

class ArticleCommentClickListener implements android.view.View.OnClickListener {

    final ArticleAdapter adapter;

    final Article article;

    ArticleCommentClickListener(ArticleAdapter adapter, Article article) {
        this.adapter = adapter;
        this.article = article;
    }

    public void onClick(View view) {
        if (adapter.listener != null && article != null) {
            adapter.listener.onArticleClick(article.article_id);
        }
    }
}
