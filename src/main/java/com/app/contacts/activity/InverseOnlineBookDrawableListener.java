/*
 * Swaps the pressed and default button drawables between maleRadio and manRadio according to one
 * checked state. It is the mirror image of OnlineBookDrawableListener.
 */
package com.app.contacts.activity;

import android.widget.CompoundButton;

import com.app.dpw.R;

class InverseOnlineBookDrawableListener implements CompoundButton.OnCheckedChangeListener {

    final EducationBookAppointmentActivity activity;

    InverseOnlineBookDrawableListener(EducationBookAppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Checked gives manRadio the pressed icon and maleRadio the default icon, and unchecked
        // does the opposite, so exactly one of the two shows as pressed.
        if(isChecked){
            activity.maleRadio.setButtonDrawable(R.drawable.online_book_default_ic);
            activity.manRadio.setButtonDrawable(R.drawable.online_book_pressed_ic);
        }else{
            activity.maleRadio.setButtonDrawable(R.drawable.online_book_pressed_ic);
            activity.manRadio.setButtonDrawable(R.drawable.online_book_default_ic);
        }
    }
}
