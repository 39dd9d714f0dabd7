package com.bravolor.teachersystem.base.views.add_calendar.data;

/**
 * A day of the calendar. The month is 1-based.
 */
public class DateData extends com.bravolor.teachersystem.base.views.calendar.data.DateData {

    public DateData(int year, int month, int day) {
        super(year, month, day);
    }
}
