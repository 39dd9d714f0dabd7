/*
 * Draws a line chart as one stroked path. Point i sits at the horizontal centre of the i-th column
 * of width mLineWidth, at height mYlines[i] plus mShiftY. Example: width 100, values [50, 80, 30]
 * and shift 10 give points (50,60), (150,90) and (250,40). setDataAndRefresh swaps the values and
 * redraws. Only the four-argument constructor sets the width and shift; the others leave both at
 * 0, which stacks every point at x = 0.
 */
package com.bravolor.teachersystem.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.utils.AppUtils;

import java.util.ArrayList;

/**
 *数据中心：考试分数趋势折线图
 */
public class DataCenterTableLineView extends LinearLayout {
    private Context mContext;
    private Paint mPaint;
    private int mLineWidth;
    /**
     * Y coordinates in pixels, not raw scores; the view does no scaling.
     */
    private ArrayList<Float> mYlines;
    private int mShiftY;

    public DataCenterTableLineView(Context context) {
        this(context,null);
    }

    public DataCenterTableLineView(Context context, int LineWidth, ArrayList<Float> Ylines, int shiftY) {
        this(context,null);
        mLineWidth = LineWidth;
        mYlines = Ylines;
        mShiftY = shiftY;
    }

    public void setDataAndRefresh(ArrayList<Float> Ylines) {
        mYlines = Ylines;
        invalidate();
    }

    public DataCenterTableLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DataCenterTableLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initPaint();
        // LinearLayout skips onDraw by default; without this line the chart would never be drawn.
        setWillNotDraw(false);
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setColor(mContext.getResources().getColor(R.color.app_common_color));
        mPaint.setStyle(Paint.Style.STROKE);
        // The stroke is 2dp, converted to pixels so it looks the same on every screen density.
        mPaint.setStrokeWidth(AppUtils.dp2px(2));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mYlines == null || mYlines.isEmpty()) {
            return;
        }
        Path path=new Path();
        // Integer division: a column width of 101 puts the first point at x = 50.
        path.moveTo(mLineWidth / 2, mYlines.get(0)+mShiftY);//纵向偏移mShiftY
        for (int i = 1; i < mYlines.size(); i++) {
            path.lineTo(mLineWidth * i + mLineWidth / 2, mYlines.get(i)+mShiftY);//纵向偏移mShiftY
        }
        canvas.drawPath(path, mPaint);
    }
}
