/*
 * Opens CityNewsAllCommtsActivity for the article currently shown in CityNewsArticleDetailActivity
 * when its view is clicked.
 */
package com.app.dpw.city.activity;

import android.content.Intent;
import android.view.View;

class ArticleCommentClickListener implements View.OnClickListener {

    final CityNewsArticleDetailActivity activity;

    ArticleCommentClickListener(CityNewsArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // The id travels under the key "extra:article_id", and the receiving screen has to read
        // that same key.
        intent.putExtra("extra:article_id", activity.articleId);
        intent.setClass(activity, CityNewsAllCommtsActivity.class);
        activity.startActivity(intent);
    }

}
