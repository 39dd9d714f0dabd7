/*
 * Binds nine views of the class-change list screen to fields of the target activity. The
 * constructor looks each one up under source by id, and unbind sets the same nine back to null and
 * forgets the target. Eight are cast to their declared types, while viewLine is fetched as a plain
 * View, so any view type under view_line fits.
 */
package com.bravolor.teachersystem.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
public class SelectChangeClassListActivity_ViewBinding<T extends SelectChangeClassListActivity> implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; null means unbind has run.
   */
  protected T target;

  @UiThread
  public SelectChangeClassListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Here rootView is a RelativeLayout; a different view type under rootView in the layout makes
    // this lookup fail.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.userSex = Utils.findRequiredViewAsType(source, R.id.user_sex, "field 'userSex'", ImageView.class);
    target.classUserName = Utils.findRequiredViewAsType(source, R.id.class_user_name, "field 'classUserName'", TextView.class);
    target.className = Utils.findRequiredViewAsType(source, R.id.class_name, "field 'className'", TextView.class);
    target.headTitleBar = Utils.findRequiredViewAsType(source, R.id.head_title_bar, "field 'headTitleBar'", HeadTitleBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
    target.llTuitionHead = Utils.findRequiredViewAsType(source, R.id.ll_tuition_head, "field 'llTuitionHead'", LinearLayout.class);
    // findRequiredView checks only that the id exists and returns it as a View, so no type check
    // applies to this field.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears fields in the constructor's order; each field bound above must also appear here.
    target.rootView = null;
    target.userSex = null;
    target.classUserName = null;
    target.className = null;
    target.headTitleBar = null;
    target.listView = null;
    target.next = null;
    target.llTuitionHead = null;
    target.viewLine = null;

    this.target = null;
  }
}
