/*
 * Stand-in for the ad service's error when a loaded ad fails to show. Ads are a service and are
 * not rebuilt here: see the README.
 */
package com.google.android.gms.ads;

/**
 * Unlike the library's AdError, this one has no code or message.
 */
public class AdError
{
}
