/*
 * Connects SelectCourseActivity's ten annotated view fields to the views under a given root, and
 * clears them again. The constructor looks up each id and casts the view to the field's declared
 * type. unbind nulls every field and drops the target, so a second unbind throws.
 */
package com.bravolor.teachersystem.classtable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.views.HeadTitleBar;

public class SelectCourseActivity_ViewBinding<T extends SelectCourseActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectCourseActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field description goes into the error raised when a required view is missing or
    // has the wrong type. A layout that lacks any of these ids therefore fails here, at bind time,
    // rather than later in use.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", HeadTitleBar.class);
    target.studentName = Utils.findRequiredViewAsType(source, R.id.student_name, "field 'studentName'", TextView.class);
    target.studentGrade = Utils.findRequiredViewAsType(source, R.id.student_grade, "field 'studentGrade'", TextView.class);
    target.firstSeason = Utils.findRequiredViewAsType(source, R.id.first_season, "field 'firstSeason'", LinearLayout.class);
    target.secondSeason = Utils.findRequiredViewAsType(source, R.id.second_season, "field 'secondSeason'", LinearLayout.class);
    target.threeSeason = Utils.findRequiredViewAsType(source, R.id.three_season, "field 'threeSeason'", LinearLayout.class);
    target.fourSeason = Utils.findRequiredViewAsType(source, R.id.four_season, "field 'fourSeason'", LinearLayout.class);
    target.studentSex = Utils.findRequiredViewAsType(source, R.id.student_sex, "field 'studentSex'", ImageView.class);
    target.winterAndSpringLayout = Utils.findRequiredViewAsType(source, R.id.winter_and_spring_layout, "field 'winterAndSpringLayout'", LinearLayout.class);
    target.summerAndAutumnLayout = Utils.findRequiredViewAsType(source, R.id.summer_and_autumn_layout, "field 'summerAndAutumnLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind: this.target is cleared at the end, so the next call hits
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebar = null;
    target.studentName = null;
    target.studentGrade = null;
    target.firstSeason = null;
    target.secondSeason = null;
    target.threeSeason = null;
    target.fourSeason = null;
    target.studentSex = null;
    target.winterAndSpringLayout = null;
    target.summerAndAutumnLayout = null;

    this.target = null;
  }
}
