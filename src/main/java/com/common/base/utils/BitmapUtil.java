package com.common.base.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapUtil {

    /** Longest side of a zoomed bitmap, in px. */
    private static final int MAX_SIDE = 800;

    /**
     * Scales the bitmap down so its longest side is at most MAX_SIDE (smaller ones keep their
     * size) and returns it as PNG bytes, which keeps a signature's transparency.
     */
    public static byte[] getZoomBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(width, height));
        Bitmap zoomed = bitmap;
        if (scale < 1f) {
            zoomed = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)),
                    Math.max(1, Math.round(height * scale)), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        zoomed.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (zoomed != bitmap) {
            zoomed.recycle();
        }
        return out.toByteArray();
    }
}
