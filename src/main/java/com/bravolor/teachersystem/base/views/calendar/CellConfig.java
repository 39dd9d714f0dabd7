package com.bravolor.teachersystem.base.views.calendar;

import com.bravolor.teachersystem.base.views.calendar.data.DateData;

/**
 * Static state of the week calendar on the class-table tab. Page middlePosition (500) is the
 * week of today; in week mode the page Month2WeekPos shows the week of weekAnchorPointDate and
 * every page further on is one week later.
 */
public class CellConfig {
    // Size of one day cell in dp; the screens set it from the display.
    public static float cellWidth = 40;
    public static float cellHeight = 20;

    public static int middlePosition = 500;
    public static int Month2WeekPos = 500;
    public static int Week2MonthPos = 500;
    public static int WeekSelectPos = 500;
    public static boolean ifMonth = false;
    // null means today.
    public static DateData weekAnchorPointDate;

    /**
     * Puts the pages back on the week of today. The cell sizes stay, they only depend on the
     * display.
     */
    public static void init() {
        middlePosition = 500;
        Month2WeekPos = 500;
        Week2MonthPos = 500;
        WeekSelectPos = 500;
        ifMonth = false;
        weekAnchorPointDate = null;
    }
}
