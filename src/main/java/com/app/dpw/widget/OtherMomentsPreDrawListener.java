package com.app.dpw.widget;

import android.view.ViewTreeObserver;

/**
 * Lets the list's header draw once it is laid out, then stops listening.
 */
class OtherMomentsPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final CommunicationOtherMomentsList list;

    OtherMomentsPreDrawListener(CommunicationOtherMomentsList list) {
        this.list = list;
    }

    @Override
    public boolean onPreDraw() {
        list.headerView.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
