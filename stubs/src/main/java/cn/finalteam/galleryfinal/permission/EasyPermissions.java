// Stand-in for the GalleryFinal photo picker (cn.finalteam.galleryfinal, not served by any registry).
package cn.finalteam.galleryfinal.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class EasyPermissions {
    /**
     * True when every one of the permissions is granted.
     */
    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
