/*
 * Stand-in for the Google Mobile Ads SDK, which cannot be had here. There is no ad network here,
 * so every load ends in its failure callback (no fill: error code 3, "No fill."), delivered
 * asynchronously on the main looper like a network answer. Nothing fakes or shows an ad.
 * Written from the app's calls, not from the vendor's source.
 */
package com.google.android.gms.ads;

/** A request for an ad. The app builds it with no options. */
public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
