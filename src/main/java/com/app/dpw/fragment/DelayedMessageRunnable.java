/*
 * Sends an empty message with what 0 to the fragment's handler, printing and swallowing any
 * exception thrown while posting.
 */
package com.app.dpw.fragment;

class DelayedMessageRunnable implements Runnable {

    final CommunicationFragment fragment;

    DelayedMessageRunnable(CommunicationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            fragment.handler.sendEmptyMessage(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
