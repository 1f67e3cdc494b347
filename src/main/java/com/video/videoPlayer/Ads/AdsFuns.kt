/*
 * Holds Context and Activity extension helpers for ads and connectivity. One loads an anchored
 * banner into a given frame. Another shows the shared interstitial. The third reports whether the
 * active network is Wi-Fi, cellular or Ethernet.
 */
package com.video.videoPlayer.Ads

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.DisplayMetrics
import android.widget.FrameLayout

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.video.videoPlayer.ad.InterAdmobClass

fun Context.showBanner(frameView: FrameLayout,bannerId:String){
    val display: DisplayMetrics = this.resources.displayMetrics
    val adWidthPixels = display.widthPixels
    // Converts pixels to dp for the ad size API. For example, 1080 px at density 2.75 gives 392
    // dp.
    val adWidth = (adWidthPixels / display.density).toInt()
    val ad = AdView(this)
    ad.adUnitId = bannerId
    frameView.addView(ad)
    val request = AdRequest.Builder().build()
    val adSize =
        AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    // Keeps the computed adaptive width but forces the height to 50 dp instead of the adaptive
    // height.
    ad.setAdSize(AdSize(adSize.width, 50))
    ad.loadAd(request)
}

fun Activity.showInterstitial() {
    // The completion callback is empty, so nothing runs after the ad closes or fails.
    InterAdmobClass.getInstance().showInterstitialAd(this) {
    }
}

fun Context.isInternetOn(): Boolean {
    var result = false
    // Android M and later inspect the active network's capabilities; older versions fall back to
    // the deprecated NetworkInfo state.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or no capabilities for it, returns false immediately.
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false

        result = when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            // Any other transport type falls through to false.
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    } else {
        val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        if (networkInfo != null) {
            // A connection that is still being set up already counts as online here.
            result = when (networkInfo.isConnectedOrConnecting) {
                true -> true
                else -> false
            }
        }
    }
    return result
}
