/*
 * Shows the videos of one folder. It picks the folder from MainActivity.folderList by the
 * "position" extra and loads its videos into the shared currentFolderVideos. It then lists them
 * through a VideoAdapter in folder mode, so taps play from that same list.
 */
package com.video.videoPlayer.UI

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.video.videoPlayer.Adapters.VideoAdapter
import com.video.videoPlayer.R
import com.video.videoPlayer.Utils.Video
import com.video.videoPlayer.Utils.getFolderVideos

/**
 * Lists the videos of the folder at the "position" extra of MainActivity.folderList.
 */
class FoldersActivity : AppCompatActivity() {

    companion object {
        /**
         * VideoPlayerActivity copies this list for the "FolderActivity" source, so it must hold
         * exactly the videos the adapter here shows.
         */
        var currentFolderVideos: ArrayList<Video> = ArrayList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sharedPreferences = getSharedPreferences("Themes", MODE_PRIVATE)
        MainActivity.themeIndex = sharedPreferences.getInt("themeIndex", 0)
        setTheme(MainActivity.themesList[MainActivity.themeIndex])
        setContentView(R.layout.activity_folders)

        // A missing extra falls back to index 0, the first folder.
        val folder = MainActivity.folderList[intent.getIntExtra("position", 0)]
        title = folder.folderName
        currentFolderVideos = getFolderVideos(this, folder.id)

        val recyclerView = findViewById<RecyclerView>(R.id.videoRVFA)
        recyclerView.setHasFixedSize(true)
        // Keeps up to 10 off-screen rows bound, so scrolling back does not rebind them.
        recyclerView.setItemViewCacheSize(10)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = VideoAdapter(this, currentFolderVideos, isFolder = true, this)
        findViewById<TextView>(R.id.totalVideosFA).text = "Total Videos: ${currentFolderVideos.size}"
    }
}
