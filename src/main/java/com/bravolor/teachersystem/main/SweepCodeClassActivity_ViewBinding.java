/*
 * Links SweepCodeClassActivity's titlebar and RecyclerView fields to the views with those ids when
 * ButterKnife.bind(this) runs in onCreate. A missing or mistyped view fails at bind time.
 */
package com.bravolor.teachersystem.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.views.HeadTitleBar;

public class SweepCodeClassActivity_ViewBinding<T extends SweepCodeClassActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SweepCodeClassActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", HeadTitleBar.class);
    target.RecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'RecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind nulls both fields and then the target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebar = null;
    target.RecyclerView = null;

    this.target = null;
  }
}
