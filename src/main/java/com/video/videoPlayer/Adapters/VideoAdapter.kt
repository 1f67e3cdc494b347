/*
 * Shows a list of Video rows as cards with title, folder, duration and a Glide thumbnail, and
 * turns a tap into playback. A tap records the video in the recent-videos Room database on a
 * background coroutine, then opens VideoPlayerActivity. The row index goes through the shared
 * VideoPlayerActivity.position, and the "class" extra names the list it belongs to. The player
 * indexes that named list, so the list this adapter shows and the shared list it names must hold
 * the same videos in the same order. updateList swaps in a search result.
 */
package com.video.videoPlayer.Adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import com.video.videoPlayer.Database.RecentDataBase
import com.video.videoPlayer.R
import com.video.videoPlayer.UI.MainActivity
import com.video.videoPlayer.UI.VideoPlayerActivity
import com.video.videoPlayer.Utils.RecentVideo
import com.video.videoPlayer.Utils.Video
import com.video.videoPlayer.databinding.VideoViewBinding

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * isFolder makes taps name FoldersActivity's list; otherwise MainActivity.search decides between
 * the searched and the full list.
 */
class VideoAdapter(private val context: Context, private var videoList: ArrayList<Video>, private val isFolder: Boolean = false,
                   private val activity: Activity?) :
    RecyclerView.Adapter<VideoAdapter.MyHolder>() {

    /**
     * Caches the views of one video_view row; the native ad slot is the view field.
     */
    class MyHolder(binding: VideoViewBinding) : RecyclerView.ViewHolder(binding.root) {
        val title: TextView = binding.videoName
        val folder: TextView = binding.folderName
        val duration: TextView = binding.duration
        val image: ShapeableImageView = binding.videoImg
        val root: ConstraintLayout = binding.root
        val view: ConstraintLayout = binding.nativeAdapter

        /**
         * Assigned in onBindViewHolder before the click listener that reads it is set, so it is
         * always initialised when a tap arrives.
         */
        lateinit var dataBase: RecentDataBase
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(VideoViewBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // Set on every bind because holders are recycled and may come back with the slot visible.
        holder.view.visibility = View.GONE // Native ad slot stays hidden

        holder.title.text = videoList[position].title
        holder.folder.text = videoList[position].folderName
        // Duration is stored in milliseconds and shown as e.g. "02:05".
        holder.duration.text = DateUtils.formatElapsedTime(videoList[position].duration / 1000)
        // The placeholder shows while the bitmap loads, and centerCrop fills the square image
        // without stretching it.
        Glide.with(context)
            .asBitmap()
            .load(videoList[position].artUri)
            .apply(RequestOptions().placeholder(R.drawable.icon_video_square).centerCrop())
            .into(holder.image)

        // Fetched on every bind so the tap handler below has a database to write the recent entry
        // to.
        holder.dataBase = RecentDataBase.getDatabase(context)

        holder.root.setOnClickListener {
            // The video is read from videoList when the tap happens, using the position of this
            // bind.
            val video = videoList[position]
            // Stored as a recent video with its MediaStore id (refreshId), the table trimmed to the
            // newest 20 rows; the player is started without waiting for it.
            GlobalScope.launch {
                val dao = holder.dataBase.RecentVideoSongsDAODao()
                dao.insertRecentSong(RecentVideo(0, video.id, video.title, video.duration, video.folderName,
                    video.size, video.path, video.artUri))
                dao.deleteRecentLastSong()
            }
            // The "class" names the list the position belongs to.
            when {
                // isFolder is tested first, so a folder's list is never sent as "SearchedVideos",
                // even while MainActivity.search is true.
                isFolder -> sendIntent(pos = position, ref = "FolderActivity")
                MainActivity.search -> sendIntent(pos = position, ref = "SearchedVideos")
                else -> sendIntent(pos = position, ref = "AllVideos")
            }
        }
    }

    override fun getItemCount(): Int {
        return videoList.size
    }

    /**
     * The position travels in the player's companion field, not in the intent; only the list name
     * goes in the "class" extra.
     */
    private fun sendIntent(pos: Int, ref: String) {
        VideoPlayerActivity.position = pos

        ContextCompat.startActivity(context, Intent(context, VideoPlayerActivity::class.java)
            .putExtra("class", ref), null)
    }

    //SEARH VIEW
    @SuppressLint("NotifyDataSetChanged")
    fun updateList(searchList: ArrayList<Video>) {
        // A new list is made instead of clearing the old one, because the old one may be a shared
        // list such as MainActivity.videoList or FoldersActivity.currentFolderVideos, which would
        // otherwise be emptied too.
        videoList = arrayListOf()
        videoList.addAll(searchList)
        // Every row is rebound, because no diff between the old and new lists is computed.
        notifyDataSetChanged()
    }
}
