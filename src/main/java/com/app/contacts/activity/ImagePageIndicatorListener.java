package com.app.contacts.activity;

import android.support.v4.view.ViewPager;

import com.app.dpw.R;

class ImagePageIndicatorListener  implements ViewPager.OnPageChangeListener {
    final ImagePagerActivity activity;

    ImagePageIndicatorListener(ImagePagerActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        int size = activity.pager.getAdapter().getCount();
        // Positions are zero-based, so page 0 of 5 is shown as 1 and 5.
        String text = activity.getString(R.string.viewpager_indicator, arg0 + 1, size);
        activity.indicatorText.setText(text);
    }
}
