package com.app.contacts.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.app.dpw.bean.CommunicationUser;

import java.util.ArrayList;
import java.util.List;

class GroupChatSearchWatcher implements TextWatcher{

    final CommuAddGroupChatActivity activity;

    GroupChatSearchWatcher(CommuAddGroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        if (s.length() > 0) {
            // The key is read from the search field and trimmed, not taken from s. A key of only
            // spaces becomes empty and matches every user that has a name.
            String key = activity.searchEt.getText().toString().trim();
            //筛选搜到到用户
            List<CommunicationUser> list = new ArrayList<CommunicationUser>();
            for (CommunicationUser user : activity.contacts) {
                String userName = user.getUserName();
                // Matching is a case-sensitive substring test. Users with no name never match.
                if (null != userName && userName.contains(key)) {
                    list.add(user);
                }
            }
            // A new adapter is built on each change instead of filtering the old one.
            activity.adapter = activity.new ContactAdapter(activity, list);
            activity.listView.setAdapter(activity.adapter);
        } else {
            activity.adapter = activity.new ContactAdapter(activity, activity.contacts);
            activity.listView.setAdapter(activity.adapter);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
