/*
 * Routing contract that acts on string routes: it opens an activity, starts a given Intent, opens
 * a scheme, opens an activity class or finishes a page. Only openActivity's activity and both
 * openClassByTag parameters are marked @Nullable.
 */
package com.valmelor.android.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Navigator {


    void openActivity(@Nullable Activity fromActivity, @NotNull String targetRoute);

    void startIntent(@NotNull String targetRoute, @NotNull Intent intent);

    void startIntentTagged(@NotNull String route, @NotNull Intent intent);

    void openScheme(@NotNull Context context, @NotNull String targetRoute);

    void finishPage(@NotNull String route);

    void startIntentInContext(@NotNull String route, @NotNull Context context, @NotNull Intent intent);

    /**
     * Accepts exactly Class<AppCompatActivity>, so a subclass's class token will not compile here;
     * openClassByTag takes a bounded wildcard for that case.
     */
    void openClass(@NotNull String route, @NotNull Class<AppCompatActivity> targetClass);

    void openClassByTag(@Nullable String route, @Nullable Class<? extends AppCompatActivity> targetClass);

    void startIntentWithContext(@NotNull Context context, @NotNull String route, @NotNull Intent intent);


}
