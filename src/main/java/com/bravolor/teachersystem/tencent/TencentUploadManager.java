package com.bravolor.teachersystem.tencent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bravolor.teachersystem.base.api.APIWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Uploads a file to the object storage with HTTP PUT to {base}cos/{bucket}/{key}, where base is the
 * same base URL as the API's. Runs off the main thread and reports on the Looper it was given.
 */
public class TencentUploadManager {

    private static final AtomicInteger sequence = new AtomicInteger();

    private final Handler handler;

    public TencentUploadManager(Context context, Looper looper) {
        this.handler = new Handler(looper);
    }

    /**
     * On success the listener gets the file's URL. The region and the last flag are kept for the
     * callers' sake; the storage is chosen by the base URL alone.
     */
    public void uploadFile(Context context, String region, final String bucket, final String localPath,
                           boolean insertOnly, final TransferListener.UploadFileListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                upload(bucket, localPath, listener);
            }
        }).start();
    }

    private void upload(String bucket, String localPath, final TransferListener.UploadFileListener listener) {
        HttpURLConnection connection = null;
        try {
            final File file = new File(localPath);
            // The key keeps the file name and is made unique by the time and a counter.
            String key = System.currentTimeMillis() + "_" + sequence.incrementAndGet() + "_"
                    + URLEncoder.encode(file.getName(), "UTF-8").replace("+", "%20");
            final String url = APIWrapper.getAbsoluteUrl() + "cos/" + bucket + "/" + key;
            final long total = file.length();
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(total);
            String type = URLConnection.guessContentTypeFromName(file.getName());
            connection.setRequestProperty("Content-Type", type != null ? type : "application/octet-stream");
            InputStream in = new FileInputStream(file);
            OutputStream out;
            try {
                out = connection.getOutputStream();
            } catch (Exception e) {
                in.close();
                throw e;
            }
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    final long current = done;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress(current, total);
                        }
                    });
                }
            } finally {
                in.close();
                out.close();
            }
            final int code = connection.getResponseCode();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (code >= 200 && code < 300) {
                        listener.onSuccess(url);
                    } else {
                        listener.onFailed("upload failed: HTTP " + code);
                    }
                }
            });
        } catch (final Exception e) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailed("upload failed: " + e.getMessage());
                }
            });
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
