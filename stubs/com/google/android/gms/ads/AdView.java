/*
 * Stand-in for the Google Mobile Ads SDK, which cannot be had here. There is no ad network here,
 * so every load ends in its failure callback (no fill: error code 3, "No fill."), delivered
 * asynchronously on the main looper like a network answer. Nothing fakes or shows an ad.
 * Written from the app's calls, not from the vendor's source.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A banner slot. With no network it never receives an ad, so it stays an empty frame; the app
 * sets no listener on it, so there is nobody to tell of the failed load.
 */
public class AdView extends FrameLayout {

    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest request) {
        // No network: no ad arrives and the frame stays empty.
    }
}
