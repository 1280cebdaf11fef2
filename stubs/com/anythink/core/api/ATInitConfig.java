// Stand-in for the AnyThink ad SDK's per-network init config (see ATSDK).
package com.anythink.core.api;

public interface ATInitConfig {
}
