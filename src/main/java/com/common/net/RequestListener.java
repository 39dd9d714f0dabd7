/*
 * Base callback for network requests. Subclasses must handle a typed result in onComplete and
 * failures in onException, while the login, user-agent, progress and server-time hooks default to
 * no-ops or false. CountingInputStream calls onUpload from background threads.
 */
package com.common.net;

public abstract class RequestListener<T> {

    public boolean onNeedLogin() {
        return false;
    }

    public boolean isAccessLogin() {
        return false;
    }

    public String getUserAgent() {
        return "teachersystem_Android/";
    }

    public void onChangeHigoid(String newHigoid) {

    }

    public void onStart(long request_id) {

    }

    public void onUpload(float progress) {

    }

    public void onSyncServerTime(long time) {

    }

    public void onDownload(float progress, float downloadSize, float totalSize) {

    }

    public abstract void onComplete(T result);

    public abstract void onException(RequestException e);

}
