/*
 * Holds the app's analytics event keys as public static final String literals, grouped by screen
 * or feature. EventReporter2 passes such values to the analytics agent, for example AD_REQUEST and
 * AD_SHOW with a page_name parameter, and the key sent is the literal itself. Every character of a
 * literal, including letter case, is part of the key, so two values that differ in any way are two
 * events. Each constant is a compile-time constant, so javac copies the literal into every class
 * that reads it, and after a value changes all callers must be recompiled or they keep sending the
 * old key.
 */
package com.valmelor.android.analytics;

/**
 * Carries only static constants, so an instance holds nothing and callers read the fields through
 * the class name.
 */
public class EventNames {
    /**
     * Each value in this group is its constant name in lower case, and that lower-case text is the
     * whole event ID.
     */
    public static final String KILLING_CLICK = "killing_click";
    public static final String CLICK_USER_POLICY = "click_user_policy";
    public static final String CLICK_UPGRADE_BUTTON = "click_upgrade_button";
    public static final String CLICK_UPGRADE_CLOSE = "click_upgrade_close";
    public static final String UPGRADE_SHOW = "upgrade_show";

    /**
     * The cleaning_ keys are separate from the clean_ keys further down, because the values differ
     * and the two prefixes are never merged by this class.
     */
    public static final String CLEANING_CLICK = "cleaning_click";
    public static final String CLEANING_FINISH_SHOW = "cleaning_finish_show";
    public static final String CLEANING_FINISH_BACK_CLICK = "cleaning_finish_back_click";
    public static final String CLEANING_FILE_CLICK = "cleaning_file_click";
    public static final String CLEANING_APK_CLICK = "cleaning_apk_click";
    public static final String CLEANING_BUTTON_UNLOCK_CLICK = "cleaning_button_unlock_click";
    public static final String CLEANING_VIDEO_CLICK = "cleaning_video_click";
    public static final String CLEANING_PHOTO_CLICK = "cleaning_photo_click";
    public static final String CLEANING_MUSIC_CLICK = "cleaning_music_click";

    /**
     * APP_START sends app_start, which is a different key from um_app_start in the um_ group
     * below, so reporting one never counts toward the other.
     */
    public static final String APP_START = "app_start";
    public static final String CLEAN_CLICK = "clean_click";
    public static final String CLEAN_FINISH_SHOW = "clean_finish_show";
    public static final String COOL_CLICK = "cool_click";
    public static final String LARGE_CLEAN_CLICK = "large_clean_click";

    public static final String BD_SHOW = "bd_show";
    /**
     * Finish shows are split per feature here (quick_, temperature_), while FINISH_SHOW below is
     * one shared key, so a feature key does not also report finish_show.
     */
    public static final String QUICK_FINISH_SHOW = "quick_finish_show";
    public static final String TEMPERATURE_FINISH_SHOW = "temperature_finish_show";
    public static final String WIFI_BACK_CLICK = "wifi_back_click";

    public static final String QUICK_ICON_BACK_CLICK = "quick_icon_back_click";
    /**
     * FINISH_CLICK and FINISH_SHOW carry no feature prefix, so the key alone does not tell which
     * screen sent it; a caller that needs this can add parameters through
     * EventReporter2.onEventObject.
     */
    public static final String FINISH_CLICK = "finish_click";
    public static final String FINISH_SHOW = "finish_show";
    public static final String FINISH_NOVEL_CLICK = "finish_novel_click";

    /**
     * The video_ keys form a show and click pair, while NEWS_SHOW and PICTURE_CLICK have no
     * counterpart in this group.
     */
    public static final String VIDEO_SHOW = "video_show";
    public static final String NEWS_SHOW = "news_show";
    public static final String VIDEO_CLICK = "video_click";
    public static final String PICTURE_CLICK = "picture_click";

