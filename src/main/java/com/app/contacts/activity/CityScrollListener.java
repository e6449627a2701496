/*
 * Drives the sticky section header and the floating letter of CitySwitchActivity as its city list
 * scrolls. While no search filter is active, onScroll pushes the header up when the next row
 * starts a new section, and updates the header text when the first visible row changes.
 * onScrollStateChanged sets isLocating during touch scroll and fling, and clears it and hides the
 * floating letter when scrolling stops. onScroll also keeps selectedCity pointed at the first
 * visible item.
 */
package com.app.contacts.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.app.dpw.bean.City;

class CityScrollListener implements AbsListView.OnScrollListener{

    final CitySwitchActivity activity;

    CityScrollListener(CitySwitchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (activity.isListVisible) {// not in filtering
            int section = activity.getSectionForPosition(firstVisibleItem);
            int nextSection = activity.getSectionForPosition(firstVisibleItem + 1);
            // The header only needs pushing when the row after the first visible one starts the
            // next section; child 0 is that first visible row.
            if (activity.getPositionForSection(nextSection) == firstVisibleItem + 1) {
                View childView = view.getChildAt(0);
                if (childView != null) {
                    int titleHeight = activity.titleLayout.getHeight();
                    int bottom = childView.getBottom();
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) activity.titleLayout.getLayoutParams();
                    if (bottom < titleHeight) {
                        // The margin is the negative overlap: with a header 40 px high and the
                        // row's bottom at 25 px, topMargin becomes -15 and the header slides up by
                        // 15 px.
                        float pushedDistance = bottom - titleHeight;
                        layoutParams.topMargin = (int) pushedDistance;
                        activity.titleLayout.setLayoutParams(layoutParams);
                    } else {
                        if (layoutParams.topMargin != 0) {
                            layoutParams.topMargin = 0;
                            activity.titleLayout.setLayoutParams(layoutParams);
                        }
                    }
                }
            }
            // A new first row resets the margin to 0, which undoes a push set earlier in the same
            // call, and sets the header to firstNamePy of the section's first city; -1 means the
            // section has no position, and then the text is kept.
            if(firstVisibleItem != activity.lastPosition){
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) activity.titleLayout.getLayoutParams();
                layoutParams.topMargin = 0;
                activity.titleLayout.setLayoutParams(layoutParams);
                if (activity.getPositionForSection(section) != -1) {
                    activity.catalogTitle.setText(activity.cityList.get(activity.getPositionForSection(section)).firstNamePy);// catalog
                }
            }
            activity.lastPosition = firstVisibleItem;
        }
        if (activity.cityAdapter.getCount() != 0) {
            // The floating letter shows the first character of the first visible city's name only
            // while isLocating is set; cityName must hold at least one character here.
            activity.selectedCity = (City) activity.cityAdapter.getItem(firstVisibleItem);
            if (activity.isLocating) {
                activity.floatingLetterView.setVisibility(View.VISIBLE);
                activity.floatingLetterView.setText(activity.selectedCity.cityName.substring(0,1));
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState){
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                activity.isLocating = false;
                activity.floatingLetterView.setVisibility(View.GONE);
                break;

            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                activity.isLocating = true;
                break;

            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                activity.isLocating = true;
                break;
        }
    }
}
