package com.video.videoPlayer.ad

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Keeps at most one loaded interstitial for the whole process. Once shown and dismissed, the next
 * one is loaded with the same ad unit id.
 */
class InterAdmobClass private constructor() {

    private var interstitialAd: InterstitialAd? = null
    private lateinit var appContext: Context
    private lateinit var adUnitId: String

    fun loadInterstitialAd(context: Context, adUnitId: String) {
        appContext = context.applicationContext
        this.adUnitId = adUnitId
        InterstitialAd.load(
            context,
            adUnitId,
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    Log.d(TAG, "Interstitial not loaded: ${error.code} ${error.message}")
                    interstitialAd = null
                }
            })
    }

    /**
     * Shows the loaded interstitial and runs onDone when it is dismissed; without a loaded one,
     * onDone runs at once.
     */
    fun showInterstitialAd(activity: Activity, onDone: () -> Unit) {
        val ad = interstitialAd
        if (ad == null) {
            onDone()
            return
        }
        // An ad is shown only once, so it is let go before showing.
        interstitialAd = null
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                onDone()
                loadInterstitialAd(appContext, adUnitId)
            }
        })
        ad.show(activity)
    }

    companion object {
        private const val TAG = "InterAdmobClass"
        private val singleton = InterAdmobClass()

        @JvmStatic
        fun getInstance(): InterAdmobClass {
            return singleton
        }
    }
}
