/*
 * Builds signed request parameters for the network layer. Most build methods put appid, a
 * timestamp in seconds and the version into an outer string map. They gather device and channel
 * values into an inner map, serialize that map to JSON, encrypt it with AES and store it under
 * data. They then store under sign an uppercased MD5 of the URL-encoded outer map followed by
 * &key= and the last 16 characters of AesUtil.sSecretKey. Each instance method also writes the
 * channel into the caller's inner map, so callers see that map changed afterwards.
 */
package com.valmelor.android.base_api_net;

import android.content.Context;
import android.os.Build;

import com.valmelor.android.base_api_net.utils.AesUtil;
import com.valmelor.android.base_api_net.utils.MD5Util;
import com.valmelor.android.base_api_net.utils.NewDeviceUtils;
import com.valmelor.android.base_api_net.utils.URLEncodedUtils;
import com.valmelor.android.common.config.AppConfig;
import com.valmelor.android.common.config.AppConfigState;
import com.valmelor.android.common.AppContextHolder;
import com.valmelor.android.wifimaster.utils.JsonUtils;
import com.valmelor.android.wifimaster.utils.DeviceUtils;

import org.json.JSONObject;

import java.util.Map;
import java.util.TreeMap;

/**
 * 网络请求帮助类，负责生成通用入参
 */
public final class BasicParamsTools {
    private static final String TAG = "NetManager";

    private static final String PARAM_OS_SDK_INT = "os_sdk_version";
    private static final String PARAM_OS_BOARD = "os_board";
    private static final String PARAM_APP_LIST = "applist";

    private static final String PARAM_DEVICE_IMEI = "imei";
    private static final String PARAM_DEVICE_OAID = "oaid";
    private static final String PARAM_DEVICE_IMSI = "dimsi";
    private static final String PARAM_DEVICE_MAC = "dmac";
    private static final String PARAM_DEVICE_ANDROID_ID = "androidid";

    private static final String PARAM_BSSID = "bssid";
    private static final String PARAM_SSID = "ssid";
    private static final String PARAM_VENDOR = "vendor";

    private static final String PARAM_KEY = "key";
    private static final String PARAM_DATA = "data";
    private static final String PARAM_MODEL = "model";
    private static final String PARAM_VERSION = "version";
    private static final String PARAM_APPID = "appid";
    private static final String PARAM_SIGN = "sign";
    private static final String PARAM_CITY = "city";

    public static final String PARAM_CHANNERL = "channel";

    private static final String PARAM_IP = "";

    private static final String PARAM_TIMESTAMP = "timestamp";
    /**
     * Chosen once when the class loads; changing AppConfig.useDefaultAppId later does not change
     * the appid that is sent.
     */
    private static final String sAppid = AppConfig.useDefaultAppId ? AppConfig.defaultAppId : AppConfig.otherAppId;

    public static final String ISAUTOLANCH = "isautolanch";
    public static final String REQ_TYPE = "req_type";

    public static final String umid = "umid";

    /**
     * 通用请求入参
     */
    public final void buildParams(Context context, Map<String, String> params, Map<String, Object> tmpParams){
        params.put(PARAM_APPID, sAppid);//应用标识
        //时间戳(秒级)
        params.put(PARAM_TIMESTAMP, String.valueOf(System.currentTimeMillis()/1000L));
        params.put(PARAM_VERSION, AppConfig.versionName);//版本号

        // buildCommonParams returns a new TreeMap that holds both device fields and the caller's
        // entries, and the caller's entries win on equal keys.
        Map<String, Object> commonParmas = buildCommonParams(context, tmpParams);
        String cryptedParams = getCryptedParams(commonParmas);
        params.put(PARAM_DATA, cryptedParams);

        //签名是对uri进行url编码
        String tmpUri = URLEncodedUtils.format(params, URLEncodedUtils.DEFAULT_ENCODING);
        // substring keeps the last 16 characters of the key; for a 32-character key these are
        // characters 16 to 31. A key shorter than 16 characters throws
        // StringIndexOutOfBoundsException.
        String md5Str = tmpUri + "&key=" + AesUtil.sSecretKey.substring(AesUtil.sSecretKey.length() - 16);
        String sign = MD5Util.getMD5code(md5Str).toUpperCase();
        params.put(PARAM_SIGN, sign);//参数签名
    }

