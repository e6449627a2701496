package com.app.dpw.oa.fragment;

import android.content.Context;

import com.app.dpw.oa.util.MeasuringGridLayoutManager;

/**
 * Grid for the avatars. canScrollVertically returns false, so the grid never scrolls itself.
 */
class AddAvatarLayoutManager extends MeasuringGridLayoutManager {
    final OAAddAvatarFragment fragment;

    AddAvatarLayoutManager(OAAddAvatarFragment oAAddAvatarFragment, Context context, int spanCount) {
        super(context, spanCount);
        this.fragment = oAAddAvatarFragment;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
