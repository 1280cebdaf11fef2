/*
 * Callback that gets the response text on success or the exception on error.
 */
package com.valmelor.android.base_api_net;

public interface MCallback {
    void onSuccess(String response);
    void onError(Exception e);
}
