package com.app.dpw.oa.widget.time;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * Picks a date, a time of day or both (TimePickerType) and hands the moment in milliseconds to
 * its OnTimeSetListener. Shown with show(fragmentManager, tag); the tag names the field.
 */
public class OATimePickerDialog extends DialogFragment implements View.OnClickListener {

    private TimePickerCallbacks.OnTimeSetListener callback;
    private TimePickerMode.TimePickerType type = TimePickerMode.TimePickerType.ALL;
    private boolean cyclic;
    private DatePicker datePicker;
    private TimePicker timePicker;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        Bundle args = getArguments();
        if (args != null && args.containsKey("type")) {
            type = (TimePickerMode.TimePickerType) args.getSerializable("type");
            cyclic = args.getBoolean("cyclic");
        }
        if (callback == null && context instanceof TimePickerCallbacks.OnTimeSetListener) {
            callback = (TimePickerCallbacks.OnTimeSetListener) context;
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        Calendar now = Calendar.getInstance();
        if (type != TimePickerMode.TimePickerType.HOURS_MINS) {
            datePicker = new DatePicker(context);
            datePicker.init(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), null);
            layout.addView(datePicker);
        }
        if (type != TimePickerMode.TimePickerType.YEAR_MONTH_DAY) {
            timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            timePicker.setHour(now.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(now.get(Calendar.MINUTE));
            layout.addView(timePicker);
        }
        Button sure = new Button(context);
        sure.setText(android.R.string.ok);
        sure.setOnClickListener(this);
        layout.addView(sure);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(layout);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (datePicker != null) {
            calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        }
        if (timePicker != null) {
            calendar.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
            calendar.set(Calendar.MINUTE, timePicker.getMinute());
        } else {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
        }
        if (callback != null) {
            callback.onTimeSet(this, calendar.getTimeInMillis());
        }
        dismiss();
    }

    public static class TimePickerDialogBuilder {

        private TimePickerCallbacks.OnTimeSetListener callback;
        private TimePickerMode.TimePickerType type = TimePickerMode.TimePickerType.ALL;
        private boolean cyclic;

        public TimePickerDialogBuilder setCallback(TimePickerCallbacks.OnTimeSetListener callback) {
            this.callback = callback;
            return this;
        }

        public TimePickerDialogBuilder setCallBack(TimePickerCallbacks.OnTimeSetListener callback) {
            return setCallback(callback);
        }

        public TimePickerDialogBuilder setListener(TimePickerCallbacks.OnTimeSetListener callback) {
            return setCallback(callback);
        }

        public TimePickerDialogBuilder setOnTimeSetListener(TimePickerCallbacks.OnTimeSetListener callback) {
            return setCallback(callback);
        }

        /**
         * A screen that listens for the picked time itself is its own callback.
         */
        public TimePickerDialogBuilder setContext(Context context) {
            if (context instanceof TimePickerCallbacks.OnTimeSetListener) {
                this.callback = (TimePickerCallbacks.OnTimeSetListener) context;
            }
            return this;
        }

        public TimePickerDialogBuilder setCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public TimePickerDialogBuilder setType(TimePickerMode.TimePickerType type) {
            this.type = type;
            return this;
        }

        public OATimePickerDialog build() {
            OATimePickerDialog dialog = new OATimePickerDialog();
            dialog.callback = callback;
            dialog.type = type;
            dialog.cyclic = cyclic;
            Bundle args = new Bundle();
            args.putSerializable("type", type);
            args.putBoolean("cyclic", cyclic);
            dialog.setArguments(args);
            return dialog;
        }
    }
}
