/*
 * Callback for uploading the phone book. On success it stores "1" through
 * ConfigPrefs.setContactToNet; errors are ignored and leave that value unchanged.
 */
package com.app.contacts.activity;

import com.app.dpw.api.AddPhoneBook;
import com.app.dpw.session.ConfigPrefs;

class MainLogoutCallback implements AddPhoneBook.AddPhoneBookCallback {
    final MainActivity activity;

    MainLogoutCallback(MainActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public void onSuccess() {
        ConfigPrefs.getInstance().setContactToNet("1");
    }

    @Override
    public void onError(String error, int code) {

    }
}
