/*
 * Links SweepCodeInputActivity's title bar, number field, delete image and next button to their
 * views by id when ButterKnife.bind(this) runs in onCreate. A missing view or a view of the wrong
 * type fails at bind time.
 */
package com.bravolor.teachersystem.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.views.HeadTitleBar;
import com.bravolor.teachersystem.view.SpaceEditText;

public class SweepCodeInputActivity_ViewBinding<T extends SweepCodeInputActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SweepCodeInputActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.headTitleBar = Utils.findRequiredViewAsType(source, R.id.head_title_bar, "field 'headTitleBar'", HeadTitleBar.class);
    // The view must be a SpaceEditText, the type that initListener attaches its text watcher to.
    target.editNumber = Utils.findRequiredViewAsType(source, R.id.edit_number, "field 'editNumber'", SpaceEditText.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Bindings can be cleared only once. The nulling below resets all four fields and then the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headTitleBar = null;
    target.editNumber = null;
    target.delete = null;
    target.next = null;

    this.target = null;
  }
}
