/*
 * Opens the article detail screen when an article row inside a section of the pinned-header list
 * is tapped; taps on section headers are ignored.
 */
package com.app.dpw.city.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.app.dpw.city.activity.CityNewsArticleDetailActivity;
import com.app.dpw.city.bean.NewsDeskDetailBean;
import com.app.dpw.city.widget.PinnedHeadListView;

/**
 * 文章点击响应
 */
class NewsDeskItemClickListener extends PinnedHeadListView.OnSectionItemClickListener {
    final CityNewsDeskNewsFragment fragment;

    /**
     * Create a new instance of the NewsDeskItemClickListener
     */
    NewsDeskItemClickListener(CityNewsDeskNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGroupItemClick(AdapterView<?> parent, View view, int section, long id) {
    }

    @Override
    public void onChildItemClick(AdapterView<?> parent, View view, int section, int position, long id) {
        // Taps do nothing until the fragment's news list has been loaded.
        if (fragment.newsList != null) {
            Intent intent = new Intent();
            // The section picks the category in the news list and the position picks the article
            // inside it; that article's id is passed under the "extra:article_id" key.
            intent.putExtra("extra:article_id", fragment.newsList.get(section).article.get(position).article_id);
            intent.setClass(fragment.getActivity(), CityNewsArticleDetailActivity.class);
            fragment.startActivity(intent);
        }
    }
}
