/*
 * Builds the account service through Robolectric, which runs onCreate, and checks that
 * onStartCommand asks for a sticky restart. It also checks that onBind hands out the account
 * authenticator's binder, the same object on every call and the same one getAccountAuthenticator()
 * exposes.
 */
package com.service.android.rv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Service;
import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The account service is sticky and binds to its account authenticator. */
@RunWith(RobolectricTestRunner.class)
public class ZqAccountBaseServiceTest {

    @Test
    public void startsStickyAndBindsToOneAccountAuthenticator() throws Exception {
        ZqAccountBaseService service = Robolectric.buildService(ZqAccountBaseService.class).create().get();

        // A null intent with start id 1 is what the system passes on a sticky restart, so the
        // result must hold even for that input.
        assertEquals(Service.START_STICKY, service.onStartCommand(null, 0, 1));
        IBinder binder = service.onBind(null);
        assertEquals("android.accounts.IAccountAuthenticator", binder.getInterfaceDescriptor());
        // Two binds giving the same object show the binder is kept, not made again on each bind.
        assertSame(binder, service.onBind(null));
        assertSame(binder, service.getAccountAuthenticator().getIBinder());
    }
}
