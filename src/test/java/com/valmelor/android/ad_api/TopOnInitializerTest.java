package com.valmelor.android.ad_api;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** J21: TopOn credentials are replaced only as a pair (key first, then id). */
public class TopOnInitializerTest {

    @Test
    public void credentialsChangeOnlyWhenBothAreGiven() {
        TopOnInitializer.setAppCredentials("key-1", "id-1");
        TopOnInitializer.setAppCredentials("key-2", "");
        TopOnInitializer.setAppCredentials(null, "id-2");
        assertEquals("id-1", TopOnInitializer.toponAppId);
        assertEquals("key-1", TopOnInitializer.toponAppKey);
    }
}
