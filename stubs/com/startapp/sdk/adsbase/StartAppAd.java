/*
 * Stand-in for the StartApp ad SDK's StartAppAd (an ad service, not rebuilt here). There is no ad
 * network behind it: a load with a listener answers onFailedToReceiveAd, and a show answers
 * adNotDisplayed.
 */
package com.startapp.sdk.adsbase;

import android.content.Context;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class StartAppAd {

    private final Ad ad = new Ad();

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public void loadAd() {
    }

    public void loadAd(AdEventListener listener) {
        listener.onFailedToReceiveAd(ad);
    }

    public void showAd(AdDisplayListener listener) {
        listener.adNotDisplayed(ad);
    }
}
