// Stand-in for the Sophix hot-patch SDK (com.taobao.sophix, not served by any registry).
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
