// Stand-in for the Sophix hot-patch SDK (com.taobao.sophix, not served by any registry). The real
// class swaps in the application named by @SophixEntry; here TeacherApp is the manifest's
// application instead, so this is a plain Application.
package com.taobao.sophix;

import android.app.Application;

public abstract class SophixApplication extends Application {
}
