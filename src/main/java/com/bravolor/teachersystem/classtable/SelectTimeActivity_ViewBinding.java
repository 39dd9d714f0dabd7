/*
 * Wires thirteen view fields of SelectTimeActivity to the views with matching ids under a root,
 * and clears them on unbind. They include a week column, a class-table RecyclerView, a
 * MoreDateView and several header text views. Each lookup casts to the field's declared type and,
 * if the id is missing or the type differs, fails at bind time with the quoted field description.
 * unbind nulls every field and the target, so it can run only once; a repeat call throws.
 */
package com.bravolor.teachersystem.classtable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.views.HeadTitleBar;
import com.bravolor.teachersystem.base.views.add_calendar.views.WeekColumnView;
import com.bravolor.teachersystem.view.MoreDateView;

public class SelectTimeActivity_ViewBinding<T extends SelectTimeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectTimeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", HeadTitleBar.class);
    target.studentName = Utils.findRequiredViewAsType(source, R.id.student_name, "field 'studentName'", TextView.class);
    target.studentGrade = Utils.findRequiredViewAsType(source, R.id.student_grade, "field 'studentGrade'", TextView.class);
    target.selectSchool = Utils.findRequiredViewAsType(source, R.id.select_school, "field 'selectSchool'", LinearLayout.class);
    target.calendarDate = Utils.findRequiredViewAsType(source, R.id.calendar_date, "field 'calendarDate'", TextView.class);
    target.backToday = Utils.findRequiredViewAsType(source, R.id.back_today, "field 'backToday'", ImageView.class);
    // WeekColumnView and MoreDateView are custom view types. The layout must declare these ids
    // with those classes, or subclasses of them, for the cast to succeed.
    target.weekColumnView = Utils.findRequiredViewAsType(source, R.id.week_column_view, "field 'weekColumnView'", WeekColumnView.class);
    target.classTableRecycler = Utils.findRequiredViewAsType(source, R.id.class_table_recycler, "field 'classTableRecycler'", RecyclerView.class);
    target.moreDateView = Utils.findRequiredViewAsType(source, R.id.moreDateView, "field 'moreDateView'", MoreDateView.class);
    target.studentSex = Utils.findRequiredViewAsType(source, R.id.student_sex, "field 'studentSex'", ImageView.class);
    target.sureTransferClass = Utils.findRequiredViewAsType(source, R.id.sure_transfer_class, "field 'sureTransferClass'", TextView.class);
    target.classType = Utils.findRequiredViewAsType(source, R.id.class_type, "field 'classType'", TextView.class);
    target.schoolName = Utils.findRequiredViewAsType(source, R.id.school_name, "field 'schoolName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target acts as the bound flag: the constructor sets it and the end of unbind clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebar = null;
    target.studentName = null;
    target.studentGrade = null;
    target.selectSchool = null;
    target.calendarDate = null;
    target.backToday = null;
    target.weekColumnView = null;
    target.classTableRecycler = null;
    target.moreDateView = null;
    target.studentSex = null;
    target.sureTransferClass = null;
    target.classType = null;
    target.schoolName = null;

    this.target = null;
  }
}
