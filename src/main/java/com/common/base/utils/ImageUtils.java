/*
 * Cuts the largest centred circle from a bitmap into a new ARGB bitmap, leaving the corners
 * transparent.
 */
package com.common.base.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public class ImageUtils {
	/**
	 * 获取位图中心最大圆形
	 * @param fromBitmap
	 * @return
	 */
	public static Bitmap getCenterCircle (Bitmap fromBitmap) {

		Bitmap resultBmp = null;

		int width = fromBitmap.getWidth();
		int height = fromBitmap.getHeight();
		boolean isHori = width > height;
		// The side of the centred square is the shorter edge: a 300x200 bitmap gives 200, starting
		// at x 50, y 0.
		int radio = isHori ? height : width;

		int beginX = isHori ? (width - radio) / 2 : 0;
		int beginY = isHori ? 0  : (height -  radio) / 2;

		Matrix matrix = new Matrix();
		try {
			Bitmap centerRectBitmap =  Bitmap.createBitmap(fromBitmap,beginX,beginY,radio,radio,matrix,true);


			resultBmp =  Bitmap.createBitmap(radio,radio,Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(resultBmp);
			final Paint paint = new Paint();

			paint.setAntiAlias(true);
			canvas.drawCircle(radio/2, radio/2, radio/2, paint);
			// SRC_IN keeps the bitmap's pixels only where the circle was already drawn, so
			// everything outside it stays transparent.
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			canvas.drawBitmap(centerRectBitmap, 0, 0, paint);


		}catch(OutOfMemoryError e){


		}

		// Null if memory ran out before the result bitmap was allocated.
		return resultBmp;
	}

}
