/*
 * With only the app context set, PrefsHelper shows the agreement, reads an unset string as "" and
 * an unset boolean as the given default. After markAgreementAccepted, both this object and a later
 * getInstance() result stop showing it.
 */
package com.valmelor.android.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Prefs defaults: the agreement shows until accepted once; unset values read as their defaults. */
@RunWith(RobolectricTestRunner.class)
public class PrefsHelperTest {

    @Before
    public void setUp() {
        // The context is set before PrefsHelper.getInstance is first called.
        AppContextHolder.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void agreementShowsUntilAcceptedAndUnsetValuesReadAsDefaults() {
        PrefsHelper prefs = PrefsHelper.getInstance();
        assertTrue(prefs.shouldShowAgreement());
        assertEquals("", prefs.getString("sp_androidid"));
        assertFalse(prefs.getBoolean("read_phone_status_success", false));

        prefs.markAgreementAccepted();
        assertFalse(prefs.shouldShowAgreement());
        // A second getInstance call must also see the acceptance, not just the object that
        // recorded it.
        assertFalse(PrefsHelper.getInstance().shouldShowAgreement());
    }
}
