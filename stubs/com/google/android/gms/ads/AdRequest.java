/*
 * Stand-in for the ad service's load request. Ads are a service and are not rebuilt here: see
 * the README.
 */
package com.google.android.gms.ads;

public class AdRequest
{
    public static class Builder
    {
        public AdRequest build()
        {
            return new AdRequest();
        }
    }
}
