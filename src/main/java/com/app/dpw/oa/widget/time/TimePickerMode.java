package com.app.dpw.oa.widget.time;

/**
 * Which fields the OA time picker offers.
 */
public class TimePickerMode {

    public enum TimePickerType {
        /** date and time of day */
        ALL,
        /** date only */
        YEAR_MONTH_DAY,
        /** time of day only */
        HOURS_MINS
    }
}
