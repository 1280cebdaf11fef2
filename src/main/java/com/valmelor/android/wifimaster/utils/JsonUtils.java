package com.valmelor.android.wifimaster.utils;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.Map;

/**
 * JSON helpers: a parameter map as a JSONObject, any other object as a JSON string.
 */
public final class JsonUtils {
    private static final Gson gson = new Gson();

    private JsonUtils() {
    }

    public static JSONObject toJson(Map<String, Object> map) {
        return new JSONObject(map);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
