/*
 * Filters the group member rows by user name. performFiltering collects those of the adapter's
 * current items whose user name contains the typed text, and publishResults hands them back to the
 * adapter.
 */
package com.app.contacts.activity;

import android.widget.Filter;

import com.app.dpw.bean.CommunicationUser;

import java.util.ArrayList;

class PeopleFilter extends Filter {
    final CommunicationMyGroupAllPeopleAcitvity.PeopleAdapter adapter;

    PeopleFilter(CommunicationMyGroupAllPeopleAcitvity.PeopleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence prefix) {
        String keyWord = prefix.toString();
        FilterResults results = new FilterResults();
        ArrayList<CommunicationUser> filterList = new ArrayList<>();
        // The test is a case-sensitive substring match, so "an" matches "Zhang" but not "An". It
        // runs over the adapter's current items rather than members, so a later search works on
        // the rows the previous one left.
        for (CommunicationUser user : adapter.getItems()) {
            if (user.getUserName().contains(keyWord)) {
                filterList.add(user);
            }
        }
        results.count = filterList.size(); // Count of filtered elements.
        results.values = filterList; // Assigned filtered values.
        return results;
    }

    @Override
    protected void publishResults(CharSequence prefix, FilterResults results) {
        ArrayList<CommunicationUser> filteredList = (ArrayList<CommunicationUser>) results.values;
        // When nothing matches, or values is null, the adapter is emptied and the list invalidated
        // instead of keeping the old rows.
        if (filteredList != null && filteredList.size() > 0) {
            adapter.setItems(filteredList);
        } else {
            adapter.setItems(null);
            adapter.notifyDataSetInvalidated();
        }
    }
}