    public final void buildADParams(Context context, Map<String, String> params, Map<String, Object> tmpParams){
        params.put(PARAM_APPID, sAppid);//应用标识
        //时间戳(秒级)
        params.put(PARAM_TIMESTAMP, String.valueOf(System.currentTimeMillis()/1000L));
        params.put(PARAM_VERSION, AppConfig.versionName);//版本号

        // Unlike buildParams, device fields go straight into the caller's tmpParams, and that same
        // map is what gets encrypted. IMEI and Android ID are read from the application context
        // rather than from the passed context.
        tmpParams.put(PARAM_DEVICE_IMEI, DeviceUtils.getImei(AppContextHolder.getAppContext()));
        tmpParams.put(PARAM_DEVICE_OAID, DeviceUtils.getStoredOaid());
        tmpParams.put("uumid", DeviceUtils.getUumid(context));
        tmpParams.put(PARAM_OS_SDK_INT, "android_" + Build.VERSION.SDK_INT);
        tmpParams.put(PARAM_DEVICE_ANDROID_ID, DeviceUtils.getAndroidId(AppContextHolder.getAppContext()));
        tmpParams.put(PARAM_MODEL, Build.MODEL);
        tmpParams.put(PARAM_VENDOR, Build.MANUFACTURER);
        tmpParams.put(PARAM_CHANNERL, AppConfigState.channel);

        String cryptedParams = getCryptedParams(tmpParams);
        params.put(PARAM_DATA, cryptedParams);

        //签名是对uri进行url编码
        String tmpUri = URLEncodedUtils.format(params, URLEncodedUtils.DEFAULT_ENCODING);
        String md5Str = tmpUri + "&key=" + AesUtil.sSecretKey.substring(AesUtil.sSecretKey.length() - 16);
        String sign = MD5Util.getMD5code(md5Str).toUpperCase();
        params.put(PARAM_SIGN, sign);//参数签名
    }

    /**
     * Adds only the channel to the inner map and no device fields, so the encrypted payload is the
     * caller's values plus the channel.
     */
    public void buildPolicyParams(TreeMap<String,String> fParams, Map<String, Object> cParams) {
        fParams.put(PARAM_APPID, sAppid);//应用标识
        //时间戳(秒级)
        fParams.put(PARAM_TIMESTAMP, String.valueOf(System.currentTimeMillis() / 1000L));
        fParams.put(PARAM_VERSION, AppConfig.versionName);//版本号

        cParams.put(PARAM_CHANNERL, AppConfigState.channel);

        String cryptedParams = getCryptedParams(cParams);
        fParams.put(PARAM_DATA, cryptedParams);

        //签名是对uri进行url编码
        String tmpUri = URLEncodedUtils.format(fParams, URLEncodedUtils.DEFAULT_ENCODING);
        String md5Str = tmpUri + "&key=" + AesUtil.sSecretKey.substring(AesUtil.sSecretKey.length() - 16);
        String sign = MD5Util.getMD5code(md5Str).toUpperCase();
        fParams.put(PARAM_SIGN, sign);//参数签名
    }

