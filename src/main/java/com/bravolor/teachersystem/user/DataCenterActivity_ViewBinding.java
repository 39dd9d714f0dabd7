/*
 * Fills each @BindView field of DataCenterActivity with the view of the same id found under
 * source, and clears those fields again on unbind.
 */
package com.bravolor.teachersystem.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravolor.teachersystem.R;

public class DataCenterActivity_ViewBinding<T extends DataCenterActivity> implements Unbinder {
    protected T target;


    @UiThread
    public DataCenterActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // the quoted field name goes into that error message.
        target.tvSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
        target.titleViewpager = Utils.findRequiredViewAsType(source, R.id.title_viewpager, "field 'titleViewpager'", ViewPager.class);
        target.allData = Utils.findRequiredViewAsType(source, R.id.all_data, "field 'allData'", TextView.class);
        target.noFeedback = Utils.findRequiredViewAsType(source, R.id.no_feedback, "field 'noFeedback'", TextView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // The target is nulled at the end of unbind, so a second call fails here instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvSelectDate = null;
        target.titleViewpager = null;
        target.allData = null;
        target.noFeedback = null;
        target.recycleView = null;
        target.rootView = null;

        this.target = null;
    }
}