    /**
     * The four outside_frame_ keys split one frame into a show, a close click, a button click and
     * a passive button click, so each outcome has its own count.
     */
    public static final String OUTSIDE_FRAME_SHOW = "outside_frame_show";
    public static final String OUTSIDE_FRAME_CLOSE_CLICK = "outside_frame_close_click";
    public static final String OUTSIDE_FRAME_BUTTON_CLICK = "outside_frame_button_click";
    public static final String OUTSIDE_FRAME_BUTTON_PASSIVE_CLICK = "outside_frame_button_passive_click";

    /**
     * AD_SHOW is the key EventReporter2.onEventAdShow sends with a page_name entry, so ad shows
     * are told apart by that parameter and not by separate keys.
     */
    public static final String AD_SHOW = "ad_show";
    public static final String AD_CLOSE = "ad_close";
    public static final String AD_CLICK = "ad_click";

    /**
     * Permission results come as refuse and agree keys for six permissions in the same order
     * (apps, device, imei, location, popup, storage), so each refuse key here has a matching agree
     * key six constants later.
     */
    public static final String APPS_PERMISSION_REFUSE = "apps_permission_refuse";
    public static final String DEVICE_PERMISSION_REFUSE = "device_permission_refuse";
    public static final String IMEI_PERMISSION_REFUSE = "imei_permission_refuse";
    public static final String LOCATION_PERMISSION_REFUSE = "location_permission_refuse";
    public static final String POPUP_PERMISSION_REFUSE = "popup_permission_refuse";
    public static final String STORAGE_PERMISSION_REFUSE = "storage_permission_refuse";
    public static final String APPS_PERMISSION_AGREE = "apps_permission_agree";
    public static final String DEVICE_PERMISSION_AGREE = "device_permission_agree";
    public static final String IMEI_PERMISSION_AGREE = "imei_permission_agree";
    public static final String LOCATION_PERMISSION_AGREE = "location_permission_agree";
    public static final String POPUP_PERMISSION_AGREE = "popup_permission_agree";
    public static final String STORAGE_PERMISSION_AGREE = "storage_permission_agree";
    /**
     * DEVICE_MANAGER_OPEN has no refuse or agree counterpart, unlike the permission keys just
     * above.
     */
    public static final String DEVICE_MANAGER_OPEN = "device_manager_open";
    public static final String END_PAGE_CLICK = "end_page_click";
    public static final String END_PAGE_SHOW = "end_page_show";
    /**
     * The user agreement popup has one show key and separate yes and no click keys; the
     * warm_agreement_pop_ keys below repeat this three-key shape under another prefix.
     */
    public static final String USER_AGREEMENT_POP_CLICK_NO = "user_agreement_pop_click_no";
    public static final String USER_AGREEMENT_POP_CLICK_YES = "user_agreement_pop_click_yes";
    public static final String USER_AGREEMENT_POP_SHOW = "user_agreement_pop_show";
    public static final String END_ANTI_CLICK = "end_anti_click";
    public static final String END_BACK_CLEAN_CLICK = "end_back_clean_click ";
    public static final String END_CLEANING_CLICK = "end_cleaning_click";
    public static final String END_PASSWORD_CLICK = " end_password_click ";

    /**
     * The function_finish_ trio gives one finish screen a show key, a click key and a back click
     * key.
     */
    public static final String FUNCTION_FINISH_SHOW = "function_finish_show";
    public static final String FUNCTION_FINISH_CLICK = "function_finish_click";
    public static final String FUNCTION_FINISH_BACK_CLICK = "function_finish_back_click";

    /**
     * HOME_CLICK is a separate key from XM_HOME_CLICK and UM_HOME_PAGE further down, since the
     * three values differ.
     */
    public static final String HOME_CLICK = "home_click";
    public static final String EVENT_ACTIVE = "event_active";

