package com.bravolor.teachersystem.base.views.add_calendar.data;

/**
 * One cell of a calendar page: its date and the text shown, the day of the month.
 */
public class DayData extends com.bravolor.teachersystem.base.views.calendar.data.DayData {

    public DayData(DateData date) {
        super(date);
    }
}
