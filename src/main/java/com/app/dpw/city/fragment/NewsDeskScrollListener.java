/*
 * Keeps the left category list in step with the pinned article list. While the article list
 * scrolls, the section of its first visible row becomes the only checked category and the left
 * list may be repositioned. When scrolling stops at either end of the article list, the left list
 * moves to its start or to position 130. The fragment's isFirstLoad flag, cleared by the category
 * click listener, makes the first scroll event after a tap only set the flag back.
 */
package com.app.dpw.city.fragment;

import android.widget.AbsListView;

import com.app.dpw.city.adapter.NewsDeskArticleAdapter;
import com.app.dpw.city.bean.NewsDeskDetailBean;

import java.util.List;

/**
 * 文章滚动监听
 */
class NewsDeskScrollListener implements AbsListView.OnScrollListener {
    final CityNewsDeskNewsFragment fragment;
    final List list;
    final NewsDeskArticleAdapter adapter;
    /**
     * previousSection holds the last checked category, so the left adapter is redrawn only when
     * the section changes; resetPosition is not changed in this class and stays 0.
     */
    int previousSection = 0, resetPosition = 0, currentSection = 0; // 右滑联动

    /**
     * Create a new instance of the NewsDeskScrollListener
     */
    NewsDeskScrollListener(CityNewsDeskNewsFragment fragment, List list, NewsDeskArticleAdapter adapter) {
        this.fragment = fragment;
        this.list = list;
        this.adapter = adapter;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:// 屏幕停止滚动时
                // At rest, reaching the last article moves the left list to position 130, and
                // being back at the first row returns it to the start.
                if (fragment.pinnedList.getLastVisiblePosition() == (fragment.pinnedList.getCount() - 1)) {
                    fragment.leftList.setSelection(130);
                }
                if (fragment.pinnedList.getFirstVisiblePosition() == 0) {
                    fragment.leftList.setSelection(0);
                }
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (fragment.isFirstLoad) {
            // Syncing happens only when the category at the left list's first visible row has an
            // article list.
            if (((NewsDeskDetailBean) list.get(fragment.leftList.getFirstVisiblePosition())).article != null) {
                // The loop leaves currentSection at the adapter's section index only when that
                // index is below the category count; otherwise currentSection keeps its old value.
                for (int i = 0; i < list.size(); i++) {
                    if (i == adapter.getSectionIndex(firstVisibleItem)) {
                        currentSection = i;
                    }
                }
                if (currentSection != previousSection) {
                    // Only the current category stays checked, as a category tap leaves it.
                    for (int i = 0; i < list.size(); i++) {
                        ((NewsDeskDetailBean) list.get(i)).checked = i == currentSection;
                    }
                    fragment.leftAdapter.notifyDataSetChanged();
                    previousSection = currentSection;

                    // When the newly checked category sits at the left list's first or last
                    // visible row, the left list is scrolled to resetPosition.
                    if (previousSection == fragment.leftList.getLastVisiblePosition()) {
                        fragment.leftList.setSelection(resetPosition);
                    }
                    if (currentSection == fragment.leftList.getFirstVisiblePosition()) {
                        fragment.leftList.setSelection(resetPosition);
                    }
                    if (firstVisibleItem + visibleItemCount == totalItemCount - 1) {
                        fragment.leftList.setSelection(130);
                    }
                }
            }
        } else {
            // The first scroll event after a category tap only resets the flag, so that event does
            // not change the checked category.
            fragment.isFirstLoad = true;
        }
    }

}
