package com.bravolor.teachersystem.base.views.calendar.listener;

import android.view.View;

import com.bravolor.teachersystem.base.views.calendar.data.DateData;
import com.bravolor.teachersystem.base.views.calendar.views.ExpCalendarView;

/**
 * Handles a tap on a date of an ExpCalendarView: the tapped date becomes the selected one.
 */
public class OnExpDateClickListener {

    public void onDateClick(View view, DateData date) {
        ((ExpCalendarView) view).selectDate(date);
    }
}
