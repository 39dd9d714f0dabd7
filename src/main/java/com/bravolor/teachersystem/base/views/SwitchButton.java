/*
 * Draws a two-state switch whose whole look comes from one float, progress, running from 0 to 1:
 * onDraw blends the track colour and places the knob from it. A click goes through performClick,
 * toggle and setChecked, which stores the state, starts animateKnob and tells the listener at
 * once, before the knob has finished moving. animateKnob replaces any running animator, so quick
 * taps restart the slide from wherever the knob is.
 */
package com.bravolor.teachersystem.base.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off toggle drawn as a rounded track with a round knob. A tap flips it; every change of state,
 * by tap or by setChecked, is reported to the OnCheckedChangeListener.
 */
public class SwitchButton extends View {
    private static final int CHECKED_COLOR = 0xffff8c03;
    private static final int UNCHECKED_COLOR = 0xffe3e4e5;

    private boolean checked;
    /**
     * Knob position, 0 at the left (off) to 1 at the right (on).
     */
    private float progress;
    /**
     * The last animator started, kept so the next change can cancel it.
     */
    private ValueAnimator animator;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();
    private OnCheckedChangeListener onCheckedChangeListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Clickable, so taps reach performClick and flip the state.
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 50 x 30 dp plus padding; resolveSize lets an exact or smaller size from the
        // parent win.
        int width = resolveSize((int) (50 * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) (30 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float height = bottom - top;
        // Nothing is drawn when the padding leaves no room.
        if (right <= left || height <= 0) {
            return;
        }
        float radius = height / 2;
        rect.set(left, top, right, bottom);
        paint.setStyle(Paint.Style.FILL);
        // Progress 0.5, for example, puts each channel halfway between the grey and the orange.
        paint.setColor(blend(UNCHECKED_COLOR, CHECKED_COLOR, progress));
        canvas.drawRoundRect(rect, radius, radius, paint);

        // The inset is a fifteenth of the track height: 2 px on a 30 px track, leaving a knob
        // radius of 13.
        float inset = height / 15;
        float knobRadius = radius - inset;
        // The centre runs from left + radius to right - radius, a travel of the track width minus
        // its height; a 50 x 30 track at progress 1 puts it at left + 35.
        float cx = left + radius + (right - left - height) * progress;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + radius, knobRadius, paint);
    }

    private static int blend(int from, int to, float f) {
        // Each channel is interpolated linearly and truncated toward zero.
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * f);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * f);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * f);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f);
        return Color.argb(a, r, g, b);
    }

    @Override
    public boolean performClick() {
        toggle();
        // Toggling before super means a click listener on the view already sees the new state.
        return super.performClick();
    }

    public void setChecked(boolean checked) {
        // Setting the current state does nothing: no animation and no callback.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        animateKnob();
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    private void toggle() {
        setChecked(!checked);
    }

    /**
     * Before the view is on screen the knob jumps to its place; after that it slides.
     */
    private void animateKnob() {
        float target = checked ? 1f : 0f;
        if (animator != null) {
            // Cancelling leaves progress at its last animated value, which the new slide starts
            // from.
            animator.cancel();
        }
        // Without a window there is no frame to animate in, so progress jumps to the target.
        if (!isAttachedToWindow()) {
            progress = target;
            invalidate();
            return;
        }
        // Starting from the current progress means a reversal mid-slide turns back from where the
        // knob is.
        animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }
}
