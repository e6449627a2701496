/*
 * Jumps the contact list to the first row of the section for the letter picked on the side bar. A
 * letter with no section (position -1) is ignored.
 */
package com.app.contacts.activity;

import com.app.dpw.widget.CitySideBar;

class PhoneContactSideBarListener implements CitySideBar.OnLetterChangedListener {

    final PhoneContactActivity activity;

    PhoneContactSideBarListener(PhoneContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLetterChanged(String letter) {
        // Only the first character of the letter string is used.
        int position = activity.adapter.getSectionPosition(letter.charAt(0));
        if (position != -1) {
            activity.listView.setSelection(position);
        }
    }

}
