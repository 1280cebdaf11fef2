/*
 * A lazily created singleton holding one OkHttp client, with 10-second connect and read timeouts,
 * and a BasicParamsTools that fills the signed form fields. Each do*Post builds a sorted TreeMap
 * of parameters; post turns that map into a form, resolves the path against baseUrl, and the call
 * is enqueued. doAdPost passes the raw OkHttp callback straight through, while the live and config
 * posts wrap theirs in answer, which parses the server's JSON envelope.
 */
package com.valmelor.android.base_api_net;

import android.content.Context;

import com.google.gson.Gson;
import com.valmelor.android.common.AppContextHolder;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts reports to the statistics server as signed forms (appid, timestamp, version, AES data,
 * sign). The server's base URL is a setting: the system property "stats.server.url", or setBaseUrl.
 * Callbacks run on OkHttp's thread.
 */
public class NetManager {
    private static final String LIVE_PATH = "event/live";
    private static final String CONFIG_PATH = "config";
    private static final int CODE_OK = 200;
    /**
     * volatile so that the double-checked creation in getInstance publishes a fully built
     * instance.
     */
    private static volatile NetManager instance;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();
    private final BasicParamsTools paramsTools = new BasicParamsTools();
    /**
     * Read on every post, so setBaseUrl affects later requests only; volatile lets other threads
     * see the change.
     */
    private volatile String baseUrl = System.getProperty("stats.server.url", "http://localhost:8600/");

    public static NetManager getInstance() {
        if (instance == null) {
            synchronized (NetManager.class) {
                if (instance == null) {
                    instance = new NetManager();
                }
            }
        }
        return instance;
    }

    private NetManager() {
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Posts an ad event: map is the event, sent encrypted with the device fields in "data".
     */
    public void doAdPost(Context context, String path, Map<String, Object> map, Callback callback) {
        TreeMap<String, String> params = new TreeMap<>();
        paramsTools.buildADParams(context, params, map);
        // This callback gets the raw response, with no check of the HTTP status or the body's
        // code.
        post(path, params).enqueue(callback);
    }

    /**
     * Posts the live-time report; onSuccess gets the server's data.response when its code is 200.
     */
    public void doLivePost(Map<String, Object> params, final MCallback callback) {
        TreeMap<String, String> fParams = new TreeMap<>();
        paramsTools.buildLiveParams(AppContextHolder.getAppContext(), fParams, params);
        post(LIVE_PATH, fParams).enqueue(answer(callback));
    }

    /**
     * Fetches the start-up config for key; onSuccess gets the config the server holds for it.
     */
    public void doConfigPost(String key, MCallback callback) {
        TreeMap<String, String> fParams = new TreeMap<>();
        Map<String, Object> params = new TreeMap<>();
        params.put("key", key);
        paramsTools.buildPolicyParams(fParams, params);
        post(CONFIG_PATH, fParams).enqueue(answer(callback));
    }

    private static Callback answer(final MCallback callback) {
        return new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check, so the JSON of an error response is
                // still parsed and appears in the error.
                String json = response.body().string();
                NetBaseBean bean;
                try {
                    bean = new Gson().fromJson(json, NetBaseBean.class);
                } catch (RuntimeException e) {
                    callback.onError(e);
                    return;
                }
                // Success needs all three of an HTTP 2xx status, a parsed body and an envelope
                // code of 200. For example, HTTP 200 with code 500 still goes to onError.
                if (!response.isSuccessful() || bean == null || bean.code != CODE_OK) {
                    callback.onError(new IOException("HTTP " + response.code() + ", " + bean));
                    return;
                }
                // A missing data object gives onSuccess null instead of failing.
                callback.onSuccess(bean.data == null ? null : bean.data.response);
            }
        };
    }

    private Call post(String path, Map<String, String> params) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Null values are sent as empty fields instead of being dropped, so every key the
            // params builder set reaches the server.
            form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        // resolve follows relative-URL rules: a base ending in /api/ gives /api/config for the
        // path config. Without that final slash the last segment is replaced, which gives /config.
        HttpUrl url = HttpUrl.get(baseUrl).resolve(path);
        return client.newCall(new Request.Builder().url(url).post(form.build()).build());
    }
}
