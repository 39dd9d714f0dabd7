/*
 * Connects the approval detail screen's fields to the views of an inflated layout. The constructor
 * looks up nine views under source by id and stores each one in the field of the same name on the
 * target activity. unbind later sets the same nine fields back to null and drops its hold on the
 * activity. Between the two calls the activity can use its fields freely; after unbind, every one
 * of them reads null.
 */
package com.bravolor.teachersystem.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.views.HeadTitleBar;

/**
 * Sets the @BindView fields by id. Each lookup requires the id to exist with that type. unbind clears them
 * and may run only once.
 */
public class ExamineAndApproveDetailActivity_ViewBinding<T extends ExamineAndApproveDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is what marks the binding as
   * released.
   */
  protected T target;

  @UiThread
  public ExamineAndApproveDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when a lookup fails, so a layout missing
    // head_title_bar, or holding another view type there, fails at construction rather than later
    // with a null field.
    target.headTitleBar = Utils.findRequiredViewAsType(source, R.id.head_title_bar, "field 'headTitleBar'", HeadTitleBar.class);
    target.leaveType = Utils.findRequiredViewAsType(source, R.id.leave_type, "field 'leaveType'", TextView.class);
    target.approveState = Utils.findRequiredViewAsType(source, R.id.approve_state, "field 'approveState'", TextView.class);
    target.approveTime = Utils.findRequiredViewAsType(source, R.id.approve_time, "field 'approveTime'", TextView.class);
    target.approveName = Utils.findRequiredViewAsType(source, R.id.approve_name, "field 'approveName'", TextView.class);
    // returnCause is looked up as a LinearLayout, not a TextView, so the layout must hold a
    // container under return_cause.
    target.returnCause = Utils.findRequiredViewAsType(source, R.id.return_cause, "field 'returnCause'", LinearLayout.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears exactly the set the constructor filled; a field added above needs its own null line
    // here, or it keeps its view after unbind.
    target.headTitleBar = null;
    target.leaveType = null;
    target.approveState = null;
    target.approveTime = null;
    target.approveName = null;
    target.returnCause = null;
    target.next = null;
    target.recyclerView = null;
    target.rootView = null;

    this.target = null;
  }
}
