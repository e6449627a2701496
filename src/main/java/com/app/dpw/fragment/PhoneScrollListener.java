/*
 * Hides the open dial pad with its out-animation as soon as the user starts dragging the list;
 * onScroll and every other scroll state do nothing.
 */
package com.app.dpw.fragment;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;

import com.app.dpw.R;

class PhoneScrollListener implements AbsListView.OnScrollListener {
    final PhoneFragment fragment;

    PhoneScrollListener(PhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            // Only SCROLL_STATE_TOUCH_SCROLL is handled; idle and fling changes leave the pad
            // alone.
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                // The visibility check keeps the out-animation from replaying each time a drag
                // starts while the pad is already hidden.
                if (fragment.dialPadLayout.getVisibility() == View.VISIBLE) {
                    fragment.dialPadAnimation = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.photo_dialog_out_anim);
                    fragment.dialPadLayout.setAnimation(fragment.dialPadAnimation);
                    fragment.dialPadLayout.setVisibility(View.GONE);
                }
                break;
        }
    }
}
