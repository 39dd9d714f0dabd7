/*
 * Fills every @BindView field of a SignInActivity by looking up its id in the given source view,
 * and clears them all again on unbind. The constructor must run before any bound field is used,
 * and unbind may run only once, because it drops the target it keeps.
 */
package com.bravolor.teachersystem.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.views.HeadTitleBar;
import com.bravolor.teachersystem.base.views.SmartDrawingView;

public class SignInActivity_ViewBinding<T extends SignInActivity
        > implements Unbinder {
    /**
     * Held from construction until unbind; a null value marks the bindings as already cleared.
     */
    protected T target;

    @UiThread
    public SignInActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or its view has another type,
        // and the quoted field name appears in that error; the field list here must match the
        // @BindView fields.
        target.headTitleBar = Utils.findRequiredViewAsType(source, R.id.head_title_bar, "field 'headTitleBar'", HeadTitleBar.class);
        target.sweepCodeStateHint = Utils.findRequiredViewAsType(source, R.id.sweep_code_state_hint, "field 'sweepCodeStateHint'", TextView.class);
        target.teacherNumber = Utils.findRequiredViewAsType(source, R.id.teacher_number, "field 'teacherNumber'", TextView.class);
        target.teacherDes = Utils.findRequiredViewAsType(source, R.id.teacher_des, "field 'teacherDes'", TextView.class);
        target.teacherName = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacherName'", TextView.class);
        target.signInfoLl = Utils.findRequiredViewAsType(source, R.id.sign_info_ll, "field 'signInfoLl'", LinearLayout.class);
        target.signInfoTitle = Utils.findRequiredViewAsType(source, R.id.sign_info_title, "field 'signInfoTitle'", TextView.class);
        target.textSignIn = Utils.findRequiredViewAsType(source, R.id.text_sign_in, "field 'textSignIn'", TextView.class);
        target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
        target.sureSignIn = Utils.findRequiredViewAsType(source, R.id.sure_sign_in, "field 'sureSignIn'", TextView.class);
        target.ivSave = Utils.findRequiredViewAsType(source, R.id.iv_save, "field 'ivSave'", ImageView.class);
        target.ivReset = Utils.findRequiredViewAsType(source, R.id.iv_reset, "field 'ivReset'", ImageView.class);
        target.layoutBottomButton = Utils.findRequiredViewAsType(source, R.id.layout_bottom_button, "field 'layoutBottomButton'", LinearLayout.class);
        target.smartSign =Utils.findRequiredViewAsType(source,R.id.smart_sign,"field 'smartSign'", SmartDrawingView.class);
        target.layoutSign = Utils.findRequiredViewAsType(source, R.id.layout_sign, "field 'layoutSign'", RelativeLayout.class);




    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here because the target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Setting every bound field to null stops the activity from holding its views after
        // unbind.
        target.headTitleBar = null;
        target.sweepCodeStateHint = null;
        target.teacherNumber = null;
        target.teacherDes = null;
        target.teacherName = null;
        target.signInfoLl = null;
        target.signInfoTitle = null;
        target.textSignIn = null;
        target.ivSign = null;
        target.sureSignIn = null;
        target.ivSave = null;
        target.ivReset = null;
        target.layoutBottomButton = null;
        target.smartSign = null;
        target.layoutSign = null;

        // Dropping the target is what makes any later unbind call throw.
        this.target = null;
    }
}
