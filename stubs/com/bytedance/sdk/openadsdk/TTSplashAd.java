// Stand-in for the Pangle ad SDK's loaded splash ad (see TTAdNative): its view shows the code id it
// was loaded for and a skip button; once on screen it reports show, then time-over after
// SHOW_MILLIS unless skipped (skip) or taken off screen first; a tap reports a click.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TTSplashAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    public static final long SHOW_MILLIS = 5000;
    private final LinearLayout view;
    private AdInteractionListener listener;

    TTSplashAd(Context context, String codeId) {
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(context);
        text.setText(codeId);
        Button skip = new Button(context);
        skip.setText("Skip");
        view.addView(text);
        view.addView(skip);
        Runnable timeOver = () -> { if (listener != null) listener.onAdTimeOver(); };
        view.setOnClickListener(v -> { if (listener != null) listener.onAdClicked(v, 0); });
        skip.setOnClickListener(v -> {
            view.removeCallbacks(timeOver);
            if (listener != null) listener.onAdSkip();
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.onAdShow(v, 0);
                v.postDelayed(timeOver, SHOW_MILLIS);
            }

            @Override public void onViewDetachedFromWindow(View v) {
                v.removeCallbacks(timeOver);
            }
        });
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        return view;
    }
}
