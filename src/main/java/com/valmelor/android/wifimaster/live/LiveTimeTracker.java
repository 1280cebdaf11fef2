/*
 * Keeps a running total of time since the first tick on the main thread and periodically posts a
 * session report. start() queues a first tick after 5 seconds. Each tick adds the time since the
 * previous tick to a long kept in MMKV, then queues the next tick 30 seconds later, so the chain
 * never stops on its own. On each tick a stored start timestamp is checked, and once it is at
 * least 10 minutes old NetManager.doLivePost sends it along with a stored id string and the SDK
 * level. The static lastTickTime and the MMKV values are shared across ticks; all handling runs on
 * the main looper, so ticks never overlap.
 */
package com.valmelor.android.wifimaster.live;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.valmelor.android.base_api_keep.ByteStringDecoder;
import com.valmelor.android.base_api_net.MCallback;
import com.valmelor.android.base_api_net.NetManager;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class LiveTimeTracker {
    private static final String logTag = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Message code used both by start() and by each rescheduled tick; the handler ignores messages
     * with any other code.
     */
    private static final int TICK_WHAT = 1;
    // 上一次计时的时间点
    private static long lastTickTime = 0L;

    /**
     * Runs only after isLiveDurationExceeded returns true; a stored value of 0 means no timestamp
     * exists, so nothing is sent.
     */
    private static void reportLiveSession() {
        long sessionStartTime = MMKV.defaultMMKV().decodeLong(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        if (sessionStartTime == 0L) {
            ByteStringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), sessionStartTime);
        String deviceId = MMKV.defaultMMKV().decodeString(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        String deviceIdText = ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId;
        params.put(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
        params.put(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + Build.VERSION.SDK_INT);
        NetManager netManager = NetManager.getInstance();
        // The callback only writes state on success: the current time, a new random UUID string
        // and a zero are stored under decoded keys. On error nothing changes, so a later tick that
        // still finds the timestamp old enough sends again.
        netManager.doLivePost(params, new MCallback() {
            @Override
            public void onSuccess(String data) {
                ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                String dataText = ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + data;
                ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                MMKV.defaultMMKV().encode(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                MMKV.defaultMMKV().encode(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), UUID.randomUUID().toString());
                MMKV.defaultMMKV().encode(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            }

            @Override
            public void onError(Exception e) {
                // 失败时不做处理
            }
        });
    }



    /**
     * Has a side effect: when the stored timestamp is 0 it stores now and returns false, so the
     * first check only starts the 10-minute window.
     */
    private static boolean isLiveDurationExceeded() {
        long sessionStartTime = MMKV.defaultMMKV().decodeLong(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        if (sessionStartTime == 0L) {
            MMKV.defaultMMKV().encode(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            return false;
        }
        String startTimeText = ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + sessionStartTime;
        long duration = System.currentTimeMillis() - sessionStartTime; // 当前时间 - 会话开始时间
        String durationText = ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + duration;
        // 第一次调用（没有会话开始时间）时记录开始时间并返回 false
        // 距离会话开始超过 10 分钟时需要上报
        if (duration > 0 && duration >= 10 * 60 * 1000) { // 10分钟
            ByteStringDecoder.decode(new byte[]{}, new byte[]{});
            return true;
        }
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        return false;
    }

    private static Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            int what = msg.what;
            // 解码结果未使用
            ByteStringDecoder.decode(new byte[]{}, new byte[]{});
            String whatText = ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + what;
            if (TICK_WHAT == what) {
                // arg1 carries the tick count: 1 from start(), plus 1 on each reschedule.
                int seq = msg.arg1;
                if (seq == 1) { // 首次触发
                    // When the stored long is 0, an id string is made sure to exist, and a random
                    // UUID is generated only if the stored string is empty.
                    if (MMKV.defaultMMKV().decodeLong(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), 0L) == 0) {
                        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                        // 本地没有 id 时生成一个
                        if (TextUtils.isEmpty(MMKV.defaultMMKV().decodeString(ByteStringDecoder.decode(new byte[]{}, new byte[]{})))) {
                            String userDeviceId = UUID.randomUUID().toString();
                            MMKV.defaultMMKV().encode(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), userDeviceId);
                        }
                    }
                    else {
                        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    // The first tick only sets the baseline, so the 5 seconds before it are never
                    // counted.
                    lastTickTime = System.currentTimeMillis();
                }
                else {
                    ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    String seqText = ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + seq;
                    // 计算本轮有效时间并存入 mmkv
                    // lastTickTime 需要更新
                    long allDuration = System.currentTimeMillis() - lastTickTime;
                    ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    String durationText = ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + allDuration;
                    allDuration += MMKV.defaultMMKV().decodeLong(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    String totalSecondsText = ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + allDuration / 1000L;
                    MMKV.defaultMMKV().encode(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), allDuration);
                    // Resetting the baseline after storing keeps the next interval from counting
                    // this one twice.
                    lastTickTime = System.currentTimeMillis();
                }
                Message nextMsg = Message.obtain();
                nextMsg.what = TICK_WHAT;
                nextMsg.arg1 = seq + 1;
                ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                String nextSeqText = ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + nextMsg.arg1;
                ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                String totalText = ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + MMKV.defaultMMKV().decodeLong(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                ByteStringDecoder.decode(new byte[]{}, new byte[]{});

                // 会话超过 10 分钟则上报
                if (shouldUploadLive()) {
                    ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    triggerReport();
                }
                ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                ByteStringDecoder.decode(new byte[]{}, new byte[]{});

                // Re-posting is unconditional and no code removes these messages, so ticks keep
                // going for the life of the process.
                handler.sendMessageDelayed(nextMsg, 30 * 1000); // 30 * 1000
            }
        }
    };
    static boolean shouldUploadLive() {

        return isLiveDurationExceeded();
    }

    static void triggerReport() {

        reportLiveSession();
    }

    /**
     * Each call starts an independent tick chain with arg1 1, so the first tick of every chain
     * takes the baseline branch.
     */
    public static void start() {
        Message msg = Message.obtain();
        msg.what = TICK_WHAT;
        msg.arg1 = 1;
        // 5 秒后开始第一次计时
        handler.sendMessageDelayed(msg, 5 * 1000);
    }
}
