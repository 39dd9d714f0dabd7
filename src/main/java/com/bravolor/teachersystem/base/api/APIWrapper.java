/*
 * Sends the app's HTTP requests through the NetAPI singleton and hands each result back to the
 * caller's RequestListener. Each public request method follows the same path. It appends the
 * account token to the parameters and builds device and app header pairs from AppInfo, the account
 * and preferences. It then turns the relative path into a full URL from the debug or online base
 * and passes NetAPI an adapter listener. The adapter checks every text response for the
 * forced-logout code, converts it to the caller's type argument, and re-posts each callback to the
 * main thread through handlerPost. All state is static and shared: AppInfo fields, the TeacherApp
 * account and stored preferences.
 */
package com.bravolor.teachersystem.base.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.common.base.utils.Debug;
import com.common.base.utils.GsonUtil;
import com.common.base.utils.MD5;
import com.common.net.NetAPI;
import com.common.net.RequestException;
import com.common.net.RequestListener;
import com.bravolor.teachersystem.base.AppInfo;
import com.bravolor.teachersystem.base.TeacherApp;
import com.bravolor.teachersystem.base.model.BaseRequestBean;
import com.bravolor.teachersystem.base.model.CommonModel;
import com.bravolor.teachersystem.classtable.model.ClassTableDetailsBean;
import com.bravolor.teachersystem.user.LoginActivity;
import com.bravolor.teachersystem.user.model.Account;
import com.bravolor.teachersystem.utils.PreferenceUtils;
import com.loopj.android.http.RequestParams;
import com.meilishuo.gson.Gson;

import cz.msebera.android.httpclient.message.BasicNameValuePair;
import cz.msebera.android.httpclient.util.TextUtils;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Apart from the constructor, every member is static, so an instance exists only to register the
 * activity lifecycle hook below.
 */
public class APIWrapper {

