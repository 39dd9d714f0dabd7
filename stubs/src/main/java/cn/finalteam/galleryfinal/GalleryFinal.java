// Stand-in for the GalleryFinal photo picker (cn.finalteam.galleryfinal, not served by any registry).
// There is no picking screen: the photos on the device are picked as found, newest first.
package cn.finalteam.galleryfinal;

import android.os.Environment;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class GalleryFinal {
    private static CoreConfig mCoreConfig;

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    public static void init(CoreConfig coreConfig) {
        mCoreConfig = coreConfig;
    }

    static CoreConfig getCoreConfig() {
        return mCoreConfig;
    }

    public static void openGalleryMuti(int requestCode, int maxSize, OnHanlderResultCallback callback) {
        // The callback runs before this call returns, with no screen shown. GalleryFinal instead
        // starts its picking screen and calls back only after the user has chosen or cancelled.
        pick(requestCode, maxSize, callback);
    }

    public static void openGalleryMuti(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        pick(requestCode, config == null ? 0 : config.getMaxSize(), callback);
    }

    public static void openGallerySingle(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        pick(requestCode, 1, callback);
    }

    /**
     * The host has no camera, so taking a photo always fails.
     */
    public static void openCamera(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        if (callback != null) {
            callback.onHanlderFailure(requestCode, "无法打开相机");
        }
    }

    /**
     * Without a crop screen the photo is handed back as it is.
     */
    public static void openCrop(int requestCode, FunctionConfig config, String photoPath, OnHanlderResultCallback callback) {
        giveBack(requestCode, photoPath, callback);
    }

    /**
     * Without an edit screen the photo is handed back as it is.
     */
    public static void openEdit(int requestCode, FunctionConfig config, String photoPath, OnHanlderResultCallback callback) {
        giveBack(requestCode, photoPath, callback);
    }

    private static void giveBack(int requestCode, String photoPath, OnHanlderResultCallback callback) {
        if (callback == null) {
            return;
        }
        if (mCoreConfig == null || photoPath == null || !new File(photoPath).isFile()) {
            callback.onHanlderFailure(requestCode, "打开图片失败");
            return;
        }
        PhotoInfo info = new PhotoInfo();
        info.setPhotoPath(photoPath);
        List<PhotoInfo> result = new ArrayList<>();
        result.add(info);
        callback.onHanlderSuccess(requestCode, result);
    }

    /**
     * Hands up to maxSize image files of the device's picture folders to the callback.
     */
    private static void pick(int requestCode, int maxSize, OnHanlderResultCallback callback) {
        if (callback == null) {
            return;
        }
        if (mCoreConfig == null || maxSize < 1) {
            callback.onHanlderFailure(requestCode, "打开相册失败");
            return;
        }
        List<File> images = new ArrayList<>();
        // Photos are found by walking these two folders on disk, where GalleryFinal reads them
        // from the MediaStore, so images kept in other folders are not offered here.
        collectImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), images);
        collectImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), images);
        if (images.isEmpty()) {
            callback.onHanlderFailure(requestCode, "没有找到图片");
            return;
        }
        Collections.sort(images, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                int byTime = Long.compare(b.lastModified(), a.lastModified());
                return byTime != 0 ? byTime : a.getPath().compareTo(b.getPath());
            }
        });
        List<PhotoInfo> result = new ArrayList<>();
        for (int i = 0; i < images.size() && i < maxSize; i++) {
            PhotoInfo info = new PhotoInfo();
            info.setPhotoPath(images.get(i).getAbsolutePath());
            result.add(info);
        }
        callback.onHanlderSuccess(requestCode, result);
    }

    private static void collectImages(File dir, List<File> images) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                collectImages(f, images);
            } else if (isImage(f.getName())) {
                images.add(f);
            }
        }
    }

    private static boolean isImage(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")
                || lower.endsWith(".gif") || lower.endsWith(".bmp") || lower.endsWith(".webp");
    }
}
