/*
 * Routes taps on the communication menu by position. Positions 0, 1 and 3 open contacts, nearby
 * people and moments, but a signed-out user is sent to the login screen with request code 35
 * instead. Position 2 opens the shop screen with no login check.
 */
package com.app.dpw.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.app.contacts.activity.CommunicationContactsActivity;
import com.app.contacts.activity.CommunicationMomentsActivity;
import com.app.contacts.activity.CommunicationNearbyPersonActivity;
import com.app.dpw.app.App;
import com.app.dpw.city.activity.LoginActivity;
import com.app.dpw.shop.activity.MyOpenShopActivity;

class CommunicationItemClickListener implements AdapterView.OnItemClickListener {

    final CommunicationFragment fragment;

    CommunicationItemClickListener(CommunicationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // Position is the item's index in the adapter; any index outside 0 to 3 is ignored.
        switch (position) {
            case 0:
                // All three login redirects in this switch use request code 35, so the result code
                // alone does not say which item was tapped.
                if (!App.getInstance().isLoggedIn()) {
                    fragment.openActivityForResult(LoginActivity.class, 35);
                } else {
                    fragment.openActivity(CommunicationContactsActivity.class);
                }
                break;
            case 1:
                if (!App.getInstance().isLoggedIn()) {
                    fragment.openActivityForResult(LoginActivity.class, 35);
                } else {
                    fragment.openActivity(CommunicationNearbyPersonActivity.class);
                }
                break;
            case 2:
                //我的开店
                fragment.openActivity(MyOpenShopActivity.class);
                break;
            case 3:
                if (!App.getInstance().isLoggedIn()) {
                    fragment.openActivityForResult(LoginActivity.class, 35);
                } else {
                    fragment.openActivity(CommunicationMomentsActivity.class);
                }

                break;
            default:
                break;
        }
    }
}
