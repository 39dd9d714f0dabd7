/*
 * Lets GalleryFinal display pictures by passing each path, as a local File, to ImageWrapper, which
 * loads it into the gallery's GFImageView.
 */
package com.bravolor.teachersystem.view;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.widget.GFImageView;

import com.squareup.picasso.ImageWrapper;

import java.io.File;

public class GlideImageLoader implements cn.finalteam.galleryfinal.ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable, int width, int height) {
        ImageWrapper
                .load(activity, new File(path))
                .into(imageView);
    }

    /**
     * The class holds no fields, so there is nothing here to clear.
     */
    @Override
    public void clearMemoryCache() {
    }
}
