/*
 * Callback that gets a JSONObject on success, or an int code and a Throwable on failure.
 */
package com.valmelor.android.base_api_net;

import org.json.JSONObject;

public interface NetCallback {
    void onSuccess(JSONObject response);
    void onFailure(int code, Throwable ex);
}
