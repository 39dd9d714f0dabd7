// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.openapi, not served by any registry).
// WeChat is not installed here, so every request is refused.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                // Registering needs the WeChat app.
                return false;
            }

            @Override
            public boolean sendReq(SendMessageToWX.Req req) {
                // Sending hands the request to the WeChat app.
                return false;
            }
        };
    }
}
