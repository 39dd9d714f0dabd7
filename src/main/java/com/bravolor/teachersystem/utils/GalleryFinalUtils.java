/*
 * Opens the GalleryFinal picker, camera, crop and edit screens with one fixed look and a per-call
 * set of features. Each public entry point first builds a FunctionConfig, then re-initialises
 * GalleryFinal's global CoreConfig with it, and only then opens the screen. Picked or edited
 * images come back through the caller's OnHanlderResultCallback. The request codes tell the
 * screens apart. Crop and edit first check that the image file exists and show a toast if it does
 * not. The camera entry point first checks permissions.
 */
package com.bravolor.teachersystem.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.Toast;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.permission.EasyPermissions;

import com.common.base.permission.PermissionActivity;
import com.bravolor.teachersystem.view.GlideImageLoader;

import java.io.File;

/**
 * GalleryFinal 工具类.
 *
 */
public class GalleryFinalUtils {

    /**
     * Request codes passed to GalleryFinal, one for each screen, so callers can tell which kind of
     * result they are handling.
     */
    public static final int REQUEST_CODE_GALLERY = 9001;
    public static final int REQUEST_CODE_CAMERA = 9000;
    public static final int REQUEST_CODE_CROP = 9002;
    public static final int REQUEST_CODE_EDIT = 9003;

    public static void openGallery(Context context, boolean isMutiSelect, boolean isEnableCrop,
                                   GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback) {
        // Passes 0 as the limit, which the overload below turns into the default of 8.
        openGallery(context, isMutiSelect, 0, isEnableCrop, mOnHanlderResultCallback);
    }

    /**
     * Gallery 图库
     */
    public static void openGallery(Context context, boolean isMutiSelect, int maxSize, boolean isEnableCrop,
                                   GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback) {
        // Any limit below 1, including 0 and negatives, falls back to 8 selectable images.
        if (maxSize < 1) {
            maxSize = 8;
        }
        // The crop flag turns on edit, crop and square crop together (see the two-argument
        // getFunctionConfigBuilder).
        FunctionConfig functionConfig = getFunctionConfigBuilder(maxSize, isEnableCrop);
        // Must run before the open call, because GalleryFinal reads the CoreConfig set here; each
        // call replaces the one left by the previous call.
        initCoreConfig(context, functionConfig);

        if (isMutiSelect) {
            GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
        } else {
            GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
        }
    }

    /**
     * Gallery 相机
     */
    public static void openCamera(Context context, boolean isEnableCrop,
                                  GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback) {

        // Both the camera and the storage-read permission are needed; if either is missing, the
        // camera is not opened on this call.
        if (EasyPermissions.hasPermissions(context, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {

            FunctionConfig functionConfig = getFunctionConfigBuilder(1, isEnableCrop);
            initCoreConfig(context, functionConfig);
            GalleryFinal.openCamera(REQUEST_CODE_CAMERA, functionConfig, mOnHanlderResultCallback);

        } else {
            // Starts the permission screen with REQUEST_CODE_CAMERA as its request code instead of
            // opening the camera. The cast requires the context to be an Activity, or it throws
            // ClassCastException.
            PermissionActivity.startActivityForResult((Activity) context, REQUEST_CODE_CAMERA, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    /**
     * 裁剪图片, 正方形
     */
    public static void openCrop(Context context, String path, GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback) {
        // Rejects a null or empty path as well as a path whose file is missing, before any
        // GalleryFinal setup happens.
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            // Uses a limit of 1 with editing and square cropping on, so the crop screen works on
            // this single image.
            FunctionConfig functionConfig = getFunctionConfigBuilder(1, true);
            initCoreConfig(context, functionConfig);
            GalleryFinal.openCrop(REQUEST_CODE_CROP, functionConfig, path, mOnHanlderResultCallback);
        } else {
            Toast.makeText(context, "图片不存在", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 编辑图片
     */
    public static void openEdit(Context context, String path, GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback) {
        // Same existence check as openCrop; edit uses the same single-image, crop-enabled config,
        // only with a different request code and GalleryFinal call.
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            FunctionConfig functionConfig = getFunctionConfigBuilder(1, true);
            initCoreConfig(context, functionConfig);
            GalleryFinal.openEdit(REQUEST_CODE_EDIT, functionConfig, path, mOnHanlderResultCallback);
        } else {
            Toast.makeText(context, "图片不存在", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the shared CoreConfig with GlideImageLoader and the default theme, with
     * animations turned off.
     */
    private static void initCoreConfig(Context context, FunctionConfig functionConfig) {
        CoreConfig coreConfig = new CoreConfig.Builder(context, new GlideImageLoader(), getDefaultTheme())
                .setFunctionConfig(functionConfig).setNoAnimcation(true).build();
        GalleryFinal.init(coreConfig);
    }


    /**
     * One flag drives edit, crop and square crop. Crop width and height are 0, and rotate, camera
     * and preview are off.
     */
    private static FunctionConfig getFunctionConfigBuilder(int maxSize, boolean isEnableEdit) {
        return getFunctionConfigBuilder(maxSize, isEnableEdit, isEnableEdit, isEnableEdit, 0, 0, false, false, false);
    }

    /**
     * Copies each argument one-to-one onto a fresh builder, so every call returns its own
     * FunctionConfig.
     */
    private static FunctionConfig getFunctionConfigBuilder(int maxSize, boolean isEnableEdit, boolean isEnableCrop,
                                                           boolean isCropSquare, int cropWidth, int cropHeight, boolean isEnableRotate,
                                                           boolean isEnableCmera, boolean isEnablePreview) {
        FunctionConfig.Builder functionConfigBuilder = new FunctionConfig.Builder();
        functionConfigBuilder.setMutiSelectMaxSize(maxSize);
        functionConfigBuilder.setEnableEdit(isEnableEdit);
        functionConfigBuilder.setEnableCrop(isEnableCrop);
        functionConfigBuilder.setEnableRotate(isEnableRotate);
        functionConfigBuilder.setCropWidth(cropWidth);
        functionConfigBuilder.setCropHeight(cropHeight);
        functionConfigBuilder.setCropSquare(isCropSquare);
        functionConfigBuilder.setEnableCamera(isEnableCmera);
        functionConfigBuilder.setEnablePreview(isEnablePreview);
        return functionConfigBuilder.build();
    }

    /**
     * Builds a new theme on every call, with fixed colours for the title bar, floating button and
     * check marks; nothing is cached between opens.
     */
    private static ThemeConfig getDefaultTheme() {

        ThemeConfig theme = new ThemeConfig.Builder()
                .setTitleBarBgColor(Color.rgb(0xFF, 0x57, 0x22))
                .setTitleBarTextColor(Color.BLACK)
                .setTitleBarIconColor(Color.BLACK)
                .setFabNornalColor(Color.RED)
                .setFabPressedColor(Color.BLUE)
                .setCheckNornalColor(Color.WHITE)
                .setCheckSelectedColor(Color.BLACK)
                .build();

        return theme;

    }

}
