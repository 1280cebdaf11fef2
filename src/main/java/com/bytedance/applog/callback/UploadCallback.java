package com.bytedance.applog.callback;

import androidx.annotation.WorkerThread;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * Upload response callback.
 */
public interface UploadCallback {

    /**
     * Called when the upload request succeeds.
     */
    @WorkerThread
    void onSuccess(@Nullable Map<String, String> body, @Nullable Exception response);

    /**
     * Called when the upload request fails.
     */
    @WorkerThread
    void onFailure(@Nullable Map<String, String> body, @Nullable Exception exception);
}
