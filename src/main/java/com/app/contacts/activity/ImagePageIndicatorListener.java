/*
 * Keeps the image pager's indicator text in step with the selected page.
 */
package com.app.contacts.activity;

import android.support.v4.view.ViewPager;

import com.app.dpw.R;

class ImagePageIndicatorListener  implements ViewPager.OnPageChangeListener {
    final ImagePagerActivity activity;

    ImagePageIndicatorListener(ImagePagerActivity pActivity) {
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
        int size = activity.pager.getAdapter().getCount();
        // Pages are shown 1-based: selecting position 0 of 5 formats viewpager_indicator with 1
        // and 5. The total is read from the adapter each time, so it follows a changed count.
        String text = activity.getString(R.string.viewpager_indicator, position + 1, size);
        activity.indicatorText.setText(text);
    }
}
