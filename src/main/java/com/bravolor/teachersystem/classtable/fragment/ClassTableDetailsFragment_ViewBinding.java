/*
 * Wires twenty views of a ClassTableDetailsFragment layout into that fragment's fields and later
 * releases them. The constructor looks each view up by id under the given source view and casts it
 * to the field's type. unbind nulls the same fields and then its own target reference, so the
 * constructor must run before unbind, and unbind can succeed only once per instance.
 */
package com.bravolor.teachersystem.classtable.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.views.calendar.views.WeekColumnView;

/**
 * Generic over the fragment type, so subclasses of ClassTableDetailsFragment are bound with the
 * same lookups; the caller holds it as an Unbinder until the view is torn down.
 */
public class ClassTableDetailsFragment_ViewBinding<T extends ClassTableDetailsFragment> implements Unbinder {
  /**
   * The bound fragment; it becomes null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Runs on the UI thread because it touches views; source must contain every listed id, since
   * each lookup here is a required one.
   */
  @UiThread
  public ClassTableDetailsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text names the field so a failed lookup or cast can say which field was affected;
    // ButterKnife's Utils resolves the id under source and casts the view to the class given last.
    target.titleAddClass = Utils.findRequiredViewAsType(source, R.id.title_add_class, "field 'titleAddClass'", LinearLayout.class);
    target.titleTransferClass = Utils.findRequiredViewAsType(source, R.id.title_transfer_class, "field 'titleTransferClass'", LinearLayout.class);
    target.titleLeaveClass = Utils.findRequiredViewAsType(source, R.id.title_leave_class, "field 'titleLeaveClass'", LinearLayout.class);
    target.titleInAdvanceClass = Utils.findRequiredViewAsType(source, R.id.title_in_advance_class, "field 'titleInAdvanceClass'", LinearLayout.class);
    target.titleSelect = Utils.findRequiredViewAsType(source, R.id.title_select, "field 'titleSelect'", LinearLayout.class);
    target.bottomTime = Utils.findRequiredViewAsType(source, R.id.bottom_time, "field 'bottomTime'", TextView.class);
    target.bottomTimeDetail = Utils.findRequiredViewAsType(source, R.id.bottom_time_detail, "field 'bottomTimeDetail'", TextView.class);
    target.bottomLocation = Utils.findRequiredViewAsType(source, R.id.bottom_location, "field 'bottomLocation'", TextView.class);
    target.itemLocationInfoLl = Utils.findRequiredViewAsType(source, R.id.item_location_info_ll, "field 'itemLocationInfoLl'", LinearLayout.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.payState = Utils.findRequiredViewAsType(source, R.id.pay_state, "field 'payState'", TextView.class);
    target.titleAddClassImage = Utils.findRequiredViewAsType(source, R.id.title_add_class_image, "field 'titleAddClassImage'", ImageView.class);
    target.titleTransferClassImage = Utils.findRequiredViewAsType(source, R.id.title_transfer_class_image, "field 'titleTransferClassImage'", ImageView.class);
    target.titleLeaveClassImage = Utils.findRequiredViewAsType(source, R.id.title_leave_class_image, "field 'titleLeaveClassImage'", ImageView.class);
    target.titleInAdvanceClassImage = Utils.findRequiredViewAsType(source, R.id.title_in_advance_class_image, "field 'titleInAdvanceClassImage'", ImageView.class);
    target.titleAddClassText = Utils.findRequiredViewAsType(source, R.id.title_add_class_text, "field 'titleAddClassText'", TextView.class);
    target.titleTransferClassText = Utils.findRequiredViewAsType(source, R.id.title_transfer_class_text, "field 'titleTransferClassText'", TextView.class);
    target.titleLeaveClassText = Utils.findRequiredViewAsType(source, R.id.title_leave_class_text, "field 'titleLeaveClassText'", TextView.class);
    target.titleInAdvanceClassText = Utils.findRequiredViewAsType(source, R.id.title_in_advance_class_text, "field 'titleInAdvanceClassText'", TextView.class);
    target.weekColumnView = Utils.findRequiredViewAsType(source, R.id.week_column_view, "field 'weekColumnView'", WeekColumnView.class);
  }

  /**
   * CallSuper obliges any subclass that overrides unbind to call this version, so the fields below
   * are still released.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The first call clears target at the end, so a second call fails here instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the old view hierarchy be garbage collected after the fragment's
    // view is destroyed, while the fragment object itself may live on.
    target.titleAddClass = null;
    target.titleTransferClass = null;
    target.titleLeaveClass = null;
    target.titleInAdvanceClass = null;
    target.titleSelect = null;
    target.bottomTime = null;
    target.bottomTimeDetail = null;
    target.bottomLocation = null;
    target.itemLocationInfoLl = null;
    target.itemTitle = null;
    target.payState = null;
    target.titleAddClassImage = null;
    target.titleTransferClassImage = null;
    target.titleLeaveClassImage = null;
    target.titleInAdvanceClassImage = null;
    target.titleAddClassText = null;
    target.titleTransferClassText = null;
    target.titleLeaveClassText = null;
    target.titleInAdvanceClassText = null;
    target.weekColumnView = null;

    // Cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}
