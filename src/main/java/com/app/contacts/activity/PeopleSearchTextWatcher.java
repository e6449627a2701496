/*
 * Drives member search: any typed text runs the adapter's filter, and an empty field puts the full
 * members list back on the adapter.
 */
package com.app.contacts.activity;

import android.text.Editable;
import android.text.TextWatcher;

class PeopleSearchTextWatcher implements TextWatcher {
    final CommunicationMyGroupAllPeopleAcitvity activity;

    PeopleSearchTextWatcher(CommunicationMyGroupAllPeopleAcitvity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (charSequence.length() > 0) {
            activity.adapter.getFilter().filter(charSequence);
        } else {
            // Restoring from members matters because the filter searches the adapter's current
            // rows. Without this step, a cleared field would keep the last filtered set.
            activity.adapter.setItems(activity.members);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
