// Stand-in for the AnyThink ad SDK's network config (see ATSDK): holds the init configs it is given.
package com.anythink.core.api;

import java.util.ArrayList;
import java.util.List;

public class ATNetworkConfig {
    public final List<ATInitConfig> initConfigs;

    private ATNetworkConfig(List<ATInitConfig> initConfigs) {
        this.initConfigs = initConfigs;
    }

    public static class Builder {
        private final List<ATInitConfig> initConfigs = new ArrayList<>();

        public Builder withInitConfigList(List<ATInitConfig> configs) {
            initConfigs.addAll(configs);
            return this;
        }

        public ATNetworkConfig build() {
            return new ATNetworkConfig(initConfigs);
        }
    }
}