    /**
     * The main_ keys hold one general show key plus a click key per entry, with MAIN_MOVE_SHOW,
     * MAIN_WIFI_SHOW and MAIN_NO_NET_SHOW as extra show keys in the same set.
     */
    public static final String MAIN_EXIT_APP = "main_exit_app";
    public static final String MAIN_SHOW = "main_show";
    public static final String MAIN_MOVE_SHOW = "main_move_show";
    public static final String MAIN_PASSWORD_CLICK = "main_password_click";
    public static final String MAIN_ACCELERATION_CLICK = "main_acceleration_click";
    public static final String MAIN_ONE_ACCELERATION_CLICK = "main_one_acceleration_click";
    public static final String MAIN_COOL_CLICK = "main_cool_click";
    public static final String MAIN_VELOCITY_CLICK = "main_velocity_click";
    public static final String MAIN_CLEAN_CLICK = "main_clean_click";
    public static final String MAIN_RUBBING_CLICK = "main_rubbing_click";
    public static final String MAIN_WIFI_SHOW = "main_wifi_show";
    public static final String MAIN_WIFI_LIST_CLICK = "main_wifi_list_click";
    public static final String MAIN_JURISDICTION_CLICK = "main_jurisdiction_click";
    public static final String MAIN_SET_CLICK = "main_set_click";
    public static final String MAIN_FREE_CONNECTION_CLICK = "main_free_connection_click";
    public static final String MAIN_NO_NET_SHOW = "main_no_net_show";


    /**
     * The bottom_ keys are three click keys, one per bottom entry named by its token.
     */
    public static final String BOTTOM_BD_CLICK = "bottom_bd_click";
    public static final String BOTTOM_KS_CLICK = "bottom_ks_click";
    public static final String BOTTOM_MAIN_CLICK = "bottom_main_click";

    /**
     * These end_*_click keys share feature words with the end_*_show keys further down
     * (acceleration, velocity, one_acceleration, cool, clean, rubbing, wifi_list), but each click
     * and show is its own key.
     */
    public static final String END_ONE_ACCELERATION_CLICK = "end_one_acceleration_click ";
    public static final String END_VELOCITY_CLICK = "end_velocity_click ";
    public static final String END_ACCELERATION_CLICK = "end_acceleration_click ";
    /**
     * END_ACCELERATE_CLICK and END_ACCELERATION_CLICK hold different words, so they are two keys
     * and are counted apart.
     */
    public static final String END_ACCELERATE_CLICK = "end_accelerate_click";
    public static final String END_COOL_CLICK = " end_cool_click ";
    public static final String END_CLEAN_CLICK = "end_clean_click ";
    public static final String END_RUBBING_CLICK = "end_rubbing_click ";
    public static final String END_WIFI_LIST_CLICK = " end_wifi_list_click ";

    /**
     * The value begins with a capital W, and because keys are exact strings the all-lower-case
     * spelling would be another event.
     */
    public static final String WECHAT_CLICK = "Wechat_click";
    public static final String SERVICE_CLICK = "service_click";
    public static final String SLOW_CLICK = "slow_click";

    /**
     * The end_*_show keys cover eleven feature words, a few more than the end_*_click keys above,
     * such as move, wifi and no_net.
     */
    public static final String END_ACCELERATION_SHOW = "end_acceleration_show";
    public static final String END_VELOCITY_SHOW = "end_velocity_show";
    public static final String END_ONE_ACCELERATION_SHOW = "end_one_acceleration_show";
    public static final String END_COOL_SHOW = "end_cool_show";
    public static final String END_CLEAN_SHOW = "end_clean_show";
    public static final String END_RUBBING_SHOW = "end_rubbing_show";
    public static final String END_MOVE_SHOW = "end_move_show";
    public static final String END_WIFI_SHOW = "end_wifi_show";
    public static final String END_NO_NET_SHOW = "end_no_net_show";
    public static final String END_WIFI_LIST_SHOW = "end_wifi_list_show";
    public static final String END_PASSWORD_SHOW = "end_password_show";
    /**
     * A click key placed among the show keys, with no end_safe_show counterpart in this class.
     */
    public static final String END_SAFE_CLICK = "end_safe_click";


