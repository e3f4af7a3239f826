/*
 * Stand-in for the ad service's load error. Ads are a service and are not rebuilt here: see the
 * README.
 */
package com.google.android.gms.ads;

public class LoadAdError
{
    private final int code;
    private final String message;

    public LoadAdError(int code, String message)
    {
        this.code = code;
        this.message = message;
    }

    public String getDomain()
    {
        return "com.google.android.gms.ads";
    }

    public int getCode()
    {
        return code;
    }

    public String getMessage()
    {
        return message;
    }
}
