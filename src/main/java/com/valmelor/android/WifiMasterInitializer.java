/*
 * Initializer step that calls ReceiverStarter.registerReceivers with the given Application, then
 * makes two ByteStringDecoder.decode calls on empty byte arrays and ignores their results.
 */
package com.valmelor.android;

import android.app.Application;

import com.valmelor.android.base_api_keep.ByteStringDecoder;
import com.valmelor.android.contract.Initializer;
import com.valmelor.android.wifimaster.receiver.ReceiverStarter;

public class WifiMasterInitializer implements Initializer {

    private static final String TAG = "";

    @Override
    public void init(Application app, Initializer initializer) {
        ReceiverStarter.registerReceivers(app);
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
