/*
 * Click handler that pages the shared ViewPager to the tab it was made for.
 */
package com.app.library.common;

import android.view.View;

/**
 * 选项点击监听器
 */
class PagerTabClickListener implements View.OnClickListener{

    final SlidePagerCommon pager;
    final View tab;

    PagerTabClickListener(SlidePagerCommon pager,View tab){
        this.pager = pager;
        this.tab = tab;
    }

    @Override
    public void onClick(View v) {
        // The page index is this tab's position in tabViews, so the order of that list must match
        // the order of the pages.
        this.pager.viewPager.setCurrentItem(this.pager.tabViews.indexOf(this.tab),true);
    }

}
