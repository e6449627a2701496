package com.app.dpw.oa.widget.time;

/**
 * Callbacks of the OA time picker.
 */
public class TimePickerCallbacks {

    public interface OnTimeSetListener {
        /**
         * The picked moment in milliseconds; the dialog's tag tells which field it was opened for.
         */
        void onTimeSet(OATimePickerDialog dialog, long millis);
    }
}
