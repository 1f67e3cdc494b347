/*
 * Plays the address entered on the Play Online tab in a VideoView after applying the saved theme,
 * and shows the address itself as the title.
 */
package com.video.videoPlayer.UI

import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.video.videoPlayer.Fragments.PlayOnlineFragment
import com.video.videoPlayer.R

/**
 * Plays the link entered on the Play Online tab (PlayOnlineFragment.linkToPlay).
 */
class UrlVideoPlayerActivity : AppCompatActivity() {

    private lateinit var videoView: VideoView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sharedPreferences = getSharedPreferences("Themes", MODE_PRIVATE)
        MainActivity.themeIndex = sharedPreferences.getInt("themeIndex", 0)
        setTheme(MainActivity.themesList[MainActivity.themeIndex])
        setContentView(R.layout.activity_url_player)

        findViewById<TextView>(R.id.videoTitle).text = PlayOnlineFragment.linkToPlay
        videoView = findViewById(R.id.playerView)
        // The address is passed as it is; start() right after asks the VideoView to play once it
        // has prepared the stream.
        videoView.setVideoURI(Uri.parse(PlayOnlineFragment.linkToPlay))
        videoView.start()
    }
}
