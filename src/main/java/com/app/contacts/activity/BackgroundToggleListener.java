/*
 * Keeps the backgrounds of the two gift radio buttons in step with one checked state, so one of
 * them always shows the pressed background and the other the default one.
 */
package com.app.contacts.activity;

import android.widget.CompoundButton;

import com.app.dpw.R;

class BackgroundToggleListener implements CompoundButton.OnCheckedChangeListener {

    final EducationBookAppointmentActivity activity;

    BackgroundToggleListener(EducationBookAppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Checked highlights the order-gift radio and unchecked highlights the to-shop one;
        // InverseBackgroundToggleListener maps the same two states the other way round.
        if(isChecked){
            activity.orderGiftRadio.setBackgroundResource(R.drawable.red_pressed_bg);
            activity.toShopGiftRadio.setBackgroundResource(R.drawable.red_default_bg);
        }else{
            activity.orderGiftRadio.setBackgroundResource(R.drawable.red_default_bg);
            activity.toShopGiftRadio.setBackgroundResource(R.drawable.red_pressed_bg);
        }
    }
}
