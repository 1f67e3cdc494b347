/*
 * Exercises the app's interstitial, native and banner ad code under Robolectric, where no ad
 * request ever fills. Each test starts with the InterAdmobClass singleton's private interstitial
 * field cleared by reflection. It also grants the audio read permissions and binds a real
 * MusicService, so screens that read storage or bind the service can start. Tests either call the
 * wrapper directly or drive a screen and inspect what the wrapper did to its views.
 */
package com.video.videoPlayer

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.video.videoPlayer.AudioUI.activities.FileListActivity
import com.video.videoPlayer.AudioUI.activities.IndexActivity
import com.video.videoPlayer.Utils.Audioutils.playback.MusicService
import com.video.videoPlayer.ad.InterAdmobClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's ad code over the stand-in SDK, which never fills. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The private field is opened once per test instance. A non-null InterstitialAd here makes the
     * wrapper act as if an ad is loaded, and null makes it act as if none is.
     */
    private val adField = InterAdmobClass::class.java.getDeclaredField("interstitialAd").apply { isAccessible = true }

    @Before
    fun setUp() {
        TestMedia.install()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_AUDIO)
        // The singleton outlives a single test, so its ad is reset before each one; otherwise an
        // ad assigned in one test would still be seen by the next.
        adField.set(InterAdmobClass.getInstance(), null)
        // The screens bind the playback service; Robolectric hands them the real one's binder.
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MusicService::class.java), service.onBind(Intent(app, MusicService::class.java)))
    }

    /**
     * Runs every task queued on the main looper, including any callbacks the ad code posts after a
     * load attempt.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun noFillInterstitialStillRunsItsCallback() {
        // The load is attempted with the real unit id, and with no fill the interstitial field
        // stays null.
        InterAdmobClass.getInstance().loadInterstitialAd(app, app.getString(R.string.intertical_ad_unit_id))
        idle()
        var done = false
        // The assertion follows right after the show call with no idling, so the callback must run
        // synchronously when no ad is loaded.
        InterAdmobClass.getInstance().showInterstitialAd(Robolectric.buildActivity(Activity::class.java).setup().get()) { done = true }
        assertTrue(done)
    }

    @Test
    fun everySecondCountedClickShowsTheInterstitial() {
        // A loaded ad (test side only) makes showInterstitialAd's real call visible: it shows the ad.
        var shown = 0
        // The empty setFullScreenContentCallback makes the wrapper's callback registration a
        // no-op, and show only counts its calls.
        adField.set(InterAdmobClass.getInstance(), object : InterstitialAd() {
            override fun setFullScreenContentCallback(callback: FullScreenContentCallback) {}
            override fun show(activity: Activity) { shown++ }
        })
        val activity = Robolectric.buildActivity(IndexActivity::class.java).setup().get()
        // Worked count: the first counted click leaves shown at 0 and the second raises it to 1,
        // so only every second click shows the ad.
        activity.findViewById<Button>(R.id.btnFolder).performClick()
        assertEquals(0, shown)
        activity.findViewById<Button>(R.id.btnPlaylist).performClick()
        assertEquals(1, shown)
    }

    @Test
    fun nativeAdSlotEndsHiddenWithoutFill() {
        val activity = Robolectric.buildActivity(FileListActivity::class.java).setup().get()
        idle()
        // After the failed native load has been processed, the slot must be GONE rather than left
        // taking up space.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.nativeAdSplash).visibility)
    }

    @Test
    fun bannerAddsAnEmptyAdView() {
        val activity = Robolectric.buildActivity(IndexActivity::class.java).setup().get()
        idle()
        val frame = activity.findViewById<FrameLayout>(R.id.ad_view_container)
        // The container must hold exactly one AdView with the banner unit id, and that AdView has
        // no child views because nothing loaded.
        val ad = frame.getChildAt(0) as AdView
        assertEquals(1, frame.childCount)
        assertEquals(app.getString(R.string.banner_ad_unit_id), ad.adUnitId)
        assertEquals(0, ad.childCount)
    }
}