    /**
     * 获取通用公参
     */
    public final Map<String, Object> buildCommonParams(Context context, Map<String, Object> paramsModel){
        // A TreeMap keeps keys sorted, so the JSON fields come out in key order.
        Map<String,Object> tmpParams = new TreeMap<>();
        tmpParams.put(PARAM_DEVICE_IMEI, DeviceUtils.getImei(context));
        tmpParams.put(PARAM_DEVICE_ANDROID_ID, String.valueOf(DeviceUtils.getAndroidId(context)));
        tmpParams.put(PARAM_MODEL, Build.MODEL);
        tmpParams.put(PARAM_VENDOR, Build.MANUFACTURER);
        tmpParams.put(PARAM_OS_BOARD, Build.BOARD);
        tmpParams.put(PARAM_DEVICE_OAID, DeviceUtils.getStoredOaid());
        tmpParams.put(PARAM_DEVICE_IMSI, DeviceUtils.getImsi(context));
        tmpParams.put(PARAM_DEVICE_MAC, DeviceUtils.getOaid(context));
        tmpParams.put(PARAM_OS_SDK_INT, "android_" + Build.VERSION.SDK_INT);
        tmpParams.put("uumid", DeviceUtils.getUumid(context));
        tmpParams.put("", DeviceUtils.isAdbEnabled()); //是否开启adb调试
        tmpParams.put("http_ua", DeviceUtils.getSystemUserAgent()); //系统默认UA
        tmpParams.put("web_ua", DeviceUtils.getWebUserAgent());
        tmpParams.put("", NewDeviceUtils.Companion.checkVPN()); //发现vpn依赖
        // 渠道写入调用方传入的参数中
        paramsModel.put(PARAM_CHANNERL, AppConfigState.channel);

        // Applied last, so caller values replace device values under the same key.
        tmpParams.putAll(paramsModel);

        return tmpParams;
    }

    /**
     * 加密数据帮助类，将sourceParams进行json序列化后加密
     */
    public static final String getCryptedParams(Map<String,Object> sourceParams){
        // Static and stateless: it serializes the map to JSON text and returns the AES-encrypted
        // string, which every builder stores under data.
        JSONObject jsonObject = JsonUtils.toJson(sourceParams);
        String aes = AesUtil.encrypt(jsonObject.toString());
        return aes;
    }

    /**
     * 加密并签名，返回完整请求参数
     */
    public static final TreeMap encode(Map<String, Object> sourceParams) {
        // Builds a fresh TreeMap with no device fields and no channel. The raw TreeMap return type
        // gives callers an unchecked map.
        TreeMap<String, String> params = new TreeMap<>();
        params.put(PARAM_VERSION, AppConfig.versionName);//版本号
        params.put(PARAM_APPID, sAppid);//应用标识
        params.put(PARAM_TIMESTAMP, String.valueOf(System.currentTimeMillis() / 1000L));
        params.put(PARAM_DATA, getCryptedParams(sourceParams));

        //签名是对uri进行url编码
        String tmpUri = URLEncodedUtils.format(params, URLEncodedUtils.DEFAULT_ENCODING);
        String md5Str = tmpUri + "&key=" + AesUtil.sSecretKey.substring(AesUtil.sSecretKey.length() - 16);
        String sign = MD5Util.getMD5code(md5Str).toUpperCase();
        params.put(PARAM_SIGN, sign);//参数签名
        return params;
    }

    public final Map<String, Object> buildSHCommonParams(Context context, final Map<String, Object> tmpParams){
        // A smaller device set than buildCommonParams, with no IMEI, IMSI or Android ID. The
        // caller's map still gets the channel and overrides on equal keys.
        Map<String,Object> params = new TreeMap<>();
        params.put(PARAM_MODEL, Build.MODEL);
        params.put(PARAM_VENDOR, Build.MANUFACTURER);
        params.put(PARAM_OS_BOARD, Build.BOARD);
        params.put("uumid", DeviceUtils.getUumid(context));
        params.put(PARAM_OS_SDK_INT, "android_" + Build.VERSION.SDK_INT);
        tmpParams.put(PARAM_CHANNERL, AppConfigState.channel);
        params.putAll(tmpParams);
        return params;
    }

    /**
     * 早期启动上报参数
     */
    public final void buildSelfStartParams(Context context, Map<String, String> params, Map<String, Object> tmpParams){
        params.put(PARAM_APPID, sAppid);//应用标识
        //时间戳(秒级)
        params.put(PARAM_TIMESTAMP, String.valueOf(System.currentTimeMillis()/1000L));
        params.put(PARAM_VERSION, AppConfig.versionName);//版本号

        // Same signing flow as buildParams, but the payload comes from buildStartParams.
        Map<String, Object> commonParmas = buildStartParams(context, tmpParams);
        String cryptedParams = getCryptedParams(commonParmas);
        params.put(PARAM_DATA, cryptedParams);

        //签名是对uri进行url编码
        String tmpUri = URLEncodedUtils.format(params, URLEncodedUtils.DEFAULT_ENCODING);
        String md5Str = tmpUri + "&key=" + AesUtil.sSecretKey.substring(AesUtil.sSecretKey.length() - 16);
        String sign = MD5Util.getMD5code(md5Str).toUpperCase();
        params.put(PARAM_SIGN, sign);//参数签名
    }

