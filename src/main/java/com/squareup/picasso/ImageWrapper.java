/*
 * Static helpers that start Glide requests and return the builder for the caller to finish. The
 * placeholder overload builds on the plain string load, which normalizes the URL and sets the disk
 * cache strategy. The clear methods use the Glide instance for the TeacherApp context.
 */
package com.squareup.picasso;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bravolor.teachersystem.base.TeacherApp;

import java.io.File;

public class ImageWrapper {

    public static DrawableRequestBuilder<String> load(Context context, String pic_url, int defaultResouce) {
        return ImageWrapper.load(context, pic_url)
                .placeholder(defaultResouce);
    }

    public static DrawableRequestBuilder<String> load(Context context, String pic_url) {
        // Blank or whitespace-only URLs are replaced by the literal "null"
        String url;
        if (TextUtils.isEmpty(pic_url)) {
            url = "null";
        } else {
            // Trimming lets a padded URL still load, while an all-space input ends up empty here.
            url = pic_url.trim();
            if (TextUtils.isEmpty(url)) {
                url = "null";
            }
        }
        // SOURCE keeps the downloaded original on disk, not resized results.
        return Glide.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE);
    }

    /**
     * File loads set no disk cache strategy, so Glide's default applies.
     */
    public static DrawableTypeRequest<File> load(Context context, File mFile){
        return Glide.with(context).load(mFile);
    }

    /**
     * Glide requires disk cache clearing to run off the main thread.
     */
    public static void clearDiskCache() {
        Glide.get(TeacherApp.getInstance()).clearDiskCache();
    }

    /**
     * Glide requires memory clearing on the main thread.
     */
    public static void clearCache() {
        Glide.get(TeacherApp.getInstance()).clearMemory();
    }
}
