// Stand-in for the AnyThink ad SDK's GDT network init config (see ATSDK): keeps the app id given.
package com.anythink.network.gdt;

import com.anythink.core.api.ATInitConfig;

public class GDTATInitConfig implements ATInitConfig {
    public final String appId;

    public GDTATInitConfig(String appId) {
        this.appId = appId;
    }
}
