// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.openapi, not served by any registry).
package com.tencent.mm.sdk.openapi;

public class SendMessageToWX {
    /**
     * A request to share a message to a chat or to the moments timeline.
     */
    public static class Req {
        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;

        public String transaction;
        public WXMediaMessage message;
        public int scene;
    }
}
