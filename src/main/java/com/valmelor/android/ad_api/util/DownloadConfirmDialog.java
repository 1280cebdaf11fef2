/*
 * The dismiss listener set in the constructor turns every close into a cancel. The confirm button
 * answers true before it dismisses, so the answered flag makes the dismiss that follows do
 * nothing. The layout is built in code, with a WebView taking the spare height above the two
 * buttons.
 */
package com.valmelor.android.ad_api.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.anythink.network.gdt.GDTDownloadFirmInfo;

/**
 * Asks before an ad's app is downloaded: shows the app's info page, and answers the SDK with the
 * user's choice; closing the dialog any other way cancels.
 */
public class DownloadConfirmDialog extends Dialog {
    private final String appInfoUrl;
    private final GDTDownloadFirmInfo.ConfirmCallBack callBack;
    /**
     * Set by the first answer, so the callback gets exactly one of onConfirm or onCancel.
     */
    private boolean answered;

    public DownloadConfirmDialog(Context context, String appInfoUrl, GDTDownloadFirmInfo.ConfirmCallBack callBack) {
        super(context);
        this.appInfoUrl = appInfoUrl;
        this.callBack = callBack;
        setOnDismissListener(dialog -> answer(false));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        WebView webView = new WebView(getContext());
        webView.loadUrl(appInfoUrl);
        Button confirm = new Button(getContext());
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> {
            // Must run before dismiss(), because dismissing first would fire the listener and send
            // a cancel.
            answer(true);
            dismiss();
        });
        Button cancel = new Button(getContext());
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> dismiss());
        layout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        layout.addView(confirm);
        layout.addView(cancel);
        setContentView(layout);
    }

    private void answer(boolean confirmed) {
        // With a null callback every answer does nothing, and answered is never set.
        if (answered || callBack == null) {
            return;
        }
        answered = true;
        if (confirmed) {
            callBack.onConfirm();
        } else {
            callBack.onCancel();
        }
    }
}
