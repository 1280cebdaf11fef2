/*
 * Declares LaunchBean, a public class with no fields or methods.
 */
package com.valmelor.android.wifimaster.lanch.bean;

public class LaunchBean {
}