    /**
     * The netdetector_ keys give that screen a back click and a finish show, and
     * NETDETECTOR_LOADING_SHOW below adds its loading show.
     */
    public static final String NETDETECTOR_ICON_BACK_CLICK = "netdetector_icon_back_click";
    public static final String NETDETECTOR_FINISH_SHOW = "netdetector_finish_show";
    /**
     * The net_button_ keys are four click keys, one per button token (free, open_wifi, quick,
     * function).
     */
    public static final String NET_BUTTON_FREE_CLICK = "net_button_free_click";
    public static final String NET_BUTTON_OPEN_WIFI_CLICK = "net_button_open_wifi_click";
    public static final String NET_BUTTON_QUICK_CLICK = "net_button_quick_click";
    public static final String NET_BUTTON_FUNCTION_CLICK = "net_button_function_click";
    public static final String NET_LIST_WIFI_CLICK = "net_list_wifi_click";
    /**
     * The net_nav_ keys are six click keys for navigation targets, and WIFI_NAV_QUICK_CLICK after
     * them uses a wifi_ prefix, so it is not part of the net_nav_ set.
     */
    public static final String NET_NAV_NET_TEST_CLICK = "net_nav_net_test_click";
    public static final String NET_NAV_CLEANING_CLICK = "net_nav_cleaning_click";
    public static final String NET_NAV_TEMPERATURE_CLICK = "net_nav_temperature_click";
    public static final String NET_NAV_NETDETECTOR_CLICK = "net_nav_netdetector_click";
    public static final String NET_NAV_CLEAN_CLICK = "net_nav_clean_click";
    public static final String NET_NAV_PREVENT_CLICK = "net_nav_prevent_click";
    public static final String WIFI_NAV_QUICK_CLICK = "wifi_nav_quick_click";


    /**
     * The net_icon_ clicks and NET_SHOW make up the remaining net_ keys apart from the net_test_
     * ones below.
     */
    public static final String NET_ICON_SETTING_CLICK = "net_icon_setting_click";
    public static final String NET_ICON_PERMISSION_CLICK = "net_icon_permission_click";
    public static final String NET_SHOW = "net_show";
    /**
     * The net_test_ keys give that screen a back click, a finish show and a clean navigation
     * click, and NET_TEST_LOADING_SHOW below adds its loading show.
     */
    public static final String NET_TEST_ICON_BACK_CLICK = "net_test_icon_back_click";
    public static final String NET_TEST_FINISH_SHOW = "net_test_finish_show";
    public static final String NET_TEST_NAV_CLEAN_CLICK = "net_test_nav_clean_click";

    /**
     * The tab_icon_ keys are four click keys, one per tab (news, net, novel, video).
     */
    public static final String TAB_ICON_NEWS_CLICK = "tab_icon_news_click";
    public static final String TAB_ICON_NET_CLICK = "tab_icon_net_click";
    public static final String TAB_ICON_NOVEL_CLICK = "tab_icon_novel_click";
    public static final String TAB_ICON_VIDEO_CLICK = "tab_icon_video_click";

    /**
     * The prevent_ keys cover a loading show, a back click, a finish show and an explanation
     * button click.
     */
    public static final String PREVENT_LOADING_SHOW = "prevent_loading_show";
    public static final String PREVENT_BACK_CLICK = "prevent_back_click";
    public static final String PREVENT_FINISH_SHOW = "prevent_finish_show";
    public static final String PREVENT_BUTTON_EXPLANATION_CLICK = "prevent_button_explanation_click";

    /**
     * The quick_ keys here add a navigation click and a loading show to QUICK_FINISH_SHOW and
     * QUICK_ICON_BACK_CLICK above.
     */
    public static final String QUICK_NAV_NETDETECTOR_CLICK = "quick_nav_netdetector_click";
    public static final String QUICK_LOADING_SHOW = "quick_loading_show";

    /**
     * The setting_ keys hold one show key and three icon click keys.
     */
    public static final String SETTING_ICON_NETDETECTOR_CLICK = "setting_icon_netdetector_click";
    public static final String SETTING_ICON_NET_TEST_CLICK = "setting_icon_net_test_click";
    public static final String SETTING_ICON_QUICK_CLICK = "setting_icon_quick_click";
    public static final String SETTING_SHOW = "setting_show";

