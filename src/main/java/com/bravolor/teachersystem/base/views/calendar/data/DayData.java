package com.bravolor.teachersystem.base.views.calendar.data;

/**
 * One cell of a calendar page: its date and the text shown, the day of the month.
 */
public class DayData {
    private DateData date;

    public DayData(DateData date) {
        this.date = date;
    }

    public String getText() {
        return String.valueOf(date.getDay());
    }

    public DateData getDate() {
        return date;
    }
}
