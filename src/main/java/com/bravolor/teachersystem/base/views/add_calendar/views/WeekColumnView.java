package com.bravolor.teachersystem.base.views.add_calendar.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Head row of the week grid on the add, transfer, leave and pre-arrange screens, the same as the
 * class-table tab's.
 */
public class WeekColumnView extends com.bravolor.teachersystem.base.views.calendar.views.WeekColumnView {

    public WeekColumnView(Context context) {
        super(context);
    }

    public WeekColumnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
