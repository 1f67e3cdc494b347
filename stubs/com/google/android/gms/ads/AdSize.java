/*
 * Stand-in for the Google Mobile Ads SDK, which cannot be had here. There is no ad network here,
 * so every load ends in its failure callback (no fill: error code 3, "No fill."), delivered
 * asynchronously on the main looper like a network answer. Nothing fakes or shows an ad.
 * Written from the app's calls, not from the vendor's source.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** The size of a banner, in dp. */
public final class AdSize {

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * An anchored adaptive banner spans the given width. With no network to ask for a height, the
     * stand-in gives the standard banner height of 50 dp.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }

    public int getWidth() {
        return width;
    }
}
