/*
 * Links SweepCodeActivity to its layout. The constructor looks up four views under source and
 * writes them straight into the activity's fields, so those fields must not be private. unbind
 * later writes null into the same four fields and then drops the target.
 */
package com.bravolor.teachersystem.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.views.HeadTitleBar;

/**
 * Sets the @BindView fields by id. Each lookup requires the id to exist with that type. unbind clears them
 * and may run only once.
 */
public class SweepCodeActivity_ViewBinding<T extends SweepCodeActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public SweepCodeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name goes into the exception thrown when the id is missing or the view has
    // another type.
    target.headTitleBar = Utils.findRequiredViewAsType(source, R.id.head_title_bar, "field 'headTitleBar'", HeadTitleBar.class);
    target.flMyContainer = Utils.findRequiredViewAsType(source, R.id.fl_my_container, "field 'flMyContainer'", FrameLayout.class);
    target.inputNumber = Utils.findRequiredViewAsType(source, R.id.input_number, "field 'inputNumber'", ImageView.class);
    target.secondButton1 = Utils.findRequiredViewAsType(source, R.id.second_button1, "field 'secondButton1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headTitleBar = null;
    target.flMyContainer = null;
    target.inputNumber = null;
    target.secondButton1 = null;

    this.target = null;
  }
}
