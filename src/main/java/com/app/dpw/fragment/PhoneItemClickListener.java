/*
 * Handles a tap on the phone screen's list, whose items depend on the number label. While the
 * label differs from the call string, a tap takes a contact from searchAdapter, copies its number,
 * name and head into the fragment and brings back the dial pad if hidden. Otherwise it reads a
 * call log from callLogAdapter and opens its detail screen.
 */
package com.app.dpw.fragment;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;

import com.app.dpw.R;
import com.app.contacts.activity.PhoneCallLogDetailActivity;
import com.app.dpw.bean.Contact;
import com.app.dpw.bean.Mdl_CallLog;

class PhoneItemClickListener implements AdapterView.OnItemClickListener {
    final PhoneFragment fragment;

    PhoneItemClickListener(PhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Comparing the label with the call string picks which adapter the position refers to; the
        // cast that follows must match that adapter's item type.
        if (!fragment.numberText.getText().toString().equals(fragment.getString(R.string.call))) {
            fragment.selectedContact = (Contact) fragment.searchAdapter.getItem(position);
            fragment.numberText.setText(fragment.selectedContact.getPhoneNum());
            // inputNumber is replaced by a new buffer holding the contact's number, dropping
            // whatever was typed before.
            fragment.inputNumber = new StringBuffer(fragment.selectedContact.getPhoneNum());
            fragment.contactName = fragment.selectedContact.getName();
            fragment.contactHead = fragment.selectedContact.getHead();
            // The in-animation plays only when the pad is GONE, so a tap with the pad already open
            // just updates the fields.
            if (fragment.dialPadLayout.getVisibility() == View.GONE) {
                fragment.dialPadAnimation = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.photo_dialog_in_anim);
                fragment.dialPadLayout.setAnimation(fragment.dialPadAnimation);
                fragment.dialPadLayout.setVisibility(View.VISIBLE);
            }
            return;
        }
        Mdl_CallLog callLog = (Mdl_CallLog) fragment.callLogAdapter.getItem(position);
        Intent detailIntent = new Intent(fragment.getActivity(), PhoneCallLogDetailActivity.class);
        // Extras are keyed by plain strings, so renaming a key has to be matched wherever these
        // extras are read.
        detailIntent.putExtra("extra:phone_name", callLog.getUserName());
        detailIntent.putExtra("extra:phone_num", callLog.getPhoneNum());
        System.out.println("------>getPhoneNum");
        detailIntent.putExtra("extra:phone_head", callLog.getHead());
        System.out.println("------>getHead");
        detailIntent.putExtra("extra:phone_time", callLog.getCallDate());
        detailIntent.putExtra("extra:phone_during", callLog.getDuring());
        System.out.println("------>getDuring");
        detailIntent.putExtra("extra:phone_type", callLog.getCallType());
        fragment.startActivity(detailIntent);
    }
}