    public final Map<String, Object> buildStartParams(Context context, Map<String, Object> tmpParams) {
        // Device fields for the start report: Android ID, stored OAID, vendor, model, SDK level
        // and uumid. Caller entries override them, and the caller's map gains the channel.
        Map<String,Object> params = new TreeMap<>();
        params.put(PARAM_DEVICE_ANDROID_ID, String.valueOf(DeviceUtils.getAndroidId(context)));
        params.put(PARAM_DEVICE_OAID, DeviceUtils.getStoredOaid());
        params.put(PARAM_VENDOR, Build.MANUFACTURER);
        params.put(PARAM_MODEL, Build.MODEL);
        params.put(PARAM_OS_SDK_INT, "android_" + Build.VERSION.SDK_INT);
        params.put("uumid", DeviceUtils.getUumid(context));
        tmpParams.put(PARAM_CHANNERL, AppConfigState.channel);
        params.putAll(tmpParams);
        return params;
    }

    public void buildSHParams(Context context,TreeMap<String,String> fParams, Map<String,Object> cParams) {

        fParams.put(PARAM_APPID, sAppid);//应用标识
        //时间戳(秒级)
        fParams.put(PARAM_TIMESTAMP, String.valueOf(System.currentTimeMillis() / 1000L));
        fParams.put(PARAM_VERSION, AppConfig.versionName);//版本号

        // buildSHCommonParams returns a new map, but it also writes the channel into cParams.
        Map<String, Object> commonParmas = buildSHCommonParams(context, cParams);
        String cryptedParams = getCryptedParams(commonParmas);
        fParams.put(PARAM_DATA, cryptedParams);

        //签名是对uri进行url编码
        String tmpUri = URLEncodedUtils.format(fParams, URLEncodedUtils.DEFAULT_ENCODING);
        String md5Str = tmpUri + "&key=" + AesUtil.sSecretKey.substring(AesUtil.sSecretKey.length() - 16);
        String sign = MD5Util.getMD5code(md5Str).toUpperCase();
        fParams.put(PARAM_SIGN, sign);//参数签名

    }

    public void buildLiveParams(Context context, TreeMap<String,String> fParams, Map<String,Object> cParams) {
        fParams.put(PARAM_APPID, sAppid);//应用标识
        //时间戳(秒级)
        fParams.put(PARAM_TIMESTAMP, String.valueOf(System.currentTimeMillis() / 1000L));
        fParams.put(PARAM_VERSION, AppConfig.versionName);//版本号

        // Writes device fields directly into the caller's cParams, which is then encrypted as is.
        // Any caller values under these keys are replaced.
        cParams.put(PARAM_DEVICE_OAID, DeviceUtils.getStoredOaid());
        cParams.put("uumid", DeviceUtils.getUumid(context));
        cParams.put(PARAM_DEVICE_ANDROID_ID, DeviceUtils.getAndroidId(AppContextHolder.getAppContext()));
        cParams.put(PARAM_MODEL, Build.MODEL);
        cParams.put(PARAM_VENDOR, Build.MANUFACTURER);
        cParams.put(PARAM_CHANNERL, AppConfigState.channel);

        String cryptedParams = getCryptedParams(cParams);
        fParams.put(PARAM_DATA, cryptedParams);

        //签名是对uri进行url编码
        String tmpUri = URLEncodedUtils.format(fParams, URLEncodedUtils.DEFAULT_ENCODING);
        String md5Str = tmpUri + "&key=" + AesUtil.sSecretKey.substring(AesUtil.sSecretKey.length() - 16);
        String sign = MD5Util.getMD5code(md5Str).toUpperCase();
        fParams.put(PARAM_SIGN, sign);//参数签名

    }

}
