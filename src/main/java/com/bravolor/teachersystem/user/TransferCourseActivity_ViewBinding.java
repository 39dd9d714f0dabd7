/*
 * Binds the views of a TransferCourseActivity layout to that activity's fields and later releases
 * them, following ButterKnife's Unbinder contract. The constructor takes the activity and a root
 * view, looks up each listed id under that root, and writes each result into the matching field.
 * unbind() clears the same fields and then forgets the activity. The target reference is the state
 * the two methods share, so they must run in that order. unbind() may run only once, because a
 * cleared target makes a second call fail.
 */
package com.bravolor.teachersystem.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.views.HeadTitleBar;
import com.bravolor.teachersystem.base.views.add_calendar.views.ExpCalendarView;
import com.bravolor.teachersystem.base.views.add_calendar.views.WeekColumnView;
import com.bravolor.teachersystem.view.ClassTableDragRecycleView;
import com.bravolor.teachersystem.view.ContainsEmojiEditText;

/**
 * The type parameter lets this binding fill a subclass of TransferCourseActivity as well, since it
 * only touches fields that the subclass inherits.
 */
public class TransferCourseActivity_ViewBinding<T extends TransferCourseActivity> implements Unbinder {
  /**
   * Holds the activity being filled. The constructor sets it and unbind() nulls it, and unbind()
   * uses that null to detect a repeated call.
   */
  protected T target;

