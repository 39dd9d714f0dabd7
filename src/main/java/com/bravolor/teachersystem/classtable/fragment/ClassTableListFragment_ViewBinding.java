/*
 * Attaches the sixteen views of ClassTableListFragment's layout to that fragment's annotated
 * fields and releases them again. ButterKnife.bind(this, view) in the fragment creates this object
 * and returns it as the Unbinder kept in its unbinder field. onDestroyView then calls unbind,
 * which nulls the same fields and the target.
 */
package com.bravolor.teachersystem.classtable.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.views.calendar.views.ExpCalendarView;

public class ClassTableListFragment_ViewBinding<T extends ClassTableListFragment> implements Unbinder {
  /**
   * Null once unbind has run; the check in unbind relies on this.
   */
  protected T target;

  /**
   * Every id must be present in source, since all lookups are required, and the fragment reads
   * these fields right after binding.
   */
  @UiThread
  public ClassTableListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.lastMonth = Utils.findRequiredViewAsType(source, R.id.last_month, "field 'lastMonth'", ImageView.class);
    target.lastWeek = Utils.findRequiredViewAsType(source, R.id.last_week, "field 'lastWeek'", ImageView.class);
    target.weekInfo = Utils.findRequiredViewAsType(source, R.id.week_info, "field 'weekInfo'", TextView.class);
    target.nextMonth = Utils.findRequiredViewAsType(source, R.id.next_month, "field 'nextMonth'", ImageView.class);
    target.nextWeek = Utils.findRequiredViewAsType(source, R.id.next_week, "field 'nextWeek'", ImageView.class);
    target.calendarDate = Utils.findRequiredViewAsType(source, R.id.calendar_date, "field 'calendarDate'", TextView.class);
    target.backToday = Utils.findRequiredViewAsType(source, R.id.back_today, "field 'backToday'", ImageView.class);
    target.calendarExp = Utils.findRequiredViewAsType(source, R.id.calendar_exp, "field 'calendarExp'", ExpCalendarView.class);
    target.classTableRecycler = Utils.findRequiredViewAsType(source, R.id.class_table_recycler, "field 'classTableRecycler'", RecyclerView.class);
    // headLine and bottomView are declared as plain View, so they are looked up without a cast;
    // the fragment only changes their visibility and, for headLine, its height.
    target.headLine = Utils.findRequiredView(source, R.id.head_line, "field 'headLine'");
    target.classTime = Utils.findRequiredViewAsType(source, R.id.class_time, "field 'classTime'", TextView.class);
    target.classInfo = Utils.findRequiredViewAsType(source, R.id.class_info, "field 'classInfo'", TextView.class);
    target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    target.classStudentList = Utils.findRequiredViewAsType(source, R.id.class_student_list, "field 'classStudentList'", TextView.class);
    target.classInfoLayout = Utils.findRequiredViewAsType(source, R.id.class_info_layout, "field 'classInfoLayout'", RelativeLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared below, so a second unbind throws instead of passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The nulled classInfoLayout is what the fragment's request callback checks to tell that its
    // view is gone.
    target.lastMonth = null;
    target.lastWeek = null;
    target.weekInfo = null;
    target.nextMonth = null;
    target.nextWeek = null;
    target.calendarDate = null;
    target.backToday = null;
    target.calendarExp = null;
    target.classTableRecycler = null;
    target.headLine = null;
    target.classTime = null;
    target.classInfo = null;
    target.bottomView = null;
    target.classStudentList = null;
    target.classInfoLayout = null;
    target.rootView = null;

    // Cleared last, so the guard above sees a finished unbind.
    this.target = null;
  }
}
