package com.bravolor.teachersystem.base.views.add_calendar.data;

import com.bravolor.teachersystem.base.views.add_calendar.CellConfig;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The seven days, Monday to Sunday, of the week shown on a calendar page, after this package's
 * CellConfig.
 */
public class MonthWeekData {
    private ArrayList<DayData> weekContent = new ArrayList<>();

    public MonthWeekData(int pagePosition) {
        for (Calendar day : com.bravolor.teachersystem.base.views.calendar.data.MonthWeekData.weekDays(
                CellConfig.weekAnchorPointDate, CellConfig.Month2WeekPos, pagePosition)) {
            weekContent.add(new DayData(new DateData(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1,
                    day.get(Calendar.DAY_OF_MONTH))));
        }
    }

    public ArrayList<DayData> getData() {
        return weekContent;
    }
}
