/*
 * Scrolls the city list to the first row whose section matches the first character of the touched
 * side-bar letter; -1, meaning no such section, leaves the list where it is.
 */
package com.app.contacts.activity;

import com.app.dpw.widget.CitySideBar;

class CitySideBarListener implements CitySideBar.OnLetterChangedListener{

    final CitySwitchActivity activity;

    CitySideBarListener(CitySwitchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLetterChanged(String letter) {
        int position = activity.cityAdapter.getPositionForSection(letter.charAt(0));
        if (position != -1) {
            activity.cityListView.setSelection(position);
        }
    }
}