    /**
     * Loading show keys for three features sit together here, while the temperature_, prevent_ and
     * quick_ loading shows are declared with their own groups.
     */
    public static final String NETDETECTOR_LOADING_SHOW = "netdetector_loading_show";
    public static final String NET_TEST_LOADING_SHOW = "net_test_loading_show";
    public static final String CLEAN_LOADING_SHOW = "clean_loading_show";

    /**
     * The temperature_ keys here join TEMPERATURE_FINISH_SHOW above to cover loading, back and
     * quick navigation.
     */
    public static final String TEMPERATURE_LOADING_SHOW = "temperature_loading_show";
    public static final String TEMPERATURE_ICON_BACK_CLICK = "temperature_icon_back_click";
    public static final String TEMPERATURE_NAV_QUICK_CLICK = "temperature_nav_quick_click";

    public static final String CLEAN_NAV_TEMPERATURE_CLICK = "clean_nav_temperature_click";
    public static final String CLEAN_ICON_BACK_CLICK = "clean_icon_back_click";
    /**
     * FIRST_ACCELERATION_END_PAGE and FIRST_ACCELERATION_END_BACK are a pair for one end page,
     * with no click or show suffix.
     */
    public static final String FIRST_ACCELERATION_END_PAGE = "first_acceleration_end_page";
    public static final String FIRST_ACCELERATION_END_BACK = "first_acceleration_end_back";
    /**
     * END_BACK_CLICK has no feature word, while the end_back_ keys after it each carry one.
     */
    public static final String END_BACK_CLICK = "end_back_click";
    public static final String END_BACK_ACCELERATION_CLICK = "end_back_acceleration_click ";
    public static final String END_BACK_COOL_CLICK = "end_back_cool_click ";
    public static final String END_BACK_VELOCITY_CLICK = "end_back_velocity_click ";
    public static final String END_BACK_ONE_ACCELERATION_CLICK = "end_back_one_acceleration_click ";
    public static final String END_BACK_RUBBING_CLICK = "end_back_rubbing_click ";
    public static final String END_BACK_PASSWORD_CLICK = "end_back_password_click ";
    public static final String END_BACK_WIFI_LIST_CLICK = "end_back_wifi_list_click ";

