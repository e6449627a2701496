/*
 * Does the same background swap as BackgroundToggleListener, with the checked and unchecked
 * branches reversed.
 */
package com.app.contacts.activity;

import android.widget.CompoundButton;

import com.app.dpw.R;

class InverseBackgroundToggleListener implements CompoundButton.OnCheckedChangeListener {

    final EducationBookAppointmentActivity activity;

    InverseBackgroundToggleListener(EducationBookAppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Unchecked highlights the order-gift radio and checked highlights the to-shop one. This
        // listener and BackgroundToggleListener therefore give the same backgrounds when they are
        // attached to buttons whose checked states are always opposite.
        if(!isChecked){
            activity.orderGiftRadio.setBackgroundResource(R.drawable.red_pressed_bg);
            activity.toShopGiftRadio.setBackgroundResource(R.drawable.red_default_bg);
        }else{
            activity.orderGiftRadio.setBackgroundResource(R.drawable.red_default_bg);
            activity.toShopGiftRadio.setBackgroundResource(R.drawable.red_pressed_bg);
        }
    }
}
