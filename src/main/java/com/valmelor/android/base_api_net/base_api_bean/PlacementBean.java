package com.valmelor.android.base_api_net.base_api_bean;

/**
 * One ad placement of the loaded ad configuration: the SDK placement id and its ad type.
 */
public class PlacementBean {
    private String placementId;
    private String adType;

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }
}
