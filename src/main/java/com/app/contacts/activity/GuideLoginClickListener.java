/*
 * Click handler for the guide's enter button. It starts LoginActivity and finishes the guide
 * activity, reaching it through the page listener's activity field.
 */
package com.app.contacts.activity;

import android.content.Intent;
import android.view.View;

import com.app.dpw.city.activity.LoginActivity;

class GuideLoginClickListener implements View.OnClickListener {
    final GuidePageChangeListener pageListener;

    GuideLoginClickListener(GuidePageChangeListener pss) {
        pageListener = pss;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent();
        i.setClass(pageListener.activity, LoginActivity.class);
        pageListener.activity.startActivity(i);
        // Finishing takes the guide off the back stack, so pressing back from login does not
        // return here.
        pageListener.activity.finish();
    }
}
