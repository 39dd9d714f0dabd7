package com.bravolor.teachersystem.base.views.add_calendar;

import com.bravolor.teachersystem.base.views.add_calendar.data.DateData;

/**
 * Static state of the week calendar on the add, transfer and leave screens, kept apart from the
 * class-table tab's calendar.CellConfig, so that these screens' reset in onDestroy leaves the tab
 * alone. Page add_middlePosition (500) is the week of today; in week mode the page Month2WeekPos
 * shows the week of weekAnchorPointDate.
 */
public class CellConfig {
    // Size of one day cell in dp; the screens set it from the display.
    public static float cellWidth = 40;
    public static float cellHeight = 20;

    public static int add_middlePosition = 500;
    public static int Month2WeekPos = 500;
    public static boolean ifMonth = false;
    // null means today.
    public static DateData weekAnchorPointDate;

    /**
     * Puts the pages back on the week of today. The cell sizes stay, they only depend on the
     * display.
     */
    public static void init() {
        add_middlePosition = 500;
        Month2WeekPos = 500;
        ifMonth = false;
        weekAnchorPointDate = null;
    }
}
