// Stand-in for the AnyThink ad SDK's GDT download-confirm info (see ATSDK): the app-info page to
// show and the callback that takes the user's answer.
package com.anythink.network.gdt;

import com.anythink.core.api.ATNetworkConfirmInfo;

public class GDTDownloadFirmInfo extends ATNetworkConfirmInfo {
    public interface ConfirmCallBack {
        void onConfirm();

        void onCancel();
    }

    public String appInfoUrl;
    public ConfirmCallBack confirmCallBack;
}
