/*
 * Draws the head row directly on the Canvas, with no child views. The width splits into eight
 * equal columns: the first stays empty, and Monday to Sunday take columns 1 to 7. setCurrentTime
 * picks the day drawn in orange with a bar along its bottom and asks for a redraw. Without an
 * exact height the row is 30 dp high.
 */
package com.bravolor.teachersystem.base.views.calendar.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Head row of the week grid: a first column over the times, then Monday to Sunday, each an eighth
 * of the width like the grid's columns. The column of today is drawn in orange.
 */
public class WeekColumnView extends View {
    private static final String[] WEEK_DAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    // Column of today, 0 for Monday, -1 for none.
    private int currentTime = -1;
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint barPaint = new Paint();

    public WeekColumnView(Context context) {
        this(context, null);
    }

    public WeekColumnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        barPaint.setColor(Color.parseColor("#FE5700"));
    }

    /**
     * Any value outside 0..6 highlights nothing, because onDraw only compares it with the indexes
     * 0 to 6.
     */
    public void setCurrentTime(int dayIndex) {
        currentTime = dayIndex;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
                    getResources().getDisplayMetrics()), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, a width of 800 px gives 100 px columns, so Monday spans 100 to 200 and its
        // label is centred at 150.
        float columnWidth = getWidth() / 8f;
        // At the default 30 dp height, the bar is 2 dp high.
        float barHeight = getHeight() / 15f;
        // Ascent is negative and descent positive, so subtracting their mean from the midpoint
        // centres the text vertically.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        for (int i = 0; i < WEEK_DAYS.length; i++) {
            float left = columnWidth * (i + 1);
            if (i == currentTime) {
                // The one Paint is shared by all labels, so its colour is set again on every pass.
                textPaint.setColor(Color.parseColor("#FE5700"));
                canvas.drawRect(left, getHeight() - barHeight, left + columnWidth, getHeight(), barPaint);
            } else {
                textPaint.setColor(Color.parseColor("#666666"));
            }
            canvas.drawText(WEEK_DAYS[i], left + columnWidth / 2, baseline, textPaint);
        }
    }
}
