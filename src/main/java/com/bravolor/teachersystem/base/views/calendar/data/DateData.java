/*
 * Holds a year, a month and a day, set once in the constructor, and compares them field by field
 * in isSameDay.
 */
package com.bravolor.teachersystem.base.views.calendar.data;

/**
 * A day of the calendar. The month is 1-based.
 */
public class DateData {
    private int year;
    private int month;
    private int day;

    public DateData(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /**
     * Null is never the same day. Fields are compared exactly as stored, without any normalising.
     */
    public boolean isSameDay(DateData other) {
        return other != null && year == other.year && month == other.month && day == other.day;
    }
}
