/*
 * Click handler for the call button in the contact detail list. A logged-in user gets a VoIP call
 * to the contact's number plus a local call-log entry, and anyone else is sent to LoginActivity
 * instead.
 */
package com.app.contacts.activity;

import android.view.View;

import com.app.dpw.api.VoipCall;
import com.app.dpw.app.App;
import com.app.dpw.city.activity.LoginActivity;
import com.app.dpw.session.ConfigPrefs;

class PhoneContactDetailCallClickListener implements View.OnClickListener {

    final PhoneContactDetailActivity.ContactAdapter owner;

    PhoneContactDetailCallClickListener(PhoneContactDetailActivity.ContactAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (App.getInstance().isLoggedIn()) {
            new VoipCall(new PhoneContactDetailCallCallback(this)).startCall(ConfigPrefs.getInstance()
                    .getCurrentTokenCode(), owner.activity.phoneNum);
            // The log entry is written right after startCall, without waiting for the callback, so
            // it is recorded whatever the callback later reports.
            owner.activity.insertCallLog(owner.activity.phoneNum, "3", 2, 1L, owner.activity.name);

        } else {
            owner.activity.openActivity(LoginActivity.class);
        }
    }

}
