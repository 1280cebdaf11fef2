package com.valmelor.android.ad_api.core;

/**
 * One ad request's session: the id that ties its reports together, and whether a load is running.
 */
public class AdSession {
    public String sessionId;
    public boolean isLoading;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void clear() {
        sessionId = null;
        isLoading = false;
    }

    @Override
    public String toString() {
        return "AdSession{sessionId=" + sessionId + ", isLoading=" + isLoading + "}";
    }
}
