package com.bravolor.teachersystem.base.views.calendar.listener;

/**
 * Page callbacks of ExpCalendarView.
 */
public interface OnMonthScrollListener {
    // A new week page is shown; year and month (1-based) are those of its first day.
    void onMonthChange(int year, int month);

    // The pages are being dragged or scrolled, with the offset of the page on the left.
    void onMonthScroll(float positionOffset);
}
