/*
 * Links the feedback web screen's title bar, web view and commit text to its activity: the
 * constructor fills the three fields from the source view and unbind sets them back to null.
 */
package com.bravolor.teachersystem.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.webkit.WebView;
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
public class FeedbackWebViewActivity_ViewBinding<T extends FeedbackWebViewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FeedbackWebViewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name goes into the exception message if the id is missing or of another
    // type.
    target.headTitleBar = Utils.findRequiredViewAsType(source, R.id.head_title_bar, "field 'headTitleBar'", HeadTitleBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here because the first one nulled target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headTitleBar = null;
    target.webView = null;
    target.commit = null;

    // Clearing the reference stops this binder from keeping the activity reachable.
    this.target = null;
  }
}
