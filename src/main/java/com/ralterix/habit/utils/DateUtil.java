/*
 * Static helpers that format a Date as a compact yyyyMMdd string or a short weekday label in the
 * default time zone, and that check whether a package appears among the device's installed
 * packages.
 */
package com.ralterix.habit.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateUtil {
    private DateUtil() {

    }


    /**
     * Calendar months start at 0, hence the +1; month and day are zero-padded, so month index 0
     * and day 7 become 01 and 07.
     */
    public static String formatDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.YEAR)
                + String.format("%02d", c.get(Calendar.MONTH) + 1)
                + String.format("%02d", c.get(Calendar.DAY_OF_MONTH))
                ;
    }

    public static boolean isInstalled(Context context, String packageName) {
        boolean installed = false;
        PackageManager pm = context.getPackageManager();
        if (pm == null) return installed;
        List<PackageInfo> packageInfoList = pm.getInstalledPackages(0);
        for (PackageInfo packageInfo : packageInfoList) {
            if (packageInfo.packageName.equals(packageName)) {
                installed = true;
                break;
            }
        }
        return installed;
    }

    public static String getWeekday(Date date) {
        String weeks[] = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7, so subtracting 1 indexes the array,
        // which starts with Sunday.
        int index = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (index < 0) {
            index = 0;
        }
        return weeks[index];
    }

    public static boolean isWeiboInstalled(Context context) {
        return  isInstalled(context, "com.sina.weibo");
    }

}
