/*
 * Delayed task that reads the trimmed text of the activity's phoneEdit when it runs, not when it
 * was posted, and asks smsTokenRequest for that number's phone status.
 */
package com.app.dpw.city.activity;

class FastLoginPhoneCheckTask implements Runnable {
    final FastLoginPhoneTextWatcher watcher;

    FastLoginPhoneCheckTask(FastLoginPhoneTextWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void run() {
        watcher.activity.smsTokenRequest.requestPhoneStatus(watcher.activity.phoneEdit.getText().toString().trim());
    }
}
