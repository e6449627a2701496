/*
 * Runnable that registers MainActivity's unreadCountListener with RongIM for the given
 * conversation types when it runs.
 */
package com.app.contacts.activity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

class MainSetUnreadListenerTask implements Runnable {
    final MainActivity activity;
    final Conversation.ConversationType[] types;

    MainSetUnreadListenerTask(MainActivity pActivity, Conversation.ConversationType[] pTypes) {
        activity = pActivity;
        types = pTypes;
    }

    @Override
    public void run() {
        // The types array is kept by reference, so any change the caller makes to it before run
        // executes is used here.
        RongIM.getInstance().setOnReceiveUnreadCountChangedListener(activity.unreadCountListener, types);
    }
}
