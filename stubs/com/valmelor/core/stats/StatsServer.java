/*
 * Stand-in for the statistics server that NetManager posts ad and live-time reports to. A small
 * HTTP server on this machine's loopback: for each form it rebuilds the signed query (every field but
 * "sign", sorted by name, URL-encoded, then "&key=" and the last 16 characters of the secret key),
 * checks the upper-case MD5 sign, decrypts "data" (AES/ECB/PKCS5Padding, Base64, key = the first 16
 * characters of the secret key) and keeps the report. It answers {"code":200,"data":{"response":N}}
 * with N the report's number, or code 401 for a wrong sign and 400 for data it cannot read.
 * Point NetManager at getUrl(). It also holds the start-up configs that a test or the start gives it
 * (putConfig): a report to "/config" is answered with the config kept for its "key" (data null if none).
 */
package com.valmelor.core.stats;

import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class StatsServer implements Closeable {
    private final String secretKey;
    private final HttpServer server;
    private final List<Report> reports = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> configs = new ConcurrentHashMap<>();

    public StatsServer(String secretKey) throws IOException {
        this.secretKey = secretKey;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String getUrl() {
        return "http://" + server.getAddress().getHostName() + ":" + server.getAddress().getPort() + "/";
    }

    /** Keeps the start-up config that "/config" answers for key. */
    public void putConfig(String key, String config) {
        configs.put(key, config);
    }

    /** The reports kept so far, in the order received. */
    public List<Report> getReports() {
        synchronized (reports) {
            return new ArrayList<>(reports);
        }
    }

    /** Waits until at least count reports are kept; returns them all. */
    public List<Report> awaitReports(int count, long timeoutMillis) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(timeoutMillis);
        while (reports.size() < count && System.nanoTime() < end) {
            Thread.sleep(10);
        }
        return getReports();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = parseForm(readAll(exchange.getRequestBody()));
        String sign = form.remove("sign");
        int code;
        String response = null;
        if (sign == null || !sign.equals(sign(form))) {
            code = 401;
        } else {
            String data = decrypt(form.get("data"));
            if (data == null) {
                code = 400;
            } else {
                synchronized (reports) {
                    reports.add(new Report(exchange.getRequestURI().getPath(), form, data));
                    response = String.valueOf(reports.size());
                }
                if (exchange.getRequestURI().getPath().equals("/config")) {
                    response = configs.get(JsonParser.parseString(data).getAsJsonObject().get("key").getAsString());
                }
                code = 200;
            }
        }
        String json = "{\"code\":" + code + ",\"data\":"
                + (response == null ? "null" : "{\"response\":" + new JsonPrimitive(response) + "}") + "}";
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String sign(Map<String, String> fields) throws UnsupportedEncodingException {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> field : new TreeMap<>(fields).entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(field.getValue(), "UTF-8"));
        }
        query.append("&key=").append(secretKey.substring(secretKey.length() - 16));
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(query.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String decrypt(String data) {
        if (data == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(
                    secretKey.substring(0, 16).getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Map<String, String> parseForm(String body) throws UnsupportedEncodingException {
        Map<String, String> form = new TreeMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return form;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }

    /** One kept report: the path posted to, its plain fields (appid, timestamp, version, data) and the decrypted data. */
    public static final class Report {
        public final String path;
        public final Map<String, String> fields;
        public final String data;

        Report(String path, Map<String, String> fields, String data) {
            this.path = path;
            this.fields = fields;
            this.data = data;
        }
    }
}
