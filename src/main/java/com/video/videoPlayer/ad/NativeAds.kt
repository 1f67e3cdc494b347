/*
 * Loads one native ad per call and shows it in a frame the caller supplies. The loader, built with
 * native_ad_id, inflates the caller's layout when an ad arrives, fills it through
 * populateNativeAdView, replaces the frame's content and shows the container. A failed load only
 * logs and hides the container. Nothing is requested until loadAd runs at the end.
 */
package com.video.videoPlayer.ad

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.video.videoPlayer.R

/**
 * Loads a native ad into [layout] (a layout whose root is a NativeAdView) inside [adFrame] and
 * shows [adContainer]; when no ad loads, [adContainer] is hidden.
 */
fun loadAdmobNativeAd(activity: Activity, adContainer: ViewGroup, adFrame: FrameLayout, layout: Int) {
    val adLoader = AdLoader.Builder(activity, activity.getString(R.string.native_ad_id))
        .forNativeAd { nativeAd ->
            val adView = activity.layoutInflater.inflate(layout, adFrame, false) as NativeAdView
            // The view is filled before it is attached, so it never shows empty.
            populateNativeAdView(nativeAd, adView)
            // Removes any earlier ad view, so the frame holds only the newest one.
            adFrame.removeAllViews()
            adFrame.addView(adView)
            adContainer.visibility = View.VISIBLE
        }
        .withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                Log.d("NativeAds", "Native ad not loaded: ${error.code} ${error.message}")
                // Only the container is hidden; the frame's children stay as they were.
                adContainer.visibility = View.GONE
            }
        })
        .build()
    adLoader.loadAd(AdRequest.Builder().build())
}

private fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
    // The layout must contain these four ids with these view types; a view of another type fails
    // the cast.
    val headline: TextView = adView.findViewById(R.id.ad_headline)
    val body: TextView = adView.findViewById(R.id.ad_body)
    val callToAction: Button = adView.findViewById(R.id.ad_call_to_action)
    val icon: ImageView = adView.findViewById(R.id.ad_app_icon)

    headline.text = nativeAd.headline
    body.text = nativeAd.body
    callToAction.text = nativeAd.callToAction
    // An ad without an icon gives a null drawable, which clears the image.
    icon.setImageDrawable(nativeAd.icon?.drawable)

    // The asset views are registered before setNativeAd so that the SDK ties this ad to them.
    adView.setHeadlineView(headline)
    adView.setBodyView(body)
    adView.setCallToActionView(callToAction)
    adView.setIconView(icon)
    adView.setNativeAd(nativeAd)
}
