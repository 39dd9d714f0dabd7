/*
 * Answers whether any of several runtime permissions is still denied, checking each through
 * ContextCompat against the application context.
 */
package com.common.base.permission;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public class CheckPermissionUtils {
    private final Context context;
    public CheckPermissionUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * 判断是否缺少权限
     */
    public boolean permissionSet(String... permissions) {
    	// True at the first denied permission; with no arguments the loop never runs and the
    	// result stays false.
    	boolean b=false;
    	for (String per : permissions) {
			if(isLackPermission(per)){
				b=true;
				break;
			}
		}
    	return b;
    }

    private boolean isLackPermission(String permission) {
        return ContextCompat.checkSelfPermission(context,permission) == -1;
    }
}
