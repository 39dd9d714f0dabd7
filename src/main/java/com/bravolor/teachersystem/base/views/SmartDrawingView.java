package com.bravolor.teachersystem.base.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Signature pad. Each stroke the finger traces is drawn into a bitmap of the view's size, on a
 * transparent background.
 */
public class SmartDrawingView extends View {
    private Paint paint;
    private Path path = new Path();
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    private float lastX, lastY;
    private boolean haveSignIn;
    private boolean moved;

    public SmartDrawingView(Context context) {
        this(context, null);
    }

    public SmartDrawingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartDrawingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        // A new size keeps what was drawn so far, cut to the new bounds.
        Bitmap old = bitmap;
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(bitmap);
        if (old != null) {
            bitmapCanvas.drawBitmap(old, 0, 0, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
        // The stroke in progress is drawn on top until the finger lifts.
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The parent must not scroll away while signing.
                getParent().requestDisallowInterceptTouchEvent(true);
                path.reset();
                path.moveTo(x, y);
                moved = false;
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                moved = true;
                haveSignIn = true;
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                // A tap without moving leaves a dot.
                if (!moved) {
                    path.addCircle(x, y, paint.getStrokeWidth() / 4, Path.Direction.CW);
                }
                if (bitmapCanvas != null) {
                    bitmapCanvas.drawPath(path, paint);
                }
                path.reset();
                haveSignIn = true;
                break;
            case MotionEvent.ACTION_CANCEL:
                path.reset();
                break;
            default:
                return super.onTouchEvent(event);
        }
        invalidate();
        return true;
    }

    /**
     * True once anything was drawn since the view was made or last reset.
     */
    public boolean isHaveSignIn() {
        return haveSignIn;
    }

    /**
     * A copy of the drawing, so a later reset does not clear a bitmap already handed out. Before
     * the view has a size the result is an empty bitmap of at least 1 x 1.
     */
    public Bitmap getSmartBitmap() {
        if (bitmap == null) {
            return Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        }
        return bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    public void reset() {
        path.reset();
        if (bitmap != null) {
            bitmap.eraseColor(Color.TRANSPARENT);
        }
        haveSignIn = false;
        invalidate();
    }
}
