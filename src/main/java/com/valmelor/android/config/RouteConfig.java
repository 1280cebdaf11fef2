/*
 * Static registry through which other code finds the home, result and lock activity classes, a
 * Navigator, an agreement DialogManager and an int page type. Every field starts null (pageType
 * 0), and each getter returns that default until its setter has run, so setup must call the
 * setters before anything reads them. Setters store values as given, with no checks, and a later
 * call replaces the earlier value for the whole process.
 */
package com.valmelor.android.config;

import androidx.appcompat.app.AppCompatActivity;

import com.valmelor.android.contract.DialogManager;
import com.valmelor.android.contract.Navigator;

public class RouteConfig {
    private static Class<? extends AppCompatActivity> homeActivity;
    private static Class<? extends AppCompatActivity> resultActivity;
    private static Class<? extends AppCompatActivity> lockActivity;
    private static Navigator navigator;
    private static DialogManager agreementDialog;
    /**
     * Stays 0 until setPageType is called; the meaning of each value is not defined here.
     */
    private static int pageType;


    public static Class<? extends AppCompatActivity> getHomeActivity() {
        return homeActivity;
    }

    public static int getPageType() {
        return pageType;
    }

    public static void setPageType(int pageType) {
        RouteConfig.pageType = pageType;
    }

    public static Class<? extends AppCompatActivity> getResultActivity() {
        return resultActivity;
    }

    public static void setResultActivity(Class<? extends AppCompatActivity> resultActivity) {
        RouteConfig.resultActivity = resultActivity;
    }

    /**
     * Null is accepted and then returned by getNavigator, so readers must handle a missing
     * navigator.
     */
    public static void setNavigator(Navigator navigator){
        RouteConfig.navigator = navigator;
    }
    public static void setHomeActivity(Class<? extends AppCompatActivity> homeActivity) {
        RouteConfig.homeActivity = homeActivity;
    }

    public static DialogManager getAgreementDialog() {
        return agreementDialog;
    }

    public static Class<? extends AppCompatActivity> getLockActivity() {
        return lockActivity;
    }

    public static Navigator getNavigator() {
        return navigator;
    }

    public static void setLockActivity(Class<? extends AppCompatActivity> lockActivity) {
        RouteConfig.lockActivity = lockActivity;
    }

    public static void setAgreementDialog(DialogManager agreementDialog) {
        RouteConfig.agreementDialog = agreementDialog;
    }
}
