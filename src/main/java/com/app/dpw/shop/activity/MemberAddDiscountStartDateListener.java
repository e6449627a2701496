/*
 * Writes the date picked for the discount card's start date into owner.startDateTv, as the date
 * part of owner.dateTimeFormat's output.
 */
package com.app.dpw.shop.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class MemberAddDiscountStartDateListener implements DatePickerDialog.OnDateSetListener {

    final MemberAddDiscountCardActivity owner;

    MemberAddDiscountStartDateListener(MemberAddDiscountCardActivity activity) {
        owner = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // Hour, minute and second are set to zero. The month is zero-based, as DatePicker gives
        // it, so December arrives as 11.
        calendar.set(year, month, dayOfMonth, 0, 0, 0);
        String dateTxt = owner.dateTimeFormat.format(calendar.getTime());
        // Only the text before the first space is kept, which leaves just the date when the
        // pattern separates date and time with a space.
        owner.startDateTv.setText(dateTxt.split(" ")[0]);//将时间和日期分离
    }
}
