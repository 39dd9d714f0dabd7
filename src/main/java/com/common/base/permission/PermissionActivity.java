package com.common.base.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

/**
 * Asks the user for the permissions it was started with and answers the caller: RESULT_OK when
 * all are granted, RESULT_CANCELED when one is refused. The result always carries the caller's
 * tag (null for the untagged variant).
 */
public class PermissionActivity extends Activity {

    public static final String EXTRA_TAG = "com.tal.president.parent.tag";
    private static final String EXTRA_PERMISSIONS = "com.common.base.permission.permissions";
    private static final int PERMISSION_REQUEST_CODE = 0;

    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        startActivityForResult(null, activity, requestCode, permissions);
    }

    public static void startActivityForResult(String tag, Activity activity, int requestCode,
                                              String... permissions) {
        Intent intent = new Intent(activity, PermissionActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        intent.putExtra(EXTRA_TAG, tag);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a re-creation the request is already on screen; its answer still arrives.
        if (savedInstanceState == null) {
            String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
            if (permissions == null || !new CheckPermissionUtils(this).permissionSet(permissions)) {
                finishWith(RESULT_OK);
            } else {
                ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty answer means the request was interrupted; it counts as refused.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        finishWith(granted ? RESULT_OK : RESULT_CANCELED);
    }

    private void finishWith(int resultCode) {
        Intent data = new Intent();
        data.putExtra(EXTRA_TAG, getIntent().getStringExtra(EXTRA_TAG));
        setResult(resultCode, data);
        finish();
    }
}
