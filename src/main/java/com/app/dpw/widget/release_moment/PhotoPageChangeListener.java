/*
 * Keeps the pager header in step with the page on screen: it updates the position counter and
 * points the header checkbox at the current photo with that photo's selection state. Scroll
 * callbacks are ignored. Without a pager adapter the counter falls back to 0/0.
 */
package com.app.dpw.widget.release_moment;

import android.support.v4.view.ViewPager;

class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {

    final LocalAlbumDetailActivity activity;
    PhotoPageChangeListener(LocalAlbumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        if (activity.viewPager.getAdapter() != null) {
            String count = (position + 1) + "" + "/" +
                    activity.viewPager.getAdapter().getCount();
            activity.photoCountView.setText(count);
            // The tag is set before setChecked because onCheckedChanged reads it to know which
            // photo to add or remove.
            activity.checkBox.setTag(activity.photos.get(position));
            boolean isChecked = activity.selectedPhotos.contains(activity.photos.get(position));
            activity.checkBox.setChecked(isChecked);
        } else {
            activity.photoCountView.setText("0/0");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
