/*
 * Wires the views of a feedback-details screen into the fields of a FeedbackDetailsNewActivity and
 * later releases them. The constructor looks up each view by id under the given root, casts it to
 * the field's type and stores it on the target. unbind then nulls those same fields and drops its
 * own reference to the target. The constructor must run before unbind, and each instance can be
 * unbound only once.
 */
package com.bravolor.teachersystem.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.views.HeadTitleBar;
import com.bravolor.teachersystem.view.NoScrollGridView;

public class FeedbackDetailsNewActivity_ViewBinding<T extends FeedbackDetailsNewActivity> implements Unbinder {
    /**
     * Set by the constructor and kept until unbind. It becomes null afterwards, which is how
     * unbind detects a second call.
     */
    protected T target;

    /**
     * Must run on the UI thread with a source view whose tree already holds every id below.
     * findRequiredViewAsType throws IllegalStateException if an id is absent or the view has
     * another class, and the quoted field name goes into that error.
     */
    @UiThread
    public FeedbackDetailsNewActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.headTitleBar = Utils.findRequiredViewAsType(source, R.id.headTitleBar, "field 'headTitleBar'", HeadTitleBar.class);
        target.addLorePoint = Utils.findRequiredViewAsType(source, R.id.add_lore_point, "field 'addLorePoint'", LinearLayout.class);
        target.textAddLorePoint = Utils.findRequiredViewAsType(source, R.id.text_add_lore_point, "field 'textAddLorePoint'", TextView.class);
        target.llAddLorePoint = Utils.findRequiredViewAsType(source, R.id.ll_add_lore_point, "field 'llAddLorePoint'", LinearLayout.class);
        target.llPerformance = Utils.findRequiredViewAsType(source, R.id.ll_performance, "field 'llPerformance'", LinearLayout.class);
        target.llAbility = Utils.findRequiredViewAsType(source, R.id.ll_ability, "field 'llAbility'", LinearLayout.class);
        target.textNums = Utils.findRequiredViewAsType(source, R.id.text_nums, "field 'textNums'", TextView.class);
        target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
        target.manageLorePoint = Utils.findRequiredViewAsType(source, R.id.manage_lore_point, "field 'manageLorePoint'", TextView.class);
        target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view, "field 'photoRecyclerView'", RecyclerView.class);
        target.classTitle = Utils.findRequiredViewAsType(source, R.id.class_title, "field 'classTitle'", EditText.class);
        target.tvAbilityAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_ability_analysis, "field 'tvAbilityAnalysis'", TextView.class);
        target.tvLorePoint = Utils.findRequiredViewAsType(source, R.id.tv_lore_point, "field 'tvLorePoint'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.llAddLorePointModule = Utils.findRequiredViewAsType(source, R.id.ll_add_lore_point_module, "field 'llAddLorePointModule'", LinearLayout.class);
        target.manageLorePointModule = Utils.findRequiredViewAsType(source, R.id.manage_lore_point_module, "field 'manageLorePointModule'", TextView.class);
        target.noScrollGridView = Utils.findRequiredViewAsType(source, R.id.noScrollGridView, "field 'noScrollGridView'", NoScrollGridView.class);
        target.llLorePointModule = Utils.findRequiredViewAsType(source, R.id.ll_lore_point_module, "field 'llLorePointModule'", LinearLayout.class);
        target.adjust = Utils.findRequiredViewAsType(source, R.id.adjust, "field 'adjust'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds the target already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.headTitleBar = null;
        target.addLorePoint = null;
        target.textAddLorePoint = null;
        target.llAddLorePoint = null;
        target.llPerformance = null;
        target.llAbility = null;
        target.textNums = null;
        target.next = null;
        target.manageLorePoint = null;
        target.photoRecyclerView = null;
        target.classTitle = null;
        target.tvAbilityAnalysis = null;
        target.tvLorePoint = null;
        target.etContent = null;
        target.llAddLorePointModule = null;
        target.manageLorePointModule = null;
        target.noScrollGridView = null;
        target.llLorePointModule = null;
        target.adjust = null;

        // Cleared last, after the fields, so that any later unbind call throws.
        this.target = null;
    }
}
