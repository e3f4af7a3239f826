/*
 * Stand-in for the ad service's request settings. Ads are a service and are not rebuilt here:
 * see the README.
 */
package com.google.android.gms.ads;

public class RequestConfiguration
{
    public static class Builder
    {
        public RequestConfiguration build()
        {
            return new RequestConfiguration();
        }
    }
}
