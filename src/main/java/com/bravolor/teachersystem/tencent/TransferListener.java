package com.bravolor.teachersystem.tencent;

/**
 * transfer event listener
 *
 * 传输监听器集合
 *
 */
public interface TransferListener {
    /**
     * Upload file listener
     *
     * 上传文件的监听
     */
    interface UploadFileListener {
        /**
         * Reports progress as bytes or units done out of totalSize; the same unit is used for both
         * values.
         */
        void onProgress(long currentSize, long totalSize);

        void onSuccess(String resultJSONObject);

        void onFailed(String errorMessage);
    }

    /**
     * Create bucket listener
     *
     * 创建bucket成功的监听
     */
    interface CreateBucketListener {

        /**
         * Receives the bucket name and the lookup result as a raw String, not a parsed JSON
         * object.
         */
        void onSuccess(String bucketName, String getBucketResultJSONObject);

        void onFailed(String errorMessage);
    }

    /**
     * List bucket listener
     *
     * 查询bucket成功的监听
     */
    interface ListBucketListener {

        /**
         *  查询bucket成功的监听
         */
        void onSuccess(String resultJSONObject);

        void onFailed(String errorMessage);
    }

    /**
     * Cancel transfer listener
     *
     * 取消传输成功的监听
     */
    interface CancelTransferListener {
        /**
         * Neither callback carries a reason or a result.
         */
        void onSuccess();

        void onFailed();
    }
}
