/*
 * Stand-in for the Google Mobile Ads SDK, which cannot be had here. There is no ad network here,
 * so every load ends in its failure callback (no fill: error code 3, "No fill."), delivered
 * asynchronously on the main looper like a network answer. Nothing fakes or shows an ad.
 * Written from the app's calls, not from the vendor's source.
 */
package com.google.android.gms.ads;

/** Events of a shown full-screen ad. No ad is ever shown here, so nothing calls it. */
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }
}