    /**
     * The warm agreement popup keys mirror the user_agreement_pop_ keys above: one show key and
     * separate yes and no click keys.
     */
    public static final String WARM_AGREEMENT_POP_CLICK_NO = "warm_agreement_pop_click_no";
    public static final String WARM_AGREEMENT_POP_CLICK_YES = "warm_agreement_pop_click_yes";
    public static final String WARM_AGREEMENT_POP_SHOW = "warm_agreement_pop_show";
    /**
     * The exit_app_ keys are split by the shortcut_uninstall keys, and together they cover a back
     * click plus the popup's show, close, back, cancel and button clicks.
     */
    public static final String EXIT_APP_BACK_CLICK = "exit_app_back_click";
    public static final String EXIT_APP_POP_CLOSE_CLICK = "exit_app_pop_close_click";
    public static final String SHORTCUT_UNINSTALL_RESULT = "shortcut_uninstall_result"; //取消卸载或卸载成功
    public static final String SHORTCUT_UNINSTALL_DIALOG = "shortcut_uninstall_dialog";//弹出卸载框
    /**
     * SHORTCUT_UNINSTALL is the base key, and the _dialog and _result keys beside it are separate
     * events.
     */
    public static final String SHORTCUT_UNINSTALL = "shortcut_uninstall";
    public static final String EXIT_APP_POP_BACK_CLICK = "exit_app_pop_back_click";
    public static final String EXIT_APP_POP_CANCEL_CLICK = "exit_app_pop_cancel_click";
    public static final String EXIT_APP_POP_BUTTON_CLICK = "exit_app_pop_button_click";
    public static final String EXIT_APP_POP_SHOW = "exit_app_pop_show";
    /**
     * OUTSIDE_LOCK_SHOW and OUTSIDE_LOCK_CLOSE pair a show with its close.
     */
    public static final String OUTSIDE_LOCK_CLOSE = "outside_lock_close";
    public static final String OUTSIDE_LOCK_SHOW = "outside_lock_show";
    public static final String AD_LOCK = "ad_lock";
    public static final String AD_SPLASH = "ad_splash";
    /**
     * OUTSIDE_REQUEST and OUTSIDE_REQUEST_SUCCESS are separate keys, so a success is only counted
     * when the success key itself is sent.
     */
    public static final String OUTSIDE_REQUEST = "outside_request";
    public static final String OUTSIDE_REQUEST_SUCCESS = "outside_request_success";
    /**
     * AD_REQUEST is the key EventReporter2.onEventAdRequest sends with page_name;
     * AD_REQUEST_RESULT and AD_REQUEST_FAILED are separate keys that this helper never sends.
     */
    public static final String AD_REQUEST = "ad_request";
    public static final String AD_REQUEST_RESULT = "ad_request_result";
    public static final String JUMP_FROM = "jump_from";
    public static final String XM_HOME_CLICK = "xm_home_click";
    public static final String FIRST_AUTOMATIC_ACCELERATE = "first_automatic_accelerate";
    /**
     * The out_ keys are one key per trigger token (install, uninstall, open_wifi, charge, unplug,
     * unlock, exit_app, timing_popup).
     */
    public static final String OUT_INSTALL = "out_install";
    public static final String OUT_UNINSTALL = "out_uninstall";
    public static final String OUT_OPEN_WIFI = "out_open_wifi";
    public static final String OUT_OPEN_WIFI_2 = "out_open_wifi";
    public static final String OUT_CHARGE = "out_charge";
    public static final String OUT_UNPLUG = "out_unplug";
    public static final String OUT_UNLOCK = "out_unlock";
    public static final String OUT_EXIT_APP = "out_exit_app";
    public static final String OUT_TIMING_POPUP = "out_timing_popup";


    /**
     * FIRST_OPEN, ENTER_START_PAGE and USER_POLICY_SHOW are show-style keys, while
     * CLICK_USER_POLICY near the top is the matching click.
     */
    public static final String FIRST_OPEN = "first_open";
    public static final String ENTER_START_PAGE = "enter_start_page";
    public static final String USER_POLICY_SHOW = "user_policy_show";


    /**
     * The guidance_ keys pair a new-user show with a button click.
     */
    public static final String GUIDANCE_NEW_USER_SHOW = "guidance_new_user_show";
    public static final String GUIDANCE_BUTTON_CLICK = "guidance_button_click";

    public static final String AD_REQUEST_FAILED = "ad_request_failed";

    //KS播放埋点上传
    public static final String KS_VIDEO = "ks_video";

    //wallpaper
    public static final String WALLPAPER_PAGE_SET_CLICK = "wallpaper_page_set_click";
    /**
     * The wallpaper_page_ keys cover a show, a set click, a back click and separate fail and
     * success results for setting.
     */
    public static final String WALLPAPER_PAGE_BACK_CLICK = "wallpaper_page_back_click";
    public static final String WALLPAPER_PAGE_SHOW = "wallpaper_page_show";
    public static final String WALLPAPER_PAGE_SET_FAIL = "wallpaper_page_set_fail";
    public static final String WALLPAPER_PAGE_SET_SUCCESS = "wallpaper_page_set_success";

