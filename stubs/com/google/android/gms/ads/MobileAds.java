/*
 * Stand-in for the ad service's set-up, with its one member as the app calls it. Ads are a
 * service and are not rebuilt here: see the README.
 */
package com.google.android.gms.ads;

public class MobileAds
{
    /**
     * Takes the request settings; the stand-in has no ad server for them to configure.
     */
    public static void setRequestConfiguration(RequestConfiguration settings)
    {
    }
}
