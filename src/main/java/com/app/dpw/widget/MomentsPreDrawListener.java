package com.app.dpw.widget;

import android.view.ViewTreeObserver;

/**
 * Lets the list's header draw once it is laid out, then stops listening.
 */
class MomentsPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final CommunicationMomentsList list;

    MomentsPreDrawListener(CommunicationMomentsList list) {
        this.list = list;
    }

    @Override
    public boolean onPreDraw() {
        list.headerView.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
