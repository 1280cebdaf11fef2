/*
 * Joins map entries into one query string with URLEncoder, which encodes a space as + rather than
 * %20.
 */
package com.valmelor.android.base_api_net.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Formats parameters as a URL query (name=value joined by '&', each part URL-encoded), in the map's
 * own order.
 */
public final class URLEncodedUtils {
    public static final String DEFAULT_ENCODING = "UTF-8";

    private URLEncodedUtils() {
    }

    public static String format(Map<String, String> params, String encoding) {
        StringBuilder query = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // An ampersand goes before every pair but the first, so no leading or trailing &
                // appears.
                if (query.length() > 0) {
                    query.append('&');
                }
                query.append(URLEncoder.encode(entry.getKey(), encoding)).append('=');
                // A null value still writes its name and =; for example, {a=null, b=1} gives
                // a=&b=1.
                if (entry.getValue() != null) {
                    query.append(URLEncoder.encode(entry.getValue(), encoding));
                }
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
        return query.toString();
    }
}
