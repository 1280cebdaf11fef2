// Stand-in for the AnyThink ad SDK's info on a filled ad (see ATSDK): it carries only the placement
// id that the app loaded the ad with, and an id for each show.
package com.anythink.core.api;

import java.util.UUID;

public class ATAdInfo {
    private final String placementId;
    private final String showId = UUID.randomUUID().toString();

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public String getTopOnPlacementId() {
        return placementId;
    }

    public String getShowId() {
        return showId;
    }
}
