package com.video.videoPlayer.UI

import android.os.Bundle
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.video.videoPlayer.R
import com.video.videoPlayer.Utils.Video

/**
 * Plays the video at position of the list named by the "class" extra.
 */
class VideoPlayerActivity : AppCompatActivity() {

    companion object {
        /** -1 until a video has been played. */
        var position: Int = -1
        /** A copy of the list the current video came from; "NowPlaying" plays from it again. */
        var playerList: ArrayList<Video> = ArrayList()
    }

    private lateinit var videoView: VideoView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sharedPreferences = getSharedPreferences("Themes", MODE_PRIVATE)
        MainActivity.themeIndex = sharedPreferences.getInt("themeIndex", 0)
        setTheme(MainActivity.themesList[MainActivity.themeIndex])
        setContentView(R.layout.activity_player)

        when (intent.getStringExtra("class")) {
            "AllVideos" -> playerList = ArrayList(MainActivity.videoList)
            "FolderActivity" -> playerList = ArrayList(FoldersActivity.currentFolderVideos)
            "SearchedVideos" -> playerList = ArrayList(MainActivity.searchList)
            "recent" -> playerList = ArrayList(MainActivity.recentList)
            // "NowPlaying" keeps the list and position of the last video.
        }

        findViewById<TextView>(R.id.videoTitle).text = playerList[position].title
        videoView = findViewById(R.id.playerView)
        videoView.setVideoPath(playerList[position].path)
        videoView.start()
    }
}
