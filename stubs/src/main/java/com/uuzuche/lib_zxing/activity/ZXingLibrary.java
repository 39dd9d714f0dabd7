// Stand-in for the QR scanner library lib_zxing (com.uuzuche.lib_zxing, not served by any registry).
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {
    /**
     * The library reads the screen size here for its camera preview; without a camera there is
     * nothing to prepare.
     */
    public static void initDisplayOpinion(Context context) {
    }
}