    //UMENG 统计
    //安装apk
    public static final String UM_APP_START = "um_app_start";
    /**
     * From here on every value keeps the um_ prefix of its name, so these keys never match the
     * unprefixed ones above.
     */
    public static final String UM_APP_START_DOWNLOAD = "um_app_start_download";
    public static final String UM_APP_DOWNLOAD_SUCCESS = "um_app_download_success";
    public static final String UM_APP_START_INSTALL = "um_app_start_install";
    public static final String UM_APP_INSTALL_SUCCESS = "um_app_install_success";
    public static final String UM_APP_MINE_PAGE = "um_app_mine_page"; //我的页面
    public static final String UM_NEW_USER_KEY = "um_new_user_key";
    public static final String UM_FREE_DIALOG_COMMIT = "um_free_dialog_commit";
    public static final String UM_FREE_DIALOG_CANCEL = "um_free_dialog_cancel";
    public static final String UM_FREE_DIALOG_SHOW = "um_free_dialog_show";
    public static final String UM_MANAGER_DIALOG_SHOW = "um_manager_dialog_show";
    /**
     * The um_member_ keys cover the page, its commit button, payment success and failure, and
     * back, with UM_MINE_TO_MEMBER_PAGE for entry from the mine page.
     */
    public static final String UM_MEMBER_PAGE_COMMIT_BT = "um_member_page_commit_bt";
    public static final String UM_MEMBER_PAGE = "um_member_page";
    public static final String UM_MEMBER_PAGE_PAY_SUCCESS = "um_member_page_pay_success";
    public static final String UM_MEMBER_PAGE_PAY_FAIL = "um_member_page_pay_fail";
    public static final String UM_MEMBER_BACK = "um_member_back";
    public static final String UM_MINE_TO_MEMBER_PAGE = "um_mine_to_member_page";
    public static final String UM_HOME_TOOLS_BOX_ICON = "um_home_tools_box_icon";

    //首页
    public static final String UM_HOME_PAGE = "um_home_page";
    /**
     * The um_home_ keys are one click-style key per home entry, and UM_HOME_TOOLS_BOX_ICON above
     * and UM_HOME_EXPORT_VOICE below belong to the same prefix.
     */
    public static final String UM_HOME_REMOVE_ICON = "um_home_remove_icon";
    public static final String UM_HOME_RECOVER_PIC = "um_home_recover_pic";
    public static final String UM_HOME_KILL_VIRUS = "um_home_kill_virus";
    public static final String UM_HOME_UNINSTALL_RISK_APP = "um_home_uninstall_risk_app";

    //视频头像管理
    public static final String UM_PLAY_ALL_VIDEO = "um_play_all_video";
    /**
     * UM_VIDEO_DELETE and UM_VIDEO_RECOVER follow the same delete and recover pair that
     * UM_PIC_DELETE and UM_PIC_RECOVER use below.
     */
    public static final String UM_VIDEO_DELETE = "um_video_delete";
    public static final String UM_VIDEO_RECOVER = "um_video_recover";
    //弹窗
    public static final String UM_MANAGER_DIALOG_AGREE = "um_manager_dialog_agree";
    /**
     * These agree and cancel keys complete UM_MANAGER_DIALOG_SHOW above, in the same way
     * UM_FREE_DIALOG_COMMIT and _CANCEL complete UM_FREE_DIALOG_SHOW.
     */
    public static final String UM_MANAGER_DIALOG_CANCEL = "um_manager_dialog_cancel";
    //风险
    public static final String UM_UNINSTALL_RISK_APP = "um_uninstall_risk_app";
    //图片
    public static final String UM_PIC_DELETE = "um_pic_delete";
    public static final String UM_PIC_RECOVER = "um_pic_recover";
    //微信
    public static final String UM_WX_VOICE_PLAY_ALL = "um_wx_voice_play_all";
    /**
     * UM_WX_VOICE_EXPORT and UM_WX_VOICE_SHARE sit beside UM_WX_VOICE_PLAY_ALL as separate keys
     * under the um_wx_voice_ prefix.
     */
    public static final String UM_WX_VOICE_EXPORT = "um_wx_voice_export";
    public static final String UM_WX_VOICE_SHARE = "um_wx_voice_share";
    //其它
    public static final String UM_HOME_EXPORT_VOICE = "um_home_export_voice";

}