    /**
     * 注册Activity生命周期回调，Activity销毁时通知NetAPI
     */
    public APIWrapper() {
        // Any failure while registering is printed and swallowed, so constructing this class never
        // throws from here.
        try {
            // registerActivityLifecycleCallbacks exists from API level 14, so on older devices no
            // hook is installed and NetAPI is never told about destroyed activities.
            if (Build.VERSION.SDK_INT >= 14) {
                // Each construction registers one more callback, so two instances mean NetAPI
                // hears about each destroyed activity twice.
                TeacherApp.getInstance().registerActivityLifecycleCallbacks(
                        new Application.ActivityLifecycleCallbacks() {

                            @Override
                            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                            }

                            @Override
                            public void onActivityStarted(Activity activity) {
                            }

                            @Override
                            public void onActivityResumed(Activity activity) {
                            }

                            @Override
                            public void onActivityPaused(Activity activity) {
                            }

                            @Override
                            public void onActivityStopped(Activity activity) {
                            }

                            @Override
                            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                            }

                            @Override
                            public void onActivityDestroyed(Activity activity) {
                                // The request methods below hand their Activity to this same
                                // NetAPI singleton, and this hook passes it every activity that is
                                // destroyed.
                                NetAPI.getInstance().onActivityDestroyed(activity);
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the context to the NetAPI singleton that every request method in this class uses.
     */
    public static void initNetAPI(Context mContext) {
        NetAPI.getInstance().initNetAPI(mContext);
    }

    /**
     * 流文件下载.
     *
     * @param activity
     * @param path        相对路径或绝对路径(relative path or http path)
     * @param paramPairs
     * @param requestListener
     */
    public static void downFile(final Activity activity, final String path, final List<BasicNameValuePair> paramPairs,
                                final RequestListener requestListener) {
        // The pairs are packed into one JSON text under the key "body" by setParams, and no token
        // pair is added here, unlike post and get.
        final RequestParams mRequestParams = setParams(paramPairs);

        // buildRequestParams reads AppInfo.appVersionCode and appVersion, so a code still at 0
        // means the version has not been loaded and would otherwise be sent as "0".
        if (AppInfo.appVersionCode == 0) {
            AppInfo.getVersion(activity);
        }
        buildRequestParams(path, null);
        // A path that already starts with "http" is used as given; any other path is appended to
        // the debug or online base.
        String url = getAbsoluteUrl(path);
        // This listener is typed File, so the downloaded file reaches the caller as it is, with no
        // Gson conversion and no forced-logout check.
        NetAPI.getInstance().fileDown(activity, url, mRequestParams,new RequestListener<File>() {
            @Override
            public void onStart(final long requestID) {
                // NetAPI may call back on another thread, so every forwarded callback is re-posted
                // to the main thread, and a null caller listener turns it into a no-op.
                handlerPost(new Runnable() {
                    @Override
                    public void run() {
                        if (requestListener != null) {
                            requestListener.onStart(requestID);
                        }
                    }
                });
            }

            @Override
            public void onComplete(final File responseBody) {
                handlerPost(new Runnable() {
                    @Override
                    public void run() {
                        if (requestListener != null) {
                            requestListener.onComplete(responseBody);
                        }
                    }
                });
            }

            @Override
            public void onException(final RequestException ex) {
                handlerPost(new Runnable() {
                    @Override
                    public void run() {
                        if (requestListener != null) {
                            requestListener.onException(ex);
                        }
                    }
                });
            }

            // Changes to this id are dropped and never reach the caller's listener.
            @Override
            public void onChangeHigoid(String higoid) {
            }

            @Override
            public void onUpload(final float percent) {
                handlerPost(new Runnable() {
                    @Override
                    public void run() {
                        if (requestListener != null) {
                            requestListener.onUpload(percent);
                        }
                    }
                });
            }

            // percent, downed and total are forwarded unchanged, in the order NetAPI gave them.
            @Override
            public void onDownload(final float percent, final float downed, final float total) {
                handlerPost(new Runnable() {
                    @Override
                    public void run() {
                        if (requestListener != null) {
                            requestListener.onDownload(percent, downed, total);
                        }
                    }
                });
            }

            @Override
            public void onSyncServerTime(final long timestamp) {
                handlerPost(new Runnable() {
                    @Override
                    public void run() {
                        if (requestListener != null) {
                            requestListener.onSyncServerTime(timestamp);
                        }
                    }
                });
            }

            // Whether login is needed is decided by the caller's listener inside
            // tryToLoginActivity, which also reports the error to it.
            @Override
            public boolean onNeedLogin() {
                return tryToLoginActivity(path, requestListener);
            }

            @Override
            public String getUserAgent() {
                return TeacherApp.getInstance().getUserAgent();
            }

            // The answer comes from getAccessLoginStatus for this path.
            @Override
            public boolean isAccessLogin() {
                return getAccessLoginStatus(path);
            }

        });
    }

    /**
     * @param activity
     * @param relativeUrl
     * @param paramPairs
     * @param requestListener
     * @param isCanNoToken 没有token 也可以创建请求
     */
    public static void post(final Activity activity, final String relativeUrl,
                            List<BasicNameValuePair> paramPairs, final RequestListener requestListener,
                            final boolean isCanNoToken) {
        // A null list is replaced with an empty one so setAccessToken has a list to add the token
        // pair to.
        if (paramPairs == null) {
            paramPairs = new ArrayList<BasicNameValuePair>();
        }

        // The token pair is added only when the account has a non-empty token, and unlike the
        // four-argument overload nothing stops the request when it is missing.
        paramPairs = setAccessToken(paramPairs);

        if (AppInfo.appVersionCode == 0) {
            AppInfo.getVersion(activity);
        }
        // Header pairs are built fresh for each request, so their timestamp is the time of this
        // call.
        List<BasicNameValuePair> headPairs = buildRequestParams(relativeUrl,
                null);

        final String url = getAbsoluteUrl(relativeUrl);
        // The params are joined as a query string only to make the log line readable; NetAPI still
        // receives the pair list separately.
        if (Debug.isDebug()) {
            Debug.info("requesthttp:" + getUrlByParams(url, paramPairs));
        }
        // Both the absolute URL and the relative path go to NetAPI, and the adapter below keeps
        // the relative path for its login checks.
        NetAPI.getInstance().post(activity, headPairs, paramPairs, url,
                relativeUrl, new RequestListener<String>() {

                    // The caller hears of the error on the main thread, while the log line runs
                    // straight away on the calling thread and skips a null exception.
                    @Override
                    public void onException(final RequestException ex) {
                        handlerPost(new Runnable() {
                            @Override
                            public void run() {
                                if (requestListener != null) {
                                    requestListener.onException(ex);
                                }
                            }
                        });
                        if (ex != null) {
                            Debug.info("RequestException::" + ex.getResponse());
                        }
                    }

                    @Override
                    public void onComplete(final String responseBody) {
                        // The forced-logout check runs before the caller gets the result, so a
                        // logout already happened when onComplete arrives.
                        checkTikeOut(activity, responseBody, relativeUrl);
                        Debug.info("requestresultinfo:" + url + ":" + responseBody);
                        // Conversion happens on the thread NetAPI calls back on, so the main
                        // thread only delivers the finished object.
                        final Object ob = tryGsonObject(responseBody, requestListener);
                        handlerPost(new Runnable() {
                            @Override
                            public void run() {
                                if (requestListener != null) {
                                    requestListener.onComplete(ob);
                                }
                            }
                        });
                    }

                    @Override
                    public void onStart(final long requestID) {
                        handlerPost(new Runnable() {
                            @Override
                            public void run() {
                                if (requestListener != null) {
                                    requestListener.onStart(requestID);
                                }
                            }
                        });
                    }

                    @Override
                    public void onUpload(final float percent) {
                        handlerPost(new Runnable() {
                            @Override
                            public void run() {
                                if (requestListener != null) {
                                    requestListener.onUpload(percent);
                                }
                            }
                        });
                    }

                    // Not forwarded to the caller.
                    @Override
                    public void onChangeHigoid(String higoid) {
                    }

                    @Override
                    public void onDownload(final float percent, final float downed, final float total) {
                        handlerPost(new Runnable() {
                            @Override
                            public void run() {
                                if (requestListener != null) {
                                    requestListener.onDownload(percent, downed, total);
                                }
                            }
                        });
                    }

                    @Override
                    public void onSyncServerTime(final long timestamp) {
                        handlerPost(new Runnable() {
                            @Override
                            public void run() {
                                if (requestListener != null) {
                                    requestListener.onSyncServerTime(timestamp);
                                }
                            }
                        });
                    }


                    // Login handling goes to tryToLoginActivity with the relative path, the same
                    // as the other request methods.
                    @Override
                    public boolean onNeedLogin() {
                        return tryToLoginActivity(relativeUrl, requestListener);
                    }

                    @Override
                    public String getUserAgent() {
                        return TeacherApp.getInstance().getUserAgent();
                    }

                    @Override
                    public boolean isAccessLogin() {
                        return getAccessLoginStatus(relativeUrl);
                    }
                });
    }

    /**
     * @param activity
     * @param relativeUrl
     * @param paramPairs
     * @param requestListener
     */
    public static void post(final Activity activity, final String relativeUrl,
                            List<BasicNameValuePair> paramPairs, final RequestListener requestListener) {
        // A null list is replaced so the token pair can be added and the list scanned below.
        if (paramPairs == null) {
            paramPairs = new ArrayList<BasicNameValuePair>();
        }

        // setAccessToken changes the list it is given, so the caller's own list gains the token
        // pair too.
        paramPairs = setAccessToken(paramPairs);
        // The token checks run only when a listener exists; without one the request is sent even
        // with no token.
        if (requestListener != null) {
            boolean isHaveToken = false;
            for (int i = 0; i < paramPairs.size(); i++) {
                BasicNameValuePair basicNameValuePair = paramPairs.get(i);
                // Each pair named "token" is checked; for example, a caller-supplied token=""
                // stops the request here even if the account token was added later in the list.
                if (basicNameValuePair.getName().equals("token")) {
                    isHaveToken = true;
                    String value = basicNameValuePair.getValue();
                    if (TextUtils.isEmpty(value)) {
                        // This error is raised at once on the calling thread, not posted through
                        // handlerPost like the adapter's callbacks.
                        requestListener
                                .onException(new RequestException("noToken"));
                        return;
                    }
                }
            }

            // No token pair means the account token was empty and the caller supplied none, so the
            // request is refused with "noToken".
            if (!isHaveToken) {
                requestListener.onException(new RequestException("noToken"));
                return;
            }
        }

        // Loads the version before the header pairs read it.
        if (AppInfo.appVersionCode == 0) {
            AppInfo.getVersion(activity);
        }
        // buildRequestParams builds the headers again, including its own token pair taken from the
        // account.
        List<BasicNameValuePair> headPairs = buildRequestParams(relativeUrl,
                null);
        // addParams leaves out a null account token, so a null token gives no header pair and ends
        // in "noToken", while an empty one ends there through the isEmpty check.
        if (requestListener != null) {
            boolean isHaveToken = false;
            for (int i = 0; i < headPairs.size(); i++) {
                BasicNameValuePair basicNameValuePair = headPairs.get(i);
                if (basicNameValuePair.getName().equals("token")) {
                    isHaveToken = true;
                    String value = basicNameValuePair.getValue();
                    if (TextUtils.isEmpty(value)) {
                        requestListener
                                .onException(new RequestException("noToken"));
                        return;
                    }
                }
            }

            if (!isHaveToken) {
                requestListener.onException(new RequestException("noToken"));
                return;
            }
        }

        // The URL is resolved only after both token checks pass, so a refused request never
        // reaches NetAPI.
        final String url = getAbsoluteUrl(relativeUrl);
        if (Debug.isDebug()) {
            Debug.info("requesthttp:" + getUrlByParams(url, paramPairs));
        }
        NetAPI.getInstance().post(activity, headPairs, paramPairs, url,
                relativeUrl, new RequestListener<String>() {

                    // The error reaches the caller on the main thread, and its response text is
                    // logged afterwards when the exception is not null.
                    @Override
                    public void onException(final RequestException ex) {
                        handlerPost(new Runnable() {
                            @Override
                            public void run() {
                                if (requestListener != null) {
                                    requestListener.onException(ex);
                                }
                            }
                        });
                        if (ex != null) {
                            Debug.info("RequestException::" + ex.getResponse());
                        }
                    }

                    // Same order as the other adapters: logout check, logging, conversion, then
                    // delivery on the main thread.
                    @Override
                    public void onComplete(final String responseBody) {
                        checkTikeOut(activity, responseBody, relativeUrl);
                        Debug.info("requestresultinfo:" + url + ":" + responseBody);
                        // The caller's listener class decides the result type; a listener typed
                        // String gets the raw body.
                        final Object ob = tryGsonObject(responseBody, requestListener);
                        handlerPost(new Runnable() {
                            @Override
                            public void run() {
                                if (requestListener != null) {
                                    requestListener.onComplete(ob);
                                }
                            }
                        });
                    }

                    @Override
                    public void onStart(final long requestID) {
                        handlerPost(new Runnable() {
                            @Override
                            public void run() {
                                if (requestListener != null) {
                                    requestListener.onStart(requestID);
                                }
                            }
                        });
                    }

                    @Override
                    public void onUpload(final float percent) {
                        handlerPost(new Runnable() {
                            @Override
                            public void run() {
                                if (requestListener != null) {
                                    requestListener.onUpload(percent);
                                }
                            }
                        });
                    }

                    // Ignored here as in every adapter.
                    @Override
                    public void onChangeHigoid(String higoid) {
                    }

                    @Override
                    public void onDownload(final float percent, final float downed, final float total) {
                        handlerPost(new Runnable() {
                            @Override
                            public void run() {
                                if (requestListener != null) {
                                    requestListener.onDownload(percent, downed, total);
                                }
                            }
                        });
                    }

                    @Override
                    public void onSyncServerTime(final long timestamp) {
                        handlerPost(new Runnable() {
                            @Override
                            public void run() {
                                if (requestListener != null) {
                                    requestListener.onSyncServerTime(timestamp);
                                }
                            }
                        });
                    }

                    // tryToLoginActivity asks the caller's listener first and sends it an error
                    // with code -2 when that listener returns false.
                    @Override
                    public boolean onNeedLogin() {
                        return tryToLoginActivity(relativeUrl, requestListener);
                    }

                    @Override
                    public String getUserAgent() {
                        return TeacherApp.getInstance().getUserAgent();
                    }

                    // Gets the same per-path answer as the other adapters.
                    @Override
                    public boolean isAccessLogin() {
                        return getAccessLoginStatus(relativeUrl);
                    }
                });
    }

    /**
     * post json格式
     *
     * @param activity
     * @param relativeUrl
     * @param requestJson     请求的json
     * @param requestListener
     * @param flag
     */
    public static void post(final Activity activity, final String relativeUrl,
                            BaseRequestBean requestJson, final RequestListener requestListener,
                            int flag) {
        // The account token overwrites the bean's token only when it is non-empty; otherwise the
        // bean keeps whatever token it already had.
        Account account = TeacherApp.getInstance().getAccount();
        if (!TextUtils.isEmpty(account.getToken())) {
            requestJson.setToken(account.getToken());
        }
        // The whole bean is sent as one JSON text instead of name/value pairs, using the JSON
        // overload of NetAPI.post.
        Gson gson = new Gson();
        String json = gson.toJson(requestJson);

        // Loads the version before the headers read it.
        if (AppInfo.appVersionCode == 0) {
            AppInfo.getVersion(activity);
        }
        List<BasicNameValuePair> headPairs = buildRequestParams(relativeUrl,
                null);
        final String url = getAbsoluteUrl(relativeUrl);
        // The URL and JSON are logged with nothing between them, only when debug is on.
        if (Debug.isDebug()) {
            Debug.info("requesthttp:" + url + json);
        }
        NetAPI.getInstance().post(activity, headPairs, json, url, relativeUrl,
                new RequestListener<String>() {

                    // Errors are posted to the main thread, then the response text is logged.
                    @Override
                    public void onException(final RequestException ex) {
                        handlerPost(new Runnable() {
                            @Override
                            public void run() {
                                if (requestListener != null) {
                                    requestListener.onException(ex);
                                }
                            }
                        });
                        if (ex != null) {
                            Debug.info("RequestException::" + ex.getResponse());
                        }
                    }

                    @Override
                    public void onComplete(final String responseBody) {
                        //检测时间到了没有
                        checkTikeOut(activity, responseBody, relativeUrl);
                        //网络数据log
                        Debug.info("requestresultinfo:" + url + ":" + responseBody);
                        // Conversion works the same as in the pair-based post, so this overload
                        // can return the caller's model type.
                        final Object ob = tryGsonObject(responseBody, requestListener);
                        handlerPost(new Runnable() {
                            @Override
                            public void run() {
                                if (requestListener != null) {
                                    requestListener.onComplete(ob);
                                }
                            }
                        });
                    }

                    // Start is posted to the main thread like every other callback.
                    @Override
                    public void onStart(final long requestID) {
                        handlerPost(new Runnable() {
                            @Override
                            public void run() {
                                if (requestListener != null) {
                                    requestListener.onStart(requestID);
                                }
                            }
                        });
                    }

                    @Override
                    public void onUpload(final float percent) {
                        handlerPost(new Runnable() {
                            @Override
                            public void run() {
                                if (requestListener != null) {
                                    requestListener.onUpload(percent);
                                }
                            }
                        });
                    }

                    @Override
                    public void onChangeHigoid(String higoid) {
                    }

                    @Override
                    public void onDownload(final float percent, final float downed, final float total) {
                        handlerPost(new Runnable() {
                            @Override
                            public void run() {
                                if (requestListener != null) {
                                    requestListener.onDownload(percent, downed, total);
                                }
                            }
                        });
                    }

                    @Override
                    public void onSyncServerTime(final long timestamp) {
                        handlerPost(new Runnable() {
                            @Override
                            public void run() {
                                if (requestListener != null) {
                                    requestListener.onSyncServerTime(timestamp);
                                }
                            }
                        });
                    }

                    // Login handling uses the relative path, not the absolute URL.
                    @Override
                    public boolean onNeedLogin() {
                        return tryToLoginActivity(relativeUrl, requestListener);
                    }

                    @Override
                    public String getUserAgent() {
                        return TeacherApp.getInstance().getUserAgent();
                    }

                    @Override
                    public boolean isAccessLogin() {
                        return getAccessLoginStatus(relativeUrl);
                    }
                });
    }

    /**
     * get相关地址
     */
    public static void get(final Activity activity, final String relativeUrl,
                           List<BasicNameValuePair> paramPairs, final RequestListener requestListener) {
        get(activity, relativeUrl, paramPairs, true, requestListener);
    }

    /**
     * 获取
     *
     * @param activity
     * @param relativeUrl     相对地址
     * @param paramPairs      参数
     * @param isNeedToken     是否需要token(true:需要，false：不需要)
     * @param requestListener 监听
     */
    public static void get(final Activity activity, final String relativeUrl,
                           List<BasicNameValuePair> paramPairs, boolean isNeedToken,
                           final RequestListener requestListener) {
        // A null list becomes an empty one so the token can still be appended.
        if (paramPairs == null) {
            paramPairs = new ArrayList<BasicNameValuePair>();
        }

        // The token travels in the query string for GET, because it ends up in the URL built on
        // the next line.
        paramPairs = setAccessToken(paramPairs);

        // For example, "user/info" with pairs id=5 and token=abc becomes
        // "user/info?id=5&token=abc".
        final String url = getUrlByParams(relativeUrl, paramPairs);

        if (AppInfo.appVersionCode == 0) {
            AppInfo.getVersion(activity);
        }
        // The headers are built from relativeUrl alone, without the query string.
        List<BasicNameValuePair> headPairs = buildRequestParams(relativeUrl,
                null);
        // The base is put in front only after the query is attached, so a relativeUrl already
        // starting with "http" keeps its host and gets the query.
        final String url_new = getAbsoluteUrl(url);
        // Unlike post, the request URL is logged whether or not debug is on.
        Debug.info("requesthttp:" + url_new);
        // isNeedToken goes to NetAPI unchanged; the three-argument get always passes true.
        NetAPI.getInstance().get(activity, url_new, relativeUrl, headPairs,isNeedToken,
                new RequestListener<String>() {

                    // Errors are posted to the main thread before the response text is logged.
                    @Override
                    public void onException(final RequestException ex) {
                        handlerPost(new Runnable() {
                            @Override
                            public void run() {
                                if (requestListener != null) {
                                    requestListener.onException(ex);
                                }
                            }
                        });
                        if (ex != null) {
                            Debug.info("RequestException::" + ex.getResponse());
                        }
                    }

                    @Override
                    public void onComplete(final String responseBody) {
                        //检测时间到了没有
                        checkTikeOut(activity, responseBody, relativeUrl);
                        //网络数据log
                        Debug.info("requestresultinfo:" + url_new + ":" + responseBody);
                        // The caller's listener class decides the result type; a listener typed
                        // String gets the body unchanged.
                        final Object ob = tryGsonObject(responseBody, requestListener);
                        handlerPost(new Runnable() {
                            @Override
                            public void run() {
                                if (requestListener != null) {
                                    requestListener.onComplete(ob);
                                }
                            }
                        });
                    }

                    // Start reaches the caller on the main thread.
                    @Override
                    public void onStart(final long requestID) {
                        handlerPost(new Runnable() {
                            @Override
                            public void run() {
                                if (requestListener != null) {
                                    requestListener.onStart(requestID);
                                }
                            }
                        });
                    }

                    @Override
                    public void onUpload(final float percent) {
                        handlerPost(new Runnable() {
                            @Override
                            public void run() {
                                if (requestListener != null) {
                                    requestListener.onUpload(percent);
                                }
                            }
                        });
                    }

                    @Override
                    public void onChangeHigoid(String higoid) {
                    }

                    @Override
                    public void onDownload(final float percent, final float downed, final float total) {
                        handlerPost(new Runnable() {
                            @Override
                            public void run() {
                                if (requestListener != null) {
                                    requestListener.onDownload(percent, downed, total);
                                }
                            }
                        });
                    }

                    @Override
                    public void onSyncServerTime(final long timestamp) {
                        handlerPost(new Runnable() {
                            @Override
                            public void run() {
                                if (requestListener != null) {
                                    requestListener.onSyncServerTime(timestamp);
                                }
                            }
                        });
                    }

                    // The login decision uses the relative path without the query.
                    @Override
                    public boolean onNeedLogin() {
                        return tryToLoginActivity(relativeUrl, requestListener);
                    }

                    @Override
                    public String getUserAgent() {
                        return TeacherApp.getInstance().getUserAgent();
                    }

                    @Override
                    public boolean isAccessLogin() {
                        return getAccessLoginStatus(relativeUrl);
                    }
                });
    }

    /**
     * Returns true and reports an error only when the caller's listener exists and its own
     * onNeedLogin returns false; a null listener or a true answer gives false.
     */
    private static boolean tryToLoginActivity(String relativeUrl,
                                              RequestListener<?> requestListener) {
        boolean loginRequired = false;
        // The caller's onNeedLogin is called once here, and its answer decides everything below.
        if (requestListener != null && !requestListener.onNeedLogin()) {
            if (ServerConfig.isNeedTokenForURL(relativeUrl)) {
            }

            if (requestListener != null) {
                // This error is delivered directly on the current thread with code -2, not through
                // handlerPost.
                requestListener.onException(new RequestException("请先登录",
                        -2));
            }
            loginRequired = true;
        }
        return loginRequired;
    }

    /**
     * Names and values are appended as given; an empty list returns the URL unchanged.
     */
    private static String getUrlByParams(String relativeUrl,
                                         List<BasicNameValuePair> paramPairs) {
        StringBuffer sb = new StringBuffer(relativeUrl);
        for (int i = 0; i < paramPairs.size(); i++) {
            BasicNameValuePair mBasicNameValuePair = paramPairs.get(i);
            // The first pair opens the query with "?" and every later pair adds "&", so two pairs
            // give "url?a=1&b=2".
            if (i == 0) {
                sb.append("?");
            } else {
                sb.append("&");
            }
            sb.append(mBasicNameValuePair.getName()).append("=")
                    .append(mBasicNameValuePair.getValue());
        }
        return sb.toString();
    }

    /**
     * 将post参数转换成json
     *
     * @param basicNames
     * @return
     */

    private static RequestParams setParams(List<BasicNameValuePair> basicNames) {
        // A null or empty list gives an empty RequestParams with no "body" entry.
        if (basicNames == null || basicNames.size() == 0) {
            return new RequestParams();
        }

        String params = "{";

        // Each value is written in quotes, so pairs a=1 and b=2 give the text {"a": "1","b": "2"}
        // and every value becomes a JSON string.
        for (BasicNameValuePair mBasicNameValuePair : basicNames) {
            params += "\"" + mBasicNameValuePair.getName() + "\": \""
                    + mBasicNameValuePair.getValue() + "\",";
        }

        // Removes the trailing comma left by the last pair; the length check keeps the opening
        // brace.
        if (params.endsWith(",") && params.length() > 1) {
            params = params.substring(0, params.length() - 1);
        }

        params += "}";

        RequestParams mRequestParams = new RequestParams();
        // NetAPI receives the whole JSON text as the single parameter named "body".
        mRequestParams.put("body", params);

        return mRequestParams;
    }

    /**
     * Appends to and returns the same list it was given, so a caller that already has a "token"
     * pair ends up with two.
     */
    private static List<BasicNameValuePair> setAccessToken(
            List<BasicNameValuePair> paramPairs) {
        Account account = TeacherApp.getInstance().getAccount();
        if (!TextUtils.isEmpty(account.getToken())) {
            paramPairs.add(new BasicNameValuePair("token", account.getToken()));
        }
        return paramPairs;
    }

    /**
     * With no listener, or a listener typed String, the raw body is returned; any other type
     * argument is parsed from JSON with GsonUtil.
     */
    private static Object tryGsonObject(String responseBody,
                                        RequestListener<?> requestListener) {
        Object object = responseBody;
        if (requestListener != null) {
            // The type is read from the listener's direct generic superclass, so it works for
            // anonymous classes such as new RequestListener<CommonModel>() {...}, which gives
            // CommonModel.
            Type type = requestListener.getClass().getGenericSuperclass();
            ParameterizedType pt = (ParameterizedType) type;
            // The first type argument must be a plain class, not a parameterized type such as a
            // List of models, for this cast to hold.
            Class<?> clazz = (Class<?>) pt.getActualTypeArguments()[0];
            // Compares the class name, so only a String type argument keeps the raw text.
            if (!"java.lang.String".equals(clazz.getName())) {
                object = GsonUtil.fromJsonWithNoException(responseBody, clazz);
            }
        }
        return object;
    }

    /**
     * Every adapter's isAccessLogin answers with this value, which is false for any URL.
     */
    private static boolean getAccessLoginStatus(String relativeUrl) {
        if (ServerConfig.isNeedTokenForURL(relativeUrl)) {
        }
        return false;
    }

    /**
     * @param relativeUrl
     * @param headPairs
     * @return
     */
    private static List<BasicNameValuePair> buildRequestParams(
            String relativeUrl, List<BasicNameValuePair> headPairs) {
        // Callers pass null, so a new list is made each time and earlier requests' headers are
        // never reused.
        if (headPairs == null) {
            headPairs = new ArrayList<BasicNameValuePair>();
        }

        // Fixed pairs come first; AppInfo values that are still null are left out by addParams.
        addParams(headPairs, "clientType", "Android");
        addParams(headPairs, "netType", AppInfo.net_type);
        addParams(headPairs, "appVersionCode", AppInfo.appVersionCode + "");
        addParams(headPairs, "appVersion", AppInfo.appVersion);
        addParams(headPairs, "qudaoId", AppInfo.qudao);
        addParams(headPairs, "imei", AppInfo.imei);
        addParams(headPairs, "uuid", AppInfo.uuid);
        addParams(headPairs, "mac", AppInfo.mac);
        addParams(headPairs, "app_name", "Teacher");
        addParams(headPairs, "device_model", AppInfo.device_model);
        addParams(headPairs, "deviceVersion", AppInfo.device_version);
        // Joins the screen size as width*height, for example "1080*1920".
        addParams(headPairs, "screen", AppInfo.width + "*" + AppInfo.height);
        // The timestamp is taken when the headers are built, so it is in milliseconds and changes
        // with each request.
        addParams(headPairs, "timestamp", System.currentTimeMillis() + "");
        // A null account token adds no pair, which the token checks in post and httpPost treat as
        // "noToken".
        addParams(headPairs, "token", TeacherApp.getInstance().getAccount()
                .getToken());
        // A phone number that was never stored is sent as an empty value, since the default "" is
        // not null.
        addParams(headPairs, "phone",
                PreferenceUtils.getStringValue("phone", ""));
        addParams(headPairs, "channel", "app");
        return headPairs;
    }

    /**
     * 添加不空参数
     *
     * @param headPairs
     * @param name
     * @param value
     */
    public static void addParams(List<BasicNameValuePair> headPairs,
                                 String name, String value) {
        // Only null is dropped; an empty string is still added as a pair.
        if (value != null) {
            headPairs.add(new BasicNameValuePair(name, value));
        }
    }

    /***
     * 网络请求序列号
     *
     * @return
     */
    private static String getRequestID() {
        // Two calls in the same millisecond return the same ID.
        long time = System.currentTimeMillis();
        return time + "";
    }

    /***
     * 通过MD5生成代签名
     *
     * @param relativeUrl 请求地址
     * @param timestamp   时间戳
     * @return
     */
    private static String getSignature(String relativeUrl, String timestamp) {
        // An empty or null path returns the empty signature at once.
        String signature = "";
        if (TextUtils.isEmpty(relativeUrl)) {
            return signature;
        }
        // Only the last path segment is used, so "api/user/login" gives "login"; a path ending in
        // "/" makes split drop the trailing empty part and gives the segment before it.
        String[] tempStrs = relativeUrl.split("/");
        String method = tempStrs[tempStrs.length - 1];
        // Concatenates secret, method and timestamp in that order with no separator, then hashes
        // the result with MD5.
        String soureStr = ServerConfig.APP_SECRET + method + timestamp;
        signature = MD5.toMd5(soureStr);
        return signature;
    }

    /**
     * 在主线程执行回调
     */
    private static void handlerPost(Runnable runnable) {
        // When the app has no main handler, nothing is posted and the runnable never runs.
        Handler handler = TeacherApp.getMainHandler();
        if (handler != null) {
            handler.post(new Runnable() {

                @Override
                public void run() {
                    // A throw from a listener is caught and printed so it cannot reach the main
                    // looper; the callback is simply cut short.
                    try {
                        if (runnable != null) {
                            runnable.run();
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }

    /**
     * Any text starting with "http" counts as already absolute; otherwise base and path are joined
     * with nothing between, so the slash must come from one of them.
     */
    public static String getAbsoluteUrl(String relativeUrl) {
        String url = relativeUrl;
        if (!relativeUrl.startsWith("http")) {
            if (Debug.isDebug()) {
                // In debug builds a base stored under "base_url" in preferences wins, with the
                // FANGZHEN constant as the fallback.
                String string = PreferenceUtils.getStringValue("base_url",ServerConfig.BASE_URL_FANGZHEN);
                url = string + relativeUrl;
            } else {
                // Release builds always use the online base, whatever is stored in preferences.
                url = ServerConfig.BASE_URL_ONLINE + relativeUrl;
            }
        }
        return url;
    }

    /**
     * Returns only the base chosen by the same debug rule as above.
     */
    public static String getAbsoluteUrl() {
        if (Debug.isDebug()) {
            return PreferenceUtils.getStringValue("base_url",ServerConfig.BASE_URL_FANGZHEN);
        } else {
            return ServerConfig.BASE_URL_ONLINE;
        }
    }

    /**
     * Parses every non-empty response as CommonModel, whatever type the caller asked for, only to
     * read errcode.
     */
    private static void checkTikeOut(Activity activity, String responseBody, String url) {
        if(!TextUtils.isEmpty(responseBody)){
            CommonModel model = GsonUtil.fromJsonWithNoException(responseBody, CommonModel.class);
            if(model != null) {
                // Only errcode -60000 triggers this; other codes pass through to the caller
                // unchanged.
                if (model.errcode == -60000) {
                    // The account is logged out before navigation, so the login screen starts
                    // without the old token.
                    TeacherApp.getInstance().getAccount().logout();

                    // An activity opens the login screen as a new task from itself; with none,
                    // TeacherApp starts it.
                    if (activity != null) {
                        LoginActivity.openNewTask(activity);
                    } else {
                        TeacherApp.getInstance().goLoginActivity();
                    }
                }
            }
        }
    }

    /**
     * Takes the same path as the four-argument post, with both token checks, but always parses a
     * successful response as ClassTableDetailsBean.
     */
    public static void httpPost(final Activity activity, final String relativeUrl,
                            List<BasicNameValuePair> paramPairs, final RequestListener requestListener) {
        if (paramPairs == null) {
            paramPairs = new ArrayList<BasicNameValuePair>();
        }

        // The token is appended the same way as in post, changing the caller's list.
        paramPairs = setAccessToken(paramPairs);
        // Without a listener these checks are skipped and the request is sent.
        if (requestListener != null) {
            boolean isHaveToken = false;
            for (int i = 0; i < paramPairs.size(); i++) {
                BasicNameValuePair basicNameValuePair = paramPairs.get(i);
                if (basicNameValuePair.getName().equals("token")) {
                    isHaveToken = true;
                    String value = basicNameValuePair.getValue();
                    if (TextUtils.isEmpty(value)) {
                        requestListener
                                .onException(new RequestException("noToken"));
                        return;
                    }
                }
            }

            // No token pair at all also refuses the request, reported at once on the calling
            // thread.
            if (!isHaveToken) {
                requestListener.onException(new RequestException("noToken"));
                return;
            }
        }

        if (AppInfo.appVersionCode == 0) {
            AppInfo.getVersion(activity);
        }
        // Headers are built once, and their token pair is checked again below.
        List<BasicNameValuePair> headPairs = buildRequestParams(relativeUrl,
                null);
        // A null account token means no header pair, and an empty one fails the isEmpty test, so
        // both stop here.
        if (requestListener != null) {
            boolean isHaveToken = false;
            for (int i = 0; i < headPairs.size(); i++) {
                BasicNameValuePair basicNameValuePair = headPairs.get(i);
                if (basicNameValuePair.getName().equals("token")) {
                    isHaveToken = true;
                    String value = basicNameValuePair.getValue();
                    if (TextUtils.isEmpty(value)) {
                        requestListener
                                .onException(new RequestException("noToken"));
                        return;
                    }
                }
            }

            if (!isHaveToken) {
                requestListener.onException(new RequestException("noToken"));
                return;
            }
        }

        // Resolved only after both checks pass.
        final String url = getAbsoluteUrl(relativeUrl);
        if (Debug.isDebug()) {
            Debug.info("requesthttp:" + getUrlByParams(url, paramPairs));
        }
        NetAPI.getInstance().post(activity, headPairs, paramPairs, url,
                relativeUrl, new RequestListener<String>() {

                    // The caller is told on the main thread, then the response text is logged.
                    @Override
                    public void onException(final RequestException ex) {
                        handlerPost(new Runnable() {
                            @Override
                            public void run() {
                                if (requestListener != null) {
                                    requestListener.onException(ex);
                                }
                            }
                        });
                        if (ex != null) {
                            Debug.info("RequestException::" + ex.getResponse());
                        }
                    }

                    @Override
                    public void onComplete(final String responseBody) {
                        // The logout check runs first, as in the other adapters.
                        checkTikeOut(activity, responseBody, relativeUrl);
                        Debug.info("requestresultinfo:" + url + ":" + responseBody);
                        final Gson gson = new Gson();
                        // The type here is fixed to ClassTableDetailsBean and the listener's type
                        // argument is not read, so any listener gets this class.
                        Object ob = gson.fromJsonWithNoException(responseBody, ClassTableDetailsBean.class);
                        handlerPost(new Runnable() {
                            @Override
                            public void run() {
                                if (requestListener != null) {
                                    requestListener.onComplete(ob);
                                }
                            }
                        });
                    }

                    // Start is forwarded on the main thread.
                    @Override
                    public void onStart(final long requestID) {
                        handlerPost(new Runnable() {
                            @Override
                            public void run() {
                                if (requestListener != null) {
                                    requestListener.onStart(requestID);
                                }
                            }
                        });
                    }

                    @Override
                    public void onUpload(final float percent) {
                        handlerPost(new Runnable() {
                            @Override
                            public void run() {
                                if (requestListener != null) {
                                    requestListener.onUpload(percent);
                                }
                            }
                        });
                    }

                    @Override
                    public void onChangeHigoid(String higoid) {
                    }

                    // Progress values are forwarded unchanged.
                    @Override
                    public void onDownload(final float percent, final float downed, final float total) {
                        handlerPost(new Runnable() {
                            @Override
                            public void run() {
                                if (requestListener != null) {
                                    requestListener.onDownload(percent, downed, total);
                                }
                            }
                        });
                    }

                    @Override
                    public void onSyncServerTime(final long timestamp) {
                        handlerPost(new Runnable() {
                            @Override
                            public void run() {
                                if (requestListener != null) {
                                    requestListener.onSyncServerTime(timestamp);
                                }
                            }
                        });
                    }

                    // Same login handling as post, keyed on the relative path.
                    @Override
                    public boolean onNeedLogin() {
                        return tryToLoginActivity(relativeUrl, requestListener);
                    }

                    @Override
                    public String getUserAgent() {
                        return TeacherApp.getInstance().getUserAgent();
                    }

                    // Answers with getAccessLoginStatus, false for every path.
                    @Override
                    public boolean isAccessLogin() {
                        return getAccessLoginStatus(relativeUrl);
                    }
                });
    }
}
