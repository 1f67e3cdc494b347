/*
 * Initialises app-wide ad state at process start. It preloads the interstitial into the shared
 * InterAdmobClass instance and creates an AppOpen helper with the application. It also defines a
 * service connection that stores or clears the MusicService instance as the service connects and
 * disconnects.
 */
package com.video.videoPlayer

import android.app.Application
import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

import com.video.videoPlayer.Utils.Audioutils.playback.MusicService
import com.video.videoPlayer.ad.AppOpen
import com.video.videoPlayer.ad.InterAdmobClass

class MyApplication : Application() {
    private var mMusicService: MusicService? = null

    // Code to manage Service lifecycle.
    private val mConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(
            componentName: ComponentName,
            iBinder: IBinder
        ) {
            // The cast to LocalBinder only works when the service runs in the same process.
            mMusicService = (iBinder as MusicService.LocalBinder)
                .instance
        }

        override fun onServiceDisconnected(componentName:

        ComponentName) {
            mMusicService = null
        }
    }

    override fun onCreate() {
        super.onCreate()


        // Preloading here lets later showInterstitial calls find an ad already requested.
        InterAdmobClass.getInstance()
            .loadInterstitialAd(this, getString(R.string.intertical_ad_unit_id))


        AppOpen(this)
    }
}
