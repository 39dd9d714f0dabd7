/*
 * Spinner view that draws a full circle and a 135-degree arc over it, rotating the arc by 8
 * degrees on every draw. onDraw requests the next frame itself, so the animation runs for as long
 * as the view keeps being drawn.
 */
package com.bravolor.teachersystem.base.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.common.base.utils.DisplayUtil;
import com.bravolor.teachersystem.base.TeacherApp;

public class LoadingView2 extends View {
    private Paint redPaint;
    private Paint grayPaint;
    private int radus;
    private int startAngle = 0;
    private int sweepAngle = 135;
    private int spac = 8;
    private Paint bgPaint;


    public LoadingView2(Context context) {
        this(context, null);
    }

    public LoadingView2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // One value serves as both the stroke width and the inset, so the strokes, which are
        // centred on the oval's edge, stay inside the view.
        radus = DisplayUtil.dip2px(TeacherApp.getInstance(), 5);
        redPaint = new Paint();
        redPaint.setColor(0xfffe5770);
        redPaint.setStyle(Paint.Style.STROKE);
        redPaint.setStrokeWidth(radus);
        redPaint.setAntiAlias(true);
        grayPaint = new Paint();
        grayPaint.setColor(0xffd9d9d9);
        grayPaint.setStyle(Paint.Style.STROKE);
        grayPaint.setStrokeWidth(radus);
        grayPaint.setAntiAlias(true);
        bgPaint = new Paint();
        bgPaint.setColor(0xffd9d9d9);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(radus);
        bgPaint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int width = getWidth();
        // The bounds use the width for both axes, so the circle fits a square of the view's width
        // whatever its height.
        RectF rectF = new RectF(radus, radus, width - radus, width - radus);
        canvas.drawOval(rectF, grayPaint);
        canvas.drawArc(rectF, startAngle, sweepAngle, false, redPaint);
        startAngle += spac;
        // Keeps the angle in range: 360 stays as it is, 368 becomes 8.
        if (startAngle > 360)
            startAngle -= 360;
        // Schedules another draw, so the view animates without any timer.
        postInvalidate();
    }

}
