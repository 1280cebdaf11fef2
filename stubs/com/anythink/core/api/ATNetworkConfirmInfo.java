// Stand-in for the AnyThink ad SDK's base of a network's download-confirm info (see ATSDK).
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
