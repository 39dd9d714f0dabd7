/*
 * Binds the views in SweepCodeStateActivity's layout into that activity's fields, and clears them
 * again. The constructor looks up each of twelve ids in source and casts each view to its field's
 * type. unbind nulls the same twelve fields and drops the target, so one binding can be unbound
 * only once.
 */
package com.bravolor.teachersystem.main;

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

public class SweepCodeStateActivity_ViewBinding<T extends SweepCodeStateActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; a null value means this binding has already been
   * cleared.
   */
  protected T target;

  @UiThread
  public SweepCodeStateActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type, and the quoted field name goes into the message. So if a layout change drops or
    // retypes any of these ids, binding fails here, not later with a null field.
    target.headTitleBar = Utils.findRequiredViewAsType(source, R.id.head_title_bar, "field 'headTitleBar'", HeadTitleBar.class);
    target.sweepCodeStateImg = Utils.findRequiredViewAsType(source, R.id.sweep_code_state_img, "field 'sweepCodeStateImg'", ImageView.class);
    target.sweepCodeStateText = Utils.findRequiredViewAsType(source, R.id.sweep_code_state_text, "field 'sweepCodeStateText'", TextView.class);
    target.sweepCodeStateHint = Utils.findRequiredViewAsType(source, R.id.sweep_code_state_hint, "field 'sweepCodeStateHint'", TextView.class);
    target.teacherNumber = Utils.findRequiredViewAsType(source, R.id.teacher_number, "field 'teacherNumber'", TextView.class);
    target.teacherDes = Utils.findRequiredViewAsType(source, R.id.teacher_des, "field 'teacherDes'", TextView.class);
    target.teacherName = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacherName'", TextView.class);
    target.useTime = Utils.findRequiredViewAsType(source, R.id.use_time, "field 'useTime'", TextView.class);
    target.againSign = Utils.findRequiredViewAsType(source, R.id.again_sign, "field 'againSign'", TextView.class);
    target.backHome = Utils.findRequiredViewAsType(source, R.id.back_home, "field 'backHome'", TextView.class);
    target.signInfoLl = Utils.findRequiredViewAsType(source, R.id.sign_info_ll, "field 'signInfoLl'", LinearLayout.class);
    target.signInfoTitle = Utils.findRequiredViewAsType(source, R.id.sign_info_title, "field 'signInfoTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call on the same binding ends here with an exception instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field means the activity no longer holds references to these views after
    // unbinding.
    target.headTitleBar = null;
    target.sweepCodeStateImg = null;
    target.sweepCodeStateText = null;
    target.sweepCodeStateHint = null;
    target.teacherNumber = null;
    target.teacherDes = null;
    target.teacherName = null;
    target.useTime = null;
    target.againSign = null;
    target.backHome = null;
    target.signInfoLl = null;
    target.signInfoTitle = null;

    // Clearing the target is what makes a later unbind call hit the check above.
    this.target = null;
  }
}
