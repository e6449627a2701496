/*
 * Delayed task that sends the phone field's current trimmed text to the registration screen's
 * phone status check.
 */
package com.app.dpw.city.activity;

class PhoneCheckRunnable implements Runnable {

    PhoneCheckRunnable(PhoneTextWatcher watcher) {
        this.watcher = watcher;
    }

    final PhoneTextWatcher watcher;

    @Override
    public void run() {
        watcher.activity.phoneCheckTask.requestPhoneStatus(watcher.activity.phoneEdit.getText().toString()
                .trim());
    }
}
