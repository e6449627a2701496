/*
 * Switches the contact list between filtered and full views as the search text changes, and hides
 * the floating header in both cases.
 */
package com.app.contacts.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.util.Collections;

class PhoneContactSearchWatcher implements TextWatcher {

    final PhoneContactActivity activity;

    PhoneContactSearchWatcher(PhoneContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        activity.titleLayout.setVisibility(View.GONE);
        // Non-empty text turns off header tracking in the scroll listener and passes the query to
        // the adapter's filter. Clearing the text turns tracking back on, re-sorts contactList
        // with pinyinComparator and reloads it into the adapter.
        if (s.length() > 0) {
            activity.ready = false;
            activity.adapter.getFilter().filter(s);
        } else {
            activity.ready = true;
            activity.adapter.notifyDataSetChanged();
            Collections.sort(activity.contactList, activity.pinyinComparator);
            activity.adapter.setContacts(activity.contactList, true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
