/*
 * Stand-in for the StartApp ad SDK's Ad (an ad service, not rebuilt here): the ad that the
 * listeners are told about; this stand-in never has one to show.
 */
package com.startapp.sdk.adsbase;

public class Ad {
}
