package com.valmelor.android.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J21: the ad config keeps what a partial config leaves out. */
@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

    @Test
    public void adConfigOverridesOnlyWhatItIsGivenAndKeepsATimeoutOfZero() {
        new AdConfig("app-1", "secret-1", "", "", "name", "key-1", "", "", "", true);
        AdConfig partial = new AdConfig(null, "secret-2", null, "", "", "", "gdt-2", "", "", false);
        assertEquals("app-1", AdConfig.appId);
        assertEquals("secret-2", AdConfig.appSecret);
        assertEquals("key-1", AdConfig.adKey);
        assertEquals("gdt-2", AdConfig.secondaryKey);
        assertFalse(AdConfig.debug);

        partial.setTimeout(3000L);
        partial.setTimeout(0L);
        assertEquals(3000L, AdConfig.timeout);
        partial.setOaid("");
        assertEquals("", AdConfig.oaid);
    }
}
