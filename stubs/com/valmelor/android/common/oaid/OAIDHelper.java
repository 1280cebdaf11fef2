/*
 * Stand-in for the app's OAID helper over the phone vendors' identifier service (MSA SDK), which this
 * host does not have: the service finds no OAID, so getOAID returns the empty string and nothing is
 * stored.
 */
package com.valmelor.android.common.oaid;

import android.content.Context;

public class OAIDHelper {
    public String getOAID(Context context) {
        return "";
    }
}
