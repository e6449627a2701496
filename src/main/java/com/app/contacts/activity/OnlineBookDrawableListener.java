/*
 * Swaps the pressed and default button drawables between maleRadio and manRadio according to one
 * checked state. It is the mirror image of InverseOnlineBookDrawableListener.
 */
package com.app.contacts.activity;

import android.widget.CompoundButton;

import com.app.dpw.R;

class OnlineBookDrawableListener implements CompoundButton.OnCheckedChangeListener {

    final EducationBookAppointmentActivity activity;

    OnlineBookDrawableListener(EducationBookAppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Unchecked gives manRadio the pressed icon and maleRadio the default icon, and checked
        // does the reverse.
        if(!isChecked){
            activity.maleRadio.setButtonDrawable(R.drawable.online_book_default_ic);
            activity.manRadio.setButtonDrawable(R.drawable.online_book_pressed_ic);
        }else{
            activity.maleRadio.setButtonDrawable(R.drawable.online_book_pressed_ic);
            activity.manRadio.setButtonDrawable(R.drawable.online_book_default_ic);
        }
    }
}
