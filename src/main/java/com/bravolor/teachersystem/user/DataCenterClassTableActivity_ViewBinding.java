package com.bravolor.teachersystem.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.views.HeadTitleBar;

/**
 * Sets the @BindView fields by id. Each lookup requires the id to exist with that type. unbind clears them
 * and may run only once.
 */
public class DataCenterClassTableActivity_ViewBinding<T extends DataCenterClassTableActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DataCenterClassTableActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.headTitleBar = Utils.findRequiredViewAsType(source, R.id.head_title_bar, "field 'headTitleBar'", HeadTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headTitleBar = null;
    target.recyclerView = null;

    this.target = null;
  }
}
