package com.bravolor.teachersystem.base.views.calendar.data;

import com.bravolor.teachersystem.base.views.calendar.CellConfig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The seven days, Monday to Sunday, of the week shown on a calendar page.
 */
public class MonthWeekData {
    private ArrayList<DayData> weekContent = new ArrayList<>();

    public MonthWeekData(int pagePosition) {
        for (Calendar day : weekDays(CellConfig.weekAnchorPointDate, CellConfig.Month2WeekPos, pagePosition)) {
            weekContent.add(new DayData(new DateData(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1,
                    day.get(Calendar.DAY_OF_MONTH))));
        }
    }

    public ArrayList<DayData> getData() {
        return weekContent;
    }

    /**
     * The page anchorPosition holds the week of anchor (today when null), and each page after it
     * the following week. Example: anchor Tue 2024-12-31 on page 500 gives page 500 as
     * 12-30..01-05 and page 499 as 12-23..12-29.
     */
    public static List<Calendar> weekDays(DateData anchor, int anchorPosition, int pagePosition) {
        Calendar day = Calendar.getInstance();
        if (anchor != null) {
            day.set(anchor.getYear(), anchor.getMonth() - 1, anchor.getDay());
        }
        // DAY_OF_WEEK runs Sunday 1 to Saturday 7, so this is the distance back to Monday.
        int fromMonday = (day.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        day.add(Calendar.DAY_OF_MONTH, (pagePosition - anchorPosition) * 7 - fromMonday);
        List<Calendar> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            days.add((Calendar) day.clone());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }
}
