/*
 * Stand-in for the ad service's banner: a plain view that sits in its container and, once
 * loaded, shows as a grey bar of its size. Ads are a service and are not rebuilt here: see the
 * README.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Extends View here; the library's AdView is a ViewGroup holding the ad.
 */
public class AdView extends View
{
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context)
    {
        super(context);
    }

    public void setAdUnitId(String adUnitId)
    {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize)
    {
        this.adSize = adSize;
    }

    /**
     * Answers later on the main thread, as a network would: with a unit id and a size, the
     * banner takes that size.
     */
    public void loadAd(AdRequest request)
    {
        new Handler(Looper.getMainLooper()).post(() ->
        {
            if (adUnitId != null && !adUnitId.isEmpty() && adSize != null)
            {
                float density = getResources().getDisplayMetrics().density;
                setMinimumWidth((int) (adSize.width * density));
                setMinimumHeight((int) (adSize.height * density));
                setBackgroundColor(0xFFBDBDBD);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    // Nothing runs between loads, so there is nothing to pause, resume or free.
    public void pause()
    {
    }

    public void resume()
    {
    }

    public void destroy()
    {
    }
}
