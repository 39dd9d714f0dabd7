/*
 * Fades ViewPager pages by their offset from the centre, so the centred page is fully opaque and
 * pages one or more positions away are half transparent, while the scale stays at full size.
 */
package com.bravolor.teachersystem.user;

import android.support.v4.view.ViewPager;
import android.view.View;

public class GalleryTransformer implements ViewPager.PageTransformer {
    //当前View占据的比例
    private static final float MAX_SCALE = 1.0f;
    /**
     * Lowest alpha, used for pages at or beyond one position away.
     */
    private static final float MAX_ALPHA = 0.5f;

    /**
     * position is 0 for the centred page, -1 one page to the left and 1 one page to the right.
     * Alpha rises linearly from 0.5 at ±1 to 1.0 at 0, so position -0.4 gives 0.5 + 0.5 × 0.6 =
     * 0.8.
     */
    @Override
    public void transformPage(View page, float position) {

        if (position < -1 || position > 1) {
            page.setAlpha(MAX_ALPHA);
            page.setScaleX(MAX_SCALE);
            page.setScaleY(MAX_SCALE);
        } else if (position <= 0) // [-1,0]
        {
            //左滑的透明度
            page.setAlpha(MAX_ALPHA + (MAX_ALPHA) * (1 + position));
            //设置X,Y方向的缩放比例
            float scalceFactor = Math.max(MAX_SCALE, 1 - Math.abs(position));
            // max(1.0, 1 - |position|) is 1.0 for every position in range, so the page keeps its
            // normal size.
            page.setScaleX(scalceFactor);
            page.setScaleY(scalceFactor);
        } else // (0,1]
        {
            //右滑的透明度
            page.setAlpha(MAX_ALPHA + (MAX_ALPHA) * (1 - position));
            //设置缩放比例
            float scalceFactor = Math.max(MAX_SCALE, 1 - Math.abs(position));
            page.setScaleX(scalceFactor);
            page.setScaleY(scalceFactor);

        }

    }
}
