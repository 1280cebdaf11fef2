// Stand-in for the AnyThink ad SDK's extra info on a splash dismiss (see ATSplashAd).
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
