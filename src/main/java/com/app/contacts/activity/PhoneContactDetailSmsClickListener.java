/*
 * Click handler that opens a messaging app addressed to the contact's number, using an
 * ACTION_SENDTO intent with an smsto: URI.
 */
package com.app.contacts.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class PhoneContactDetailSmsClickListener implements View.OnClickListener {

    final PhoneContactDetailActivity.ContactAdapter owner;

    PhoneContactDetailSmsClickListener(PhoneContactDetailActivity.ContactAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Uri uri = Uri.parse("smsto:" + owner.activity.phoneNum);
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        // The empty sms_body extra starts the draft with no text.
        intent.putExtra("sms_body", "");
        owner.activity.startActivity(intent);
    }

}
