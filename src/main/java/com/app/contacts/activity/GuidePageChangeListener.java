/*
 * Watches guide page changes. On the last page it reveals that page's enter button and wires it to
 * open login. The scroll callbacks do nothing.
 */
package com.app.contacts.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.app.dpw.R;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    final GuideActivity activity;

    GuidePageChangeListener(GuideActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The last page index comes from guideImages: with 4 images page 3 is the last, and its
        // view in pageViews must contain R.id.enter_btn.
        if (position == activity.guideImages.length - 1) {
            View v = activity.pageViews.get(position);
            TextView tv = (TextView) v.findViewById(R.id.enter_btn);
            tv.setVisibility(View.VISIBLE);
            // A new click listener is set each time the last page is selected, replacing the
            // previous one.
            tv.setOnClickListener(new GuideLoginClickListener(this));
        }
    }
}
