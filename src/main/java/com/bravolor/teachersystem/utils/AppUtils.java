package com.bravolor.teachersystem.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.TeacherApp;
import com.bravolor.teachersystem.main.FeedbackClassAddActivity;
import com.bravolor.teachersystem.main.model.FeedbackConfModel;
import com.bravolor.teachersystem.main.model.FeedbackDetail;
import com.bravolor.teachersystem.main.model.FeedbackDetailList;
import com.common.base.utils.DisplayUtil;
import com.common.base.utils.GsonUtil;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Small helpers shared by the screens.
 */
public class AppUtils {

    private static final String FEEDBACK_TAG = "feedback_tag";

    private static UploadManager uploadManager;

    /**
     * Reads a meta-data value of the application from the manifest; null when absent.
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(key) != null) {
                return String.valueOf(info.metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Logged in while the stored account holds a token.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(TeacherApp.getInstance().getAccount().getToken());
    }

    public static int dp2px(int dp) {
        return DisplayUtil.dip2px(TeacherApp.getInstance(), dp);
    }

    /**
     * Screen width in dp, e.g. 1080 px at density 3.0 gives 360.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return (int) (dm.widthPixels / dm.density);
    }

    /**
     * Writes the bitmap as a PNG into the cache folder and returns the file's path, or null when
     * it cannot be written.
     */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        File file = new File(context.getCacheDir(), "sign_" + System.currentTimeMillis() + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Despite the name, true when the text CONTAINS an emoji.
     */
    public static boolean noContainsEmoji(String text) {
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            if ((codePoint >= 0x1F000 && codePoint <= 0x1FAFF) || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                    || codePoint == 0xFE0F || codePoint == 0x200D) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    /**
     * Sex given as "男"/"女" or "1"/"0"; 0 (no picture) for anything else.
     */
    public static int getSexImageResouce(String sex) {
        if ("男".equals(sex) || "1".equals(sex)) {
            return R.mipmap.icon_man;
        } else if ("女".equals(sex) || "0".equals(sex)) {
            return R.mipmap.icon_women;
        }
        return 0;
    }

    /**
     * Sex given as "1" (male) or "0" (female); 0 (no picture) for anything else.
     */
    public static int getSexImageResouceNum(String sex) {
        if ("1".equals(sex)) {
            return R.mipmap.icon_man;
        } else if ("0".equals(sex)) {
            return R.mipmap.icon_women;
        }
        return 0;
    }

    /**
     * Shows the season of a term "1".."4" (春, 暑, 秋, 寒); other values are shown as they are, an
     * empty term hides the view.
     */
    public static void setTermText(TextView textView, String term) {
        if (TextUtils.isEmpty(term)) {
            textView.setVisibility(View.GONE);
            return;
        }
        String text = term;
        switch (term) {
            case "1":
                text = "春";
                break;
            case "2":
                text = "暑";
                break;
            case "3":
                text = "秋";
                break;
            case "4":
                text = "寒";
                break;
        }
        textView.setVisibility(View.VISIBLE);
        textView.setText(text);
    }

    /**
     * Keeps the raw feedback configuration (GET_FEEDBACK_CONF answer).
     */
    public static void setFeedbackTag(String feedbackConfJson) {
        PreferenceUtils.setStringValue(FEEDBACK_TAG, feedbackConfJson);
    }

    /**
     * The configuration kept by setFeedbackTag, or null when none was kept.
     */
    public static FeedbackConfModel getFeedbackTag() {
        String json = PreferenceUtils.getStringValue(FEEDBACK_TAG, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return GsonUtil.fromJsonWithNoException(json, FeedbackConfModel.class);
    }

    /**
     * The locally saved draft of this feedback type for the curriculum, or null.
     */
    public static FeedbackDetail getFeedbackDetail(int feedbackType, String curriculumId) {
        String json = PreferenceUtils.getStringValue(FeedbackClassAddActivity.FEEDBACK_SAVE + feedbackType, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        FeedbackDetailList list = GsonUtil.fromJsonWithNoException(json, FeedbackDetailList.class);
        if (list == null || list.feedBacks == null) {
            return null;
        }
        for (FeedbackDetail detail : list.feedBacks) {
            if (detail != null && !TextUtils.isEmpty(detail.curriculum_id) && detail.curriculum_id.equals(curriculumId)) {
                return detail;
            }
        }
        return null;
    }

    public static UploadManager getUploadManager() {
        if (uploadManager == null) {
            uploadManager = new UploadManager();
        }
        return uploadManager;
    }
}
