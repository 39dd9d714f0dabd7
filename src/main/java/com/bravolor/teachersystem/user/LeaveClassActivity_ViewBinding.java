/*
 * Connects a LeaveClassActivity to its layout. The constructor looks up twenty-five views by id in
 * a source view and stores each one, cast to its expected type, in a matching field of the
 * activity. unbind() sets those same fields back to null. The activity is held in target between
 * the two calls. unbind must run only once, because target is cleared at its end and a second call
 * throws.
 */
package com.bravolor.teachersystem.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.views.HeadTitleBar;
import com.bravolor.teachersystem.base.views.add_calendar.views.ExpCalendarView;
import com.bravolor.teachersystem.base.views.add_calendar.views.WeekColumnView;
import com.bravolor.teachersystem.view.ClassTableDragRecycleView;
import com.bravolor.teachersystem.view.ContainsEmojiEditText;

public class LeaveClassActivity_ViewBinding<T extends LeaveClassActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value is what marks the bindings as cleared.
     */
    protected T target;

    /**
     * Must run on the UI thread, as the annotation states. source is the view tree searched for
     * every id below.
     */
    @UiThread
    public LeaveClassActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class. The quoted field text goes into that exception's message, so a layout
        // change that drops an id fails here at bind time.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", HeadTitleBar.class);
        target.titleThree = Utils.findRequiredViewAsType(source, R.id.title_three, "field 'titleThree'", RelativeLayout.class);
        target.lastMonth = Utils.findRequiredViewAsType(source, R.id.last_month, "field 'lastMonth'", ImageView.class);
        target.lastWeek = Utils.findRequiredViewAsType(source, R.id.last_week, "field 'lastWeek'", ImageView.class);
        target.weekInfo = Utils.findRequiredViewAsType(source, R.id.week_info, "field 'weekInfo'", TextView.class);
        target.nextMonth = Utils.findRequiredViewAsType(source, R.id.next_month, "field 'nextMonth'", ImageView.class);
        target.nextWeek = Utils.findRequiredViewAsType(source, R.id.next_week, "field 'nextWeek'", ImageView.class);
        target.calendarDate = Utils.findRequiredViewAsType(source, R.id.calendar_date, "field 'calendarDate'", TextView.class);
        target.backToday = Utils.findRequiredViewAsType(source, R.id.back_today, "field 'backToday'", ImageView.class);
        target.weekColumnView = Utils.findRequiredViewAsType(source, R.id.week_column_view, "field 'weekColumnView'", WeekColumnView.class);
        target.calendarExp = Utils.findRequiredViewAsType(source, R.id.calendar_exp, "field 'calendarExp'", ExpCalendarView.class);
        // The cast is to a custom view class, so the layout must declare ClassTableDragRecycleView
        // or a subclass of it at this id.
        target.classTableRecycler = Utils.findRequiredViewAsType(source, R.id.class_table_recycler, "field 'classTableRecycler'", ClassTableDragRecycleView.class);
        target.flagOne = Utils.findRequiredViewAsType(source, R.id.flag_one, "field 'flagOne'", LinearLayout.class);
        target.flagTwo = Utils.findRequiredViewAsType(source, R.id.flag_two, "field 'flagTwo'", LinearLayout.class);
        target.classTableRules = Utils.findRequiredViewAsType(source, R.id.class_table_rules, "field 'classTableRules'", ImageView.class);
        target.teacherLeaveCause = Utils.findRequiredViewAsType(source, R.id.teacher_leave_cause, "field 'teacherLeaveCause'", ContainsEmojiEditText.class);
        target.leaveClassRuleLl = Utils.findRequiredViewAsType(source, R.id.leave_class_rule_ll, "field 'leaveClassRuleLl'", LinearLayout.class);
        target.sureTransferClass = Utils.findRequiredViewAsType(source, R.id.sure_transfer_class, "field 'sureTransferClass'", TextView.class);
        target.selectLeaveTime = Utils.findRequiredViewAsType(source, R.id.select_leave_time, "field 'selectLeaveTime'", TextView.class);
        target.selectLeaveTimeHint = Utils.findRequiredViewAsType(source, R.id.select_leave_time_hint, "field 'selectLeaveTimeHint'", TextView.class);
        target.uploadRule = Utils.findRequiredViewAsType(source, R.id.upload_rule, "field 'uploadRule'", TextView.class);
        // This id is spelled rootView in camel case, unlike the snake_case ids around it, so a
        // rename in the layout must keep that exact spelling.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
        target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view, "field 'photoRecyclerView'", RecyclerView.class);
        target.llClassTable = Utils.findRequiredViewAsType(source, R.id.ll_class_table, "field 'llClassTable'", LinearLayout.class);
        target.leaveExplain = Utils.findRequiredViewAsType(source, R.id.leave_explain, "field 'leaveExplain'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind stops here with IllegalStateException instead of touching the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field set in the constructor is nulled here in the same order, so adding a binding
        // means adding a line to both lists.
        target.titleBar = null;
        target.titleThree = null;
        target.lastMonth = null;
        target.lastWeek = null;
        target.weekInfo = null;
        target.nextMonth = null;
        target.nextWeek = null;
        target.calendarDate = null;
        target.backToday = null;
        target.weekColumnView = null;
        target.calendarExp = null;
        target.classTableRecycler = null;
        target.flagOne = null;
        target.flagTwo = null;
        target.classTableRules = null;
        target.teacherLeaveCause = null;
        target.leaveClassRuleLl = null;
        target.sureTransferClass = null;
        target.selectLeaveTime = null;
        target.selectLeaveTimeHint = null;
        target.uploadRule = null;
        target.rootView = null;
        target.photoRecyclerView = null;
        target.llClassTable = null;
        target.leaveExplain = null;

        // The reference to the activity is dropped last, which lets the guard above catch a
        // repeated call.
        this.target = null;
    }
}
