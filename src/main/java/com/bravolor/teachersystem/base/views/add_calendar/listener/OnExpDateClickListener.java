package com.bravolor.teachersystem.base.views.add_calendar.listener;

/**
 * Handles a tap on a date of add_calendar's ExpCalendarView: the tapped date becomes the
 * selected one.
 */
public class OnExpDateClickListener extends com.bravolor.teachersystem.base.views.calendar.listener.OnExpDateClickListener {
}
