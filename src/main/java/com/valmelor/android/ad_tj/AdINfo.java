/*
 * Holds ad metadata as plain strings, each null until its setter is called, with no validation.
 * ADTJ converts an instance to JSON with JsonUtils.toJson and sends it as the "info" field of an
 * ad event, so these fields shape that payload.
 */
package com.valmelor.android.ad_tj;

public class AdINfo {

    private String type;
    private String placement;
    private String code;
    private String message;
    private String adSourceId;
    private String networkPlacementId;
    private String mNetworkFirmId;


    public String getAdSourceId() {
        return adSourceId;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getNetworkPlacementId() {
        return networkPlacementId;
    }

    public String getPlacement() {
        return placement;
    }

    public String getType() {
        return type;
    }

    public String getmNetworkFirmId() {
        return mNetworkFirmId;
    }

    public void setAdSourceId(String adSourceId) {
        this.adSourceId = adSourceId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNetworkPlacementId(String networkPlacementId) {
        this.networkPlacementId = networkPlacementId;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setmNetworkFirmId(String mNetworkFirmId) {
        this.mNetworkFirmId = mNetworkFirmId;
    }

    /**
     * Joins the fields directly, printing unset ones as null. Example: only type "banner" set
     * gives banner', placement='null', code='null', … ending in mNetworkFirmId='null'}.
     */
    @Override
    public String toString() {
        return "" +
                type + '\'' +
                ", placement='" + placement + '\'' +
                ", code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", adSourceId='" + adSourceId + '\'' +
                ", networkPlacementId='" + networkPlacementId + '\'' +
                ", mNetworkFirmId='" + mNetworkFirmId + '\'' +
                '}';
    }
}
