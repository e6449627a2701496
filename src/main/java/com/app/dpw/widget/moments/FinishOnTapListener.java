/*
 * Tap handler for a zoomable image that finishes the activity hosting the given fragment when the
 * image is tapped.
 */
package com.app.dpw.widget.moments;

import android.view.View;
import uk.co.senab.photoview.PhotoViewAttacher;

class FinishOnTapListener implements PhotoViewAttacher.OnViewTapListener {
    final ImageDetailFragment fragment;

    FinishOnTapListener(ImageDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        fragment.getActivity().finish();
    }
}
