/*
 * Stand-in for the StartApp ad SDK's AdEventListener (an ad service, not rebuilt here): told
 * whether an ad was loaded.
 */
package com.startapp.sdk.adsbase.adlisteners;

import com.startapp.sdk.adsbase.Ad;

public interface AdEventListener {

    void onReceiveAd(Ad ad);

    void onFailedToReceiveAd(Ad ad);
}
