/*
 * Wraps an input stream to count the bytes each read returns and report upload progress, as a
 * fraction of a given total, to a listener. Every read path passes its count to calProgress. A
 * report fires once at least one percent of the total has passed since the last one, or the count
 * equals the total exactly. Each report runs onUpload on a newly started thread, so callbacks
 * leave the reading thread and may arrive out of order.
 */
package com.common.net;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CountingInputStream extends FilterInputStream {

    private final RequestListener<?> listener;
    private long total;
    private long transferred;
    private long preTransferred;

    public CountingInputStream(InputStream in, long total, RequestListener<?> listener) {
        super(in);
        this.total = total;
        this.listener = listener;
        this.transferred = 0;
        this.preTransferred = 0;
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        int n = super.read(buffer, byteOffset, byteCount);
        calProgress(n);
        return n;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        int n = in.read(buffer);
        calProgress(n);
        return n;
    }

    @Override
    public int read() throws IOException {
        int n = super.read();
        // a single-byte read returns the byte value, so count it as one byte
        calProgress(n != -1 ? 1 : -1);
        return n;
    }

    private void calProgress(int n) {
        if (n != -1) {
            transferred += n;
            // With a total of 1000 the step is 10 bytes. With a total under 100, integer division
            // gives 0, so every read reports.
            if (transferred - preTransferred >= total / 100 || transferred == total) {
                preTransferred = transferred;
                final float progress = transferred * 1f / total;
                // A zero total yields NaN or infinity above, and this range check drops it.
                if (progress >= 0 && progress <= 1 && listener != null) {
                    handlerPost(new Runnable() {
                        @Override
                        public void run() {
                            listener.onUpload(progress);
                        }
                    });
                }
            }
        }
    }

    private void handlerPost(Runnable runnable) {
        Thread trd = new Thread() {
            @Override
            public void run() {
                try {
                    if (runnable != null)
                        runnable.run();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        };
        trd.start();
    }
}
