package com.valmelor.android.wifimaster.utils;

import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;

import com.valmelor.android.common.AppContextHolder;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

public class DeviceUtils {

    private static String imei;
    private static String imsi;
    public static final String TAG = "";

    public static String getOsVersion() {
        Log.e(TAG, "\u624b\u673a\u7cfb\u7edf\u7248\u672c\u53f7:" + Build.VERSION.RELEASE);
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceModel() {
        Log.e(TAG, "" + Build.MODEL);
        return Build.MODEL;
    }

    public static boolean isAdbEnabled() {
        boolean flag = false;
        try {
            if (Settings.Secure.getInt(AppContextHolder.getAppContext().getContentResolver(), "adb_enabled", 0) > 0) {
                flag = true;
            }
        } catch (Exception e) {
        }
        return flag;
    }

    public static boolean isDebuggable(Context context) {
        boolean debuggable = false;
        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            debuggable = (0 != (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch(Exception e) {
        }

        return debuggable;
    }


    public static String getSystemUserAgent() {
        String userAgent = System.getProperty("http.agent");
        return userAgent;
    }
    public static String getWebUserAgent() {
        String userAgent = "";
        try {
            userAgent = WebSettings.getDefaultUserAgent(AppContextHolder.getAppContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userAgent;
    }

    public static void setUumid(String umid){

        if (TextUtils.isEmpty(umid)) {
            return;
        }
        MMKV.defaultMMKV().encode("device:uumid", umid);
    }


    public static String getUumid(Context context) {
        return MMKV.defaultMMKV().decodeString("device:uumid");
    }


    public static String getUuid(){
        String uuid = MMKV.defaultMMKV().decodeString("uuid", "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString().replaceAll("-", "");
            MMKV.defaultMMKV().encode("uuid", uuid);
        }
        return uuid;
    }

    public static String getUmengAppKey(Context context){
        String umengappKey=null;
        try {
            ApplicationInfo info=context.getPackageManager().getApplicationInfo(context.getPackageName(),PackageManager.GET_META_DATA);
            if(info.metaData!=null){
                umengappKey=info.metaData.getString("UMENG_APPKEY");

            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return umengappKey;
    }

    public static boolean hasOverlayPermission(Context context) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                Class clazz = Class.forName("android.content.Context");
                Field appOpsServiceField = clazz.getDeclaredField("APP_OPS_SERVICE");
                appOpsServiceField.setAccessible(true);
                Object service = appOpsServiceField.get(clazz);
                if (!(service instanceof String)) {
                    return false;
                }
                String serviceName = (String) service;
                Object appOpsService = clazz.getMethod("getSystemService", String.class).invoke(context, serviceName);
                Class appOpsClazz = Class.forName("android.app.AppOpsManager");
                Field field = appOpsClazz.getDeclaredField("MODE_ALLOWED");
                field.setAccessible(true);
                Method checkOpMethod = appOpsClazz.getMethod("checkOp", int.class, int.class, String.class);// 反射
                Integer value = (Integer) checkOpMethod.invoke(appOpsService, 24, Binder.getCallingUid(), context.getPackageName());
                return value == field.getInt(appOpsClazz);
            } catch (Exception e) {
                return false;
            }
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return Settings.canDrawOverlays(context);
            } else {
                AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                if (manager == null) {
                    return false;
                }
                String op = AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW;
                return manager.checkOpNoThrow(op, Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
            }
        }
    }

    /**
     * 跳转到悬浮窗权限设置页
     */
    public static void requestOverlayPermission(Context mContext) {
        if (null == mContext) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + mContext.getPackageName()));
                mContext.startActivity(intent);
            } catch (Exception e) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + mContext.getPackageName()));
                mContext.startActivity(intent);
            }
        } else {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + mContext.getPackageName()));
            mContext.startActivity(intent);
        }
    }

    /**
     * 获取DeviceID
     */
    public static String getImei(Context context) {
        if (!com.valmelor.android.common.PrefsHelper.getInstance().getBoolean("read_phone_status_success", false)) {
            return "";
        }
        try {
            String storedImei = MMKV.defaultMMKV().decodeString("device:imei");
            if (!TextUtils.isEmpty(storedImei)) {
                return storedImei;
            }
            TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            imei = tm.getDeviceId();
            if (!TextUtils.isEmpty(imei)) {
                MMKV.defaultMMKV().encode("device:imei", imei);
            }
            return imei;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取IMSI，结果会缓存
     */
    public static String getImsi(Context context) {
        if (imsi != null) {
            return imsi;
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            imsi = tm.getSubscriberId();
            if (TextUtils.isEmpty(imsi)) {
                imsi = "";
            }
            return imsi;
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getAndroidId(Context context) {
        String androidId = com.valmelor.android.common.PrefsHelper.getInstance().getString("sp_androidid");
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        } else {
            try {
                androidId = Settings.System.getString(context.getContentResolver(), Settings.System.ANDROID_ID);
                com.valmelor.android.common.PrefsHelper.getInstance().putString("sp_androidid", androidId);
            } catch (Throwable e) {
                androidId = "";
            }
        }
        return androidId;
    }


    private static String oaid;
    private static final String KEY_OAID = "oaid";
    private static final String EMPTY = "";

    /**
     * 获取OAID
     */
    public static String getOaid(Context context) {
        if (oaid != null) {
            return oaid;
        }
        return OaidProvider.getOaid(context);
    }

    /**
     * 设置OAID
     */
    public static void setOaid(String oaid) {
        if (TextUtils.isEmpty(oaid)) {
            return;
        }
        MMKV.defaultMMKV().encode("device:" + KEY_OAID, oaid);
    }

    /**
     * 获取存储的Oaid
     */
    public static String getStoredOaid() {
        String value = MMKV.defaultMMKV().decodeString("device:" + KEY_OAID, EMPTY);
        return value;
    }


    public static boolean isDisabled() {
        return false;
    }

    /**
     * 获取友盟渠道
     */
    public static String getUmengChannel(Context context) {
        String channel = "";
        if (context == null) {
            return channel;
        }
        PackageManager pm = context.getPackageManager();
        ApplicationInfo appInfo = null;
        if (pm != null) {
            try {
                appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (appInfo != null && appInfo.metaData != null) {
                    channel = appInfo.metaData.getString("UMENG_CHANNEL", channel);
                    Log.e("DeviceUtils", channel);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return channel;
    }

    // 获取渠道名
    public static String getChannel(Context context) {
        if (context == null) {
            return null;
        }
        try {
            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA);
                if (appInfo != null) {
                    if (appInfo.metaData != null) {
                        Object value = appInfo.metaData.get("UMENG_CHANNEL");
                        String data = value == null ? "" : value + "";
                        return TextUtils.isEmpty(data) ? "Unknown" : data;
                    }
                }

            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "Unknown";
    }

    public static boolean hasUsageStatsPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return true;
        }
        final long now = System.currentTimeMillis();
        final UsageStatsManager mgr = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        final List<UsageStats> stats = mgr.queryUsageStats(UsageStatsManager.INTERVAL_BEST, 0, now);
        if (stats == null || stats.isEmpty()) {
            return false;
        }
        return true;
    }


    public static boolean hasLaunchableActivity(Context context) {
        if (context == null || context.getApplicationContext() == null) {
            return false;
        }
        final PackageManager pm = context.getApplicationContext().getPackageManager();
        final Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        final List<ResolveInfo> resInfoList = pm.queryIntentActivities(launcher, 0);
        if (resInfoList != null && resInfoList.size() > 0) {
            return true;
        }
        return false;
    }

    public static String getIpAddress(Context context) {
        String ipAddress = "0.0.0.0";

        try {
            // 获取本机所有的网络接口
            Enumeration<NetworkInterface> enumeration = NetworkInterface.getNetworkInterfaces();
            while (enumeration.hasMoreElements()) {
                // 取得下一个网络接口
                NetworkInterface networkInterface = enumeration.nextElement();
                // 获取所有与该网络接口相关的IP地址
                Enumeration<InetAddress> inetAddressEnumeration = networkInterface.getInetAddresses();
                while (inetAddressEnumeration.hasMoreElements()) {
                    InetAddress inetAddress = inetAddressEnumeration.nextElement();
                    // 遍历所有IP并排除127.0.0.1
                    if (inetAddress instanceof Inet4Address && !inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }

        return ipAddress;
    }

    public static void collectAppInfo(TreeMap<String, Object> infoMap) {
        boolean hasDebugApk = false;
        String appList = "";
        String appListTime = "";
        String currentAppPackageName = AppContextHolder.getAppContext().getPackageName();
        String currentAppInstallTime = "";
        long currentTime = System.currentTimeMillis();
        int recentDay = 10;//获取多少天内安装的包列表数据
        long recentTime = currentTime - 1000 * 60 * 60 * 24 * recentDay;
        try {
            List<PackageInfo> packageInfos = AppContextHolder.getAppContext().getPackageManager().getInstalledPackages(0);
            Set<String> stringSet = new HashSet<>();
            Map<String, Long> stringMap = new HashMap<>();
            for (PackageInfo packageInfo : packageInfos) {
                ApplicationInfo appInfo = packageInfo.applicationInfo;
                if (packageInfo.firstInstallTime > recentTime || TextUtils.equals(packageInfo.packageName, currentAppPackageName)) { //获取十天内安装的应用 / 获取自身包的信息
                    stringMap.put(packageInfo.packageName, packageInfo.firstInstallTime);
                }
                if (TextUtils.equals(packageInfo.packageName, currentAppPackageName)) {//获取自身包的安装时间
                    currentAppInstallTime = "" + packageInfo.firstInstallTime;
                }
                stringSet.add(appInfo.packageName);
                if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1) continue;
                if ((appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                    hasDebugApk = true;
                }
            }
            appList = JsonUtils.toJson(stringSet);//所有安装的App包名的Json串
            appListTime = JsonUtils.toJson(stringMap);//获取十天内安装的包列表数据
        } catch (Exception e) {
            e.printStackTrace();
        }
        infoMap.put("app_debug", hasDebugApk); //该设备上是否安装了debug包
        infoMap.put("app_list", appList);  //该设备上安装的包（系统＋第三方）
        infoMap.put("app_list_time", appListTime);
        infoMap.put("first_install_time", currentAppInstallTime);
    }
}
