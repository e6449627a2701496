/*
 * Handles taps on the phone contact list in one of two modes, chosen by activity.status. In picker
 * mode it returns the chosen contact's name and number to the caller and closes the screen.
 * Otherwise it opens PhoneContactDetailActivity for that contact. In both modes the tapped contact
 * is first stored in activity.currentContact.
 */
package com.app.contacts.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.app.dpw.bean.Contact;
import com.app.library.utils.ToastUtils;

class PhoneContactItemClickListener implements AdapterView.OnItemClickListener {

    final PhoneContactActivity activity;

    PhoneContactItemClickListener(PhoneContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        activity.currentContact = (Contact) activity.adapter.getItem(position);
        if (activity.status) {
            // The result reuses the intent the activity was started with, so any extras it already
            // holds go back to the caller as well.
            Intent intent = activity.getIntent();
            intent.putExtra("extra:phone_name", activity.currentContact.getName());

            String phone = activity.currentContact.getPhoneNum().toString().trim();
            // A leading +86 is removed before the length check. For example, "+8613800000000"
            // becomes the 11-character "13800000000" and is returned. Any other length shows a
            // toast and leaves the activity open.
            if (phone.startsWith("+86")) {
                phone = phone.substring("+86".length(), phone.length());
            }
            if (phone.length() != 11) {
                ToastUtils.show(activity, "不是手机号码");
            } else {
                intent.putExtra("extra:phone_num", phone);

                activity.setResult(Activity.RESULT_OK, intent);

                activity.finish();
            }
        } else {
            Intent intent = new Intent(activity, PhoneContactDetailActivity.class);
            intent.putExtra("extra:phone_name", activity.currentContact.getName());
            // Unlike picker mode, this passes the raw number value, neither trimmed nor stripped
            // of a prefix.
            intent.putExtra("extra:phone_num", activity.currentContact.getPhoneNum());
            intent.putExtra("extra:phone_head", activity.currentContact.getHead());
            intent.putExtra("extra:phone_ID", activity.currentContact.getPeopleId());
            activity.startActivity(intent);
        }

    }

}
