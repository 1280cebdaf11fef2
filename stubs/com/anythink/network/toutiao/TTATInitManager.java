// Stand-in for the AnyThink ad SDK's Pangle (toutiao) network manager (see ATSDK): keeps the
// direct-download setting.
package com.anythink.network.toutiao;

public class TTATInitManager {
    private static final TTATInitManager instance = new TTATInitManager();
    public boolean openDirectDownload;

    public static TTATInitManager getInstance() {
        return instance;
    }

    public void setIsOpenDirectDownload(boolean openDirectDownload) {
        this.openDirectDownload = openDirectDownload;
    }
}
