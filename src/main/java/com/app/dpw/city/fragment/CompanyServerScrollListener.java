/*
 * Keeps the company services category list in step with the sectioned goods list. onScroll checks
 * the category of the top visible row and repositions the category list when that category
 * changes. onScrollStateChanged pins the category list to its start or end when scrolling stops at
 * either end. It shares the fragment's firstLoad flag with the category click listener.
 */
package com.app.dpw.city.fragment;

import android.widget.AbsListView;

import com.app.dpw.city.adapter.ShopServerAdapter;
import com.app.dpw.city.bean.GoodsClass;

import java.util.List;

class CompanyServerScrollListener implements AbsListView.OnScrollListener {


    final CityCompanyServerFragment fragment;
    final List goodsList;
    final ShopServerAdapter adapter;

    /**
     * These track the last highlighted category index, so the adapter refreshes only when it changes.
     */
    int previousPosition;
    int currentPosition;

    /**
     * Row that the category list is moved to when the new category sits on its first or last
     * visible row; the constructor sets it to 0.
     */
    int mPosition;

    CompanyServerScrollListener(CityCompanyServerFragment fragment, List goodsList, ShopServerAdapter adapter) {
        this.fragment = fragment;
        this.goodsList = goodsList;
        this.adapter = adapter;

        previousPosition = 0;
        currentPosition = 0;
        mPosition = 0;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // Stopping at the last goods row moves the category list to row 130, and stopping
                // at the first moves it to row 0. If both hold, row 0 wins because it is set last.
                if (fragment.pinnedListView.getLastVisiblePosition() == (fragment.pinnedListView.getCount() - 1)) {
                    fragment.leftListView.setSelection(130);
                }
                if (fragment.pinnedListView.getFirstVisiblePosition() == 0) {
                    fragment.leftListView.setSelection(0);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        if (fragment.firstLoad) {
            // The category of the first visible goods row becomes the only checked one, as a
            // category tap does, so the category list highlight follows the scroll.
            int section = adapter.getSectionIndex(firstVisibleItem);
            for (int i = 0; i < goodsList.size(); i++) {
                ((GoodsClass) goodsList.get(i)).checked = i == section;
            }
            currentPosition = section;
            if (currentPosition != previousPosition) {
                fragment.leftAdapter.notifyDataSetChanged();
                previousPosition = currentPosition;
                // previousPosition has just been set to the new category, so both checks compare
                // the new category with the edges of the visible category rows.
                if (previousPosition == fragment.leftListView.getLastVisiblePosition()) {
                    fragment.leftListView.setSelection(mPosition);
                }
                if (currentPosition == fragment.leftListView.getFirstVisiblePosition()) {
                    fragment.leftListView.setSelection(mPosition);
                }
                // True only when the visible window ends one row before the last goods row.
                if (firstVisibleItem + visibleItemCount == totalItemCount - 1) {
                    fragment.leftListView.setSelection(130);
                }
            }
        } else {
            // While firstLoad is false, a scroll event only sets it back. The callback that
            // follows a category tap therefore leaves the tapped category checked.
            fragment.firstLoad = true;
        }
    }
}
