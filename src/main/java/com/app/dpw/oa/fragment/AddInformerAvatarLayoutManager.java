package com.app.dpw.oa.fragment;

import android.content.Context;

import com.app.dpw.oa.util.MeasuringGridLayoutManager;

/**
 * Grid for the informer avatars. canScrollVertically returns false, so the grid never scrolls itself.
 */
class AddInformerAvatarLayoutManager extends MeasuringGridLayoutManager {
    final OAAddInformerAvatarFragment fragment;

    AddInformerAvatarLayoutManager(OAAddInformerAvatarFragment oAAddInformerAvatarFragment, Context context, int spanCount) {
        super(context, spanCount);
        this.fragment = oAAddInformerAvatarFragment;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
