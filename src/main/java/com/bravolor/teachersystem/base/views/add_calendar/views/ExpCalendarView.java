/*
 * Binds the inherited week strip to add_calendar's CellConfig. Each override returns that class's
 * static page positions and cell sizes, and week builds a page's seven days with this package's
 * MonthWeekData. Because only static fields are read, the strip sees CellConfig's values as they
 * stand at the moment each method is called.
 */
package com.bravolor.teachersystem.base.views.add_calendar.views;

import android.content.Context;
import android.util.AttributeSet;

import com.bravolor.teachersystem.base.views.add_calendar.CellConfig;
import com.bravolor.teachersystem.base.views.add_calendar.data.DayData;
import com.bravolor.teachersystem.base.views.add_calendar.data.MonthWeekData;

import java.util.List;

/**
 * The class-table week strip, reading this package's CellConfig.
 */
public class ExpCalendarView extends com.bravolor.teachersystem.base.views.calendar.views.ExpCalendarView {

    public ExpCalendarView(Context context) {
        super(context);
    }

    public ExpCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int middlePosition() {
        // The page of today's week, 500 unless the screens change it.
        return CellConfig.add_middlePosition;
    }

    @Override
    protected int anchorPosition() {
        return CellConfig.Month2WeekPos;
    }

    @Override
    protected void weekMode() {
        // Only the shared flag is switched to week mode here.
        CellConfig.ifMonth = false;
    }

    @Override
    protected float cellWidth() {
        return CellConfig.cellWidth;
    }

    @Override
    protected float cellHeight() {
        return CellConfig.cellHeight;
    }

    @Override
    protected List<DayData> week(int position) {
        // A new seven-day list on each call, dated from weekAnchorPointDate and Month2WeekPos.
        return new MonthWeekData(position).getData();
    }
}
