/*
 * Builds a centred vertical column: header image, word image, main label and a hidden sub-label.
 * Subclasses animate that column through the abstract hooks. The constructor calls
 * getDefaultDrawableResId and onLoadingDrawableSet, and calls resetImpl through reset, all before
 * the subclass constructor body runs. Those methods must therefore not rely on subclass fields
 * that are set in that body.
 */
package com.common.pullrefresh.lib.interal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.pullrefresh.lib.ILoadingLayout;
import com.common.pullrefresh.lib.PullToRefreshBase;

/**
 * A pull header: an image, a word image and the state labels; reset shows the pull label and
 * hands over to the subclass's resetImpl. Only a vertical pull from the start is drawn, so mode,
 * orientation and attrs are not read.
 */
public abstract class LoadingLayout extends FrameLayout implements ILoadingLayout {

    protected ImageView mHeaderImage;
    protected ImageView mHeaderWordImage;
    private TextView mHeaderText;
    private TextView mSubHeaderText;

    /**
     * Kept per instance. Only mPullLabel is read here, by reset, so a new pull label shows at the
     * next reset rather than at once.
     */
    private CharSequence mPullLabel = "下拉刷新";
    private CharSequence mRefreshingLabel = "正在刷新...";
    private CharSequence mReleaseLabel = "松开刷新";

    public LoadingLayout(Context context, PullToRefreshBase.Mode mode,
                         PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
        super(context);
        LinearLayout inner = new LinearLayout(context);
        inner.setOrientation(LinearLayout.VERTICAL);
        inner.setGravity(Gravity.CENTER_HORIZONTAL);
        mHeaderImage = new ImageView(context);
        inner.addView(mHeaderImage);
        mHeaderWordImage = new ImageView(context);
        inner.addView(mHeaderWordImage);
        mHeaderText = new TextView(context);
        inner.addView(mHeaderText);
        mSubHeaderText = new TextView(context);
        // Stays hidden until setLastUpdatedLabel gets a non-empty label; a null or empty label
        // hides it again.
        mSubHeaderText.setVisibility(View.GONE);
        inner.addView(mSubHeaderText);
        addView(inner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        // The subclass's default image goes through setLoadingDrawable, so onLoadingDrawableSet
        // sees it as well.
        setLoadingDrawable(getResources().getDrawable(getDefaultDrawableResId()));
        reset();
    }

    /**
     * Final, so the main label always returns to the pull label before the subclass resets its own
     * images.
     */
    public final void reset() {
        mHeaderText.setText(mPullLabel);
        resetImpl();
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
        mSubHeaderText.setText(label);
        mSubHeaderText.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void setLoadingDrawable(Drawable imageDrawable) {
        mHeaderImage.setImageDrawable(imageDrawable);
        onLoadingDrawableSet(imageDrawable);
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {
        mPullLabel = pullLabel;
    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
        mRefreshingLabel = refreshingLabel;
    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {
        mReleaseLabel = releaseLabel;
    }

    /**
     * Only the main label takes the typeface; the sub-label keeps its own.
     */
    @Override
    public void setTextTypeface(Typeface tf) {
        mHeaderText.setTypeface(tf);
    }

    protected abstract int getDefaultDrawableResId();

    protected abstract void onLoadingDrawableSet(Drawable imageDrawable);

    protected abstract void onPullImpl(float scaleOfLayout);

    protected abstract void pullToRefreshImpl();

    protected abstract void refreshingImpl();

    protected abstract void releaseToRefreshImpl();

    protected abstract void resetImpl();
}
