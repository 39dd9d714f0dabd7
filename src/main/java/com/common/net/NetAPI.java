package com.common.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.message.BasicHeader;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The app's one HTTP client, on android-async-http. Header pairs go out as HTTP headers, param
 * pairs as form fields. Listener callbacks run on the client's pool threads (no Looper is needed
 * on the calling thread); APIWrapper moves them to the main thread. Requests are tied to the
 * activity that made them and cancelled when it is destroyed.
 */
public class NetAPI {

    private static NetAPI instance;

    private AsyncHttpClient client;
    private Context context;
    private final AtomicLong requestId = new AtomicLong();

    private NetAPI() {
    }

    public static synchronized NetAPI getInstance() {
        if (instance == null) {
            instance = new NetAPI();
        }
        return instance;
    }

    public void initNetAPI(Context context) {
        this.context = context.getApplicationContext();
        getClient();
    }

    private synchronized AsyncHttpClient getClient() {
        if (client == null) {
            client = new AsyncHttpClient();
        }
        return client;
    }

    /**
     * Cancels the requests still running for the activity; their listeners hear nothing more.
     */
    public void onActivityDestroyed(Activity activity) {
        if (activity != null) {
            getClient().cancelRequests(activity, true);
        }
    }

    /**
     * Downloads url into a new file in the app's external files dir (or its cache dir when there
     * is no external storage), reporting progress through onDownload.
     */
    public void fileDown(Activity activity, String url, RequestParams params,
                         final RequestListener<File> listener) {
        Context ctx = activity != null ? activity : context;
        File dir = ctx == null ? null : ctx.getExternalFilesDir("download");
        if (dir == null && ctx != null) {
            dir = ctx.getCacheDir();
        }
        if (dir != null) {
            dir.mkdirs();
        }
        File target = new File(dir, System.currentTimeMillis() + ".tmp");
        final long id = requestId.incrementAndGet();
        FileAsyncHttpResponseHandler handler = new FileAsyncHttpResponseHandler(target, false, false, true) {
            @Override
            public void onStart() {
                listener.onStart(id);
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                // totalSize is -1 when the server sends no length
                float progress = totalSize > 0 ? (float) bytesWritten / totalSize : 0;
                listener.onDownload(progress, bytesWritten, totalSize);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
                listener.onComplete(file);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                listener.onException(new RequestException(String.valueOf(throwable), statusCode));
            }
        };
        getClient().get(activity, url, toHeaders(null, listener), params, handler);
    }

    /**
     * POST with the params as form fields.
     */
    public void post(Activity activity, List<BasicNameValuePair> headPairs,
                     List<BasicNameValuePair> paramPairs, String url, String relativeUrl,
                     RequestListener<String> listener) {
        RequestParams params = new RequestParams();
        if (paramPairs != null) {
            for (BasicNameValuePair pair : paramPairs) {
                params.put(pair.getName(), pair.getValue());
            }
        }
        getClient().post(activity, url, toHeaders(headPairs, listener), params, null,
                textHandler(listener));
    }

    /**
     * POST with a JSON body.
     */
    public void post(Activity activity, List<BasicNameValuePair> headPairs, String json,
                     String url, String relativeUrl, RequestListener<String> listener) {
        StringEntity entity = new StringEntity(json == null ? "" : json,
                ContentType.create("application/json", "UTF-8"));
        getClient().post(activity, url, toHeaders(headPairs, listener), entity,
                "application/json", textHandler(listener));
    }

    /**
     * GET; url already carries the query string. A request that needs a token and has none asks
     * the listener for a login first, and is not sent when that answers true.
     */
    public void get(Activity activity, String url, String relativeUrl,
                    List<BasicNameValuePair> headPairs, boolean isNeedToken,
                    RequestListener<String> listener) {
        if (isNeedToken && !hasToken(headPairs) && listener.onNeedLogin()) {
            return;
        }
        getClient().get(activity, url, toHeaders(headPairs, listener), null, textHandler(listener));
    }

    private static boolean hasToken(List<BasicNameValuePair> headPairs) {
        if (headPairs != null) {
            for (BasicNameValuePair pair : headPairs) {
                if ("token".equals(pair.getName()) && !TextUtils.isEmpty(pair.getValue())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Header[] toHeaders(List<BasicNameValuePair> headPairs, RequestListener<?> listener) {
        List<Header> headers = new ArrayList<Header>();
        if (headPairs != null) {
            for (BasicNameValuePair pair : headPairs) {
                if (pair.getValue() != null) {
                    headers.add(new BasicHeader(pair.getName(), pair.getValue()));
                }
            }
        }
        String userAgent = listener.getUserAgent();
        if (!TextUtils.isEmpty(userAgent)) {
            headers.add(new BasicHeader("User-Agent", userAgent));
        }
        return headers.toArray(new Header[headers.size()]);
    }

    /**
     * A handler that answers on the pool thread: any 2xx body goes to onComplete, everything else
     * to onException with the body (or the error) as the response.
     */
    private TextHttpResponseHandler textHandler(final RequestListener<String> listener) {
        final long id = requestId.incrementAndGet();
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                listener.onStart(id);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                listener.onComplete(responseString);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                String response = responseString != null ? responseString : String.valueOf(throwable);
                listener.onException(new RequestException(response, statusCode));
            }
        };
        handler.setUsePoolThread(true);
        return handler;
    }

}
