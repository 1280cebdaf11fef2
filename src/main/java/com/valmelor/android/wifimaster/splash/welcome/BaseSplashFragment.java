/*
 * Decides which activity to open once the splash screen is done, and opens it either from the host
 * activity or as a new task from the application context. navigateNext may first swap the home
 * activity for the lock activity. It then reads a route string from the host activity's intent and
 * opens the activity registered under the route's second segment. If nothing matches, it opens the
 * home activity. The host activity is captured in onAttach. Without it, permission results are
 * dropped and no route extras can be read.
 */
package com.valmelor.android.wifimaster.splash.welcome;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.valmelor.android.base_api_keep.ByteStringDecoder;
import com.valmelor.android.common.AppContextHolder;
import com.valmelor.android.config.RouteConfig;
import com.valmelor.android.wifimaster.classcache.ActivityRouter;
import com.valmelor.android.wifimaster.config.ConfigManager;

public abstract class BaseSplashFragment extends Fragment {

    private static final String key=ByteStringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Set in onAttach by casting the context, so the fragment must be attached to an
     * AppCompatActivity or the cast throws ClassCastException; it is null before attach.
     */
    private AppCompatActivity hostActivity;

    /**
     * Used when the fragment is not added. The application context is not an activity, so
     * FLAG_ACTIVITY_NEW_TASK is needed for startActivity to work from it.
     */
    private void startActivityInNewTask(Class activityClass){
        Intent intent = new Intent(AppContextHolder.getAppContext(), activityClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContextHolder.getAppContext().startActivity(intent);
    }



    protected abstract void onPermissionGranted();

    /**
     * Once the fragment is attached, every result is forwarded to onPermissionGranted whatever the
     * requestCode or grantResults contain; before attach it is dropped.
     */
    public void onPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (hostActivity == null) return;
         onPermissionGranted();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        hostActivity = (AppCompatActivity) context;
    }

    public void navigateNext() {
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        // The replacement is written into RouteConfig, and the fallback launches below read the
        // home activity back through getHomeActivity afterwards.
        if (!ConfigManager.isSecondaryFlag() && RouteConfig.getLockActivity() != null) {
            // 以另一页面替换首页 Activity
            RouteConfig.setHomeActivity(RouteConfig.getLockActivity());
        }
        // With no host activity there is no intent to read a route from, so the home activity is
        // started straight from the application context as a new task.
        if (hostActivity == null) {
            Intent intent = new Intent(AppContextHolder.getAppContext(), RouteConfig.getHomeActivity());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppContextHolder.getAppContext().startActivity(intent);
        }else{
            Intent hostIntent = hostActivity.getIntent();
            if (hostIntent != null) {
                // 解析路由参数，命中则直接跳转对应页面
                String routeStr = hostIntent.getStringExtra(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!TextUtils.isEmpty(routeStr)) {
                    if (routeStr.startsWith(ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        // Index 1 holds the route name. A route string with no separator after its
                        // prefix splits to length 1 and falls through to the home activity.
                        String[] split = routeStr.split(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (split.length > 1) {
                            String routerName = split[1];
                            if(!TextUtils.isEmpty(routerName)){
                                // A name missing from ActivityRouter's route map gives null, and
                                // control falls through to the home activity launch below.
                                Class routeActivity = ActivityRouter.instance.getRoutes().get(routerName);
                                if (routeActivity != null) {
                                    // An added fragment starts the activity itself and finishes
                                    // its host. A detached one launches from the application
                                    // context and leaves the host open.
                                    if (isAdded()) {
                                        startActivity(new Intent(hostActivity, routeActivity));
                                        hostActivity.finish();
                                    } else {//启动新的activity
                                        startActivityInNewTask(routeActivity);
                                    }
                                    return;
                                }
                                ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
            // Reached when no route matched. The same added/detached split decides how the home
            // activity is launched.
            if(isAdded()){
                startActivity(new Intent(hostActivity, RouteConfig.getHomeActivity()));
                hostActivity.finish();
            }else{
                Intent intent = new Intent(AppContextHolder.getAppContext(), RouteConfig.getHomeActivity());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppContextHolder.getAppContext().startActivity(intent);
            }
        }
    }

}
