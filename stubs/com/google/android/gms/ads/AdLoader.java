/*
 * Stand-in for the Google Mobile Ads SDK, which cannot be had here. There is no ad network here,
 * so every load ends in its failure callback (no fill: error code 3, "No fill."), delivered
 * asynchronously on the main looper like a network answer. Nothing fakes or shows an ad.
 * Written from the app's calls, not from the vendor's source.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

/** Loads native ads. With no network only its AdListener's failure is ever called. */
public class AdLoader {

    private final AdListener adListener;

    private AdLoader(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (adListener == null) {
            return;
        }
        new Handler(Looper.getMainLooper())
                .post(() -> adListener.onAdFailedToLoad(new LoadAdError(3, "No fill.")));
    }

    public static class Builder {

        private AdListener adListener;

        /** No network is asked, so the ad unit id is not kept. */
        public Builder(Context context, String adUnitId) {
        }

        /** No native ad ever loads, so the listener is never called and not kept. */
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adListener);
        }
    }
}