  /**
   * Must be constructed on the main thread, as the annotation states. If an id is missing under
   * source, or a view is not of the requested class, ButterKnife's lookup throws. The activity is
   * then left partly bound: fields assigned before the failing line are already set, and later
   * ones are not.
   */
  @UiThread
  public TransferCourseActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text is used only in the exception message when the lookup fails. If a field is
    // renamed, update this string too so the error still names the right field.
    target.className = Utils.findRequiredViewAsType(source, R.id.class_name, "field 'className'", TextView.class);
    target.className2 = Utils.findRequiredViewAsType(source, R.id.class_name2, "field 'className2'", TextView.class);
    target.lastMonth = Utils.findRequiredViewAsType(source, R.id.last_month, "field 'lastMonth'", ImageView.class);
    target.lastWeek = Utils.findRequiredViewAsType(source, R.id.last_week, "field 'lastWeek'", ImageView.class);
    target.weekInfo = Utils.findRequiredViewAsType(source, R.id.week_info, "field 'weekInfo'", TextView.class);
    target.nextMonth = Utils.findRequiredViewAsType(source, R.id.next_month, "field 'nextMonth'", ImageView.class);
    target.nextWeek = Utils.findRequiredViewAsType(source, R.id.next_week, "field 'nextWeek'", ImageView.class);
    target.calendarDate = Utils.findRequiredViewAsType(source, R.id.calendar_date, "field 'calendarDate'", TextView.class);
    target.backToday = Utils.findRequiredViewAsType(source, R.id.back_today, "field 'backToday'", ImageView.class);
    // The layout must declare this id with this custom class or a subclass of it, or the typed
    // lookup fails when the activity is bound.
    target.calendarExp = Utils.findRequiredViewAsType(source, R.id.calendar_exp, "field 'calendarExp'", ExpCalendarView.class);
    target.classTableRecycler = Utils.findRequiredViewAsType(source, R.id.class_table_recycler, "field 'classTableRecycler'", ClassTableDragRecycleView.class);
    // headLine, bottomView and line use the untyped lookup, so any View in the layout satisfies
    // them and no cast is done.
    target.headLine = Utils.findRequiredView(source, R.id.head_line, "field 'headLine'");
    target.classTime = Utils.findRequiredViewAsType(source, R.id.class_time, "field 'classTime'", TextView.class);
    target.classInfo = Utils.findRequiredViewAsType(source, R.id.class_info, "field 'classInfo'", TextView.class);
    target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    target.classStudentList = Utils.findRequiredViewAsType(source, R.id.class_student_list, "field 'classStudentList'", TextView.class);
    target.classInfoLayout = Utils.findRequiredViewAsType(source, R.id.class_info_layout, "field 'classInfoLayout'", RelativeLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", HeadTitleBar.class);
    target.sureTransferClass = Utils.findRequiredViewAsType(source, R.id.sure_transfer_class, "field 'sureTransferClass'", TextView.class);
    target.addClassDetailTeacherName = Utils.findRequiredViewAsType(source, R.id.add_class_detail_teacher_name, "field 'addClassDetailTeacherName'", TextView.class);
    target.addClassNumber = Utils.findRequiredViewAsType(source, R.id.add_class_number, "field 'addClassNumber'", TextView.class);
    target.regionSelectText = Utils.findRequiredViewAsType(source, R.id.region_select_text, "field 'regionSelectText'", TextView.class);
    target.changeClassCauseLl = Utils.findRequiredViewAsType(source, R.id.change_class_cause_ll, "field 'changeClassCauseLl'", LinearLayout.class);
    target.changeClassCauseSelect = Utils.findRequiredViewAsType(source, R.id.change_class_cause_select, "field 'changeClassCauseSelect'", Spinner.class);
    target.titleOne = Utils.findRequiredViewAsType(source, R.id.title_one, "field 'titleOne'", LinearLayout.class);
    target.titleTwo = Utils.findRequiredViewAsType(source, R.id.title_two, "field 'titleTwo'", LinearLayout.class);
    target.leaveClassNumber = Utils.findRequiredViewAsType(source, R.id.leave_class_number, "field 'leaveClassNumber'", TextView.class);
    target.leaveClassRule = Utils.findRequiredViewAsType(source, R.id.leave_class_rule, "field 'leaveClassRule'", TextView.class);
    target.titleThree = Utils.findRequiredViewAsType(source, R.id.title_three, "field 'titleThree'", RelativeLayout.class);
    target.ruleOne = Utils.findRequiredViewAsType(source, R.id.rule_one, "field 'ruleOne'", TextView.class);
    target.ruleTwo = Utils.findRequiredViewAsType(source, R.id.rule_two, "field 'ruleTwo'", TextView.class);
    target.ruleThree = Utils.findRequiredViewAsType(source, R.id.rule_three, "field 'ruleThree'", TextView.class);
    target.ruleFour = Utils.findRequiredViewAsType(source, R.id.rule_four, "field 'ruleFour'", TextView.class);
    target.ruleFive = Utils.findRequiredViewAsType(source, R.id.rule_five, "field 'ruleFive'", TextView.class);
    target.ruleSix = Utils.findRequiredViewAsType(source, R.id.rule_six, "field 'ruleSix'", TextView.class);
    target.ruleSeven = Utils.findRequiredViewAsType(source, R.id.rule_seven, "field 'ruleSeven'", TextView.class);
    target.leaveClassRuleLl = Utils.findRequiredViewAsType(source, R.id.leave_class_rule_ll, "field 'leaveClassRuleLl'", LinearLayout.class);
    target.campusSelectionLl = Utils.findRequiredViewAsType(source, R.id.campus_selection_ll, "field 'campusSelectionLl'", LinearLayout.class);
    target.studentSex = Utils.findRequiredViewAsType(source, R.id.student_sex, "field 'studentSex'", ImageView.class);
    target.classTitleOrder = Utils.findRequiredViewAsType(source, R.id.class_title_order, "field 'classTitleOrder'", TextView.class);
    target.classTitleTime = Utils.findRequiredViewAsType(source, R.id.class_title_time, "field 'classTitleTime'", TextView.class);
    target.teacherLeaveCause = Utils.findRequiredViewAsType(source, R.id.teacher_leave_cause, "field 'teacherLeaveCause'", ContainsEmojiEditText.class);
    target.flagOne = Utils.findRequiredViewAsType(source, R.id.flag_one, "field 'flagOne'", LinearLayout.class);
    target.flagTwo = Utils.findRequiredViewAsType(source, R.id.flag_two, "field 'flagTwo'", LinearLayout.class);
    target.classTableRules = Utils.findRequiredViewAsType(source, R.id.class_table_rules, "field 'classTableRules'", ImageView.class);
    target.weekColumnView = Utils.findRequiredViewAsType(source, R.id.week_column_view, "field 'weekColumnView'", WeekColumnView.class);
    target.school = Utils.findRequiredViewAsType(source, R.id.school, "field 'school'", TextView.class);
    target.iv_question = Utils.findRequiredViewAsType(source, R.id.iv_question, "field 'iv_question'", ImageView.class);
    target.warning = Utils.findRequiredViewAsType(source, R.id.warning, "field 'warning'", TextView.class);
    target.llClassName = Utils.findRequiredViewAsType(source, R.id.ll_class_name, "field 'llClassName'", LinearLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.llWaitPay = Utils.findRequiredViewAsType(source, R.id.ll_wait_pay, "field 'llWaitPay'", LinearLayout.class);
  }

  /**
   * Subclasses that add their own bindings must call super.unbind(), as the annotation requires,
   * so that these fields are cleared as well.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references into the view tree. After this, reading
    // any of these fields in the activity yields null.
    target.className = null;
    target.className2 = null;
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
    target.titleBar = null;
    target.sureTransferClass = null;
    target.addClassDetailTeacherName = null;
    target.addClassNumber = null;
    target.regionSelectText = null;
    target.changeClassCauseLl = null;
    target.changeClassCauseSelect = null;
    target.titleOne = null;
    target.titleTwo = null;
    target.leaveClassNumber = null;
    target.leaveClassRule = null;
    target.titleThree = null;
    target.ruleOne = null;
    target.ruleTwo = null;
    target.ruleThree = null;
    target.ruleFour = null;
    target.ruleFive = null;
    target.ruleSix = null;
    target.ruleSeven = null;
    target.leaveClassRuleLl = null;
    target.campusSelectionLl = null;
    target.studentSex = null;
    target.classTitleOrder = null;
    target.classTitleTime = null;
    target.teacherLeaveCause = null;
    target.flagOne = null;
    target.flagTwo = null;
    target.classTableRules = null;
    target.weekColumnView = null;
    target.school = null;
    target.iv_question = null;
    target.warning = null;
    target.llClassName = null;
    target.line = null;
    target.llWaitPay = null;

    // Cleared last so that the null check above can catch a repeated call.
    this.target = null;
  }
}
