package com.bravolor.teachersystem.base.views.add_calendar.listener;

/**
 * Page callbacks of add_calendar's ExpCalendarView, the same as the class-table calendar's.
 */
public interface OnMonthScrollListener extends com.bravolor.teachersystem.base.views.calendar.listener.OnMonthScrollListener {
}
