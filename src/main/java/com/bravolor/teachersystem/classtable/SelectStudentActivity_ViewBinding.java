/*
 * Assigns SelectStudentActivity's title bar and RecyclerView fields from a root view by id and
 * type. unbind nulls both fields and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.bravolor.teachersystem.classtable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.views.HeadTitleBar;

public class SelectStudentActivity_ViewBinding<T extends SelectStudentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectStudentActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", HeadTitleBar.class);
    // The field shares its name with its type. Here the class literal still names the imported
    // widget class, while target.RecyclerView is the field.
    target.RecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'RecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebar = null;
    target.RecyclerView = null;

    this.target = null;
  }
}
