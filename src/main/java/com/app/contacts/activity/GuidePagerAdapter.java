/*
 * Pager adapter that shows the guide activity's prepared page views and sets each page's
 * background from guideImages when that page is instantiated.
 */
package com.app.contacts.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;

class GuidePagerAdapter extends PagerAdapter {
    final GuideActivity activity;

    GuidePagerAdapter(GuideActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        View view = activity.pageViews.get(position);
        view.setBackgroundResource(activity.guideImages[position]);
        // Views are added to and removed from activity.viewPager directly, not from the container
        // argument.
        activity.viewPager.addView(view);
        return view;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        View view = activity.pageViews.get(position);
        activity.viewPager.removeView(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // instantiateItem returns the view itself, so an identity check is the match test.
        return view == obj;
    }

    @Override
    public int getCount() {
        // The count follows pageViews, so guideImages needs at least as many entries, or
        // instantiateItem fails with an index error.
        return activity.pageViews.size();
    }
}
