/*
 * Lists videos as cards with a thumbnail, title, folder and duration, and offers play, details,
 * share and delete for each row. Tapping a card saves the video into the recent database on a
 * background coroutine and at once opens VideoPlayerActivity, passing the row index through a
 * static field. Deleting uses a system delete request on Android 11 and later. The hosting
 * activity must forward that request's result to onResult, which uses newPosition to find the row.
 * Older devices confirm in a dialog and delete the file directly.
 */
package com.video.videoPlayer.Adapters

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.SpannableStringBuilder
import android.text.format.DateUtils
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.card.MaterialCardView
import com.google.android.material.color.MaterialColors
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.imageview.ShapeableImageView
import com.video.videoPlayer.Database.RecentDataBase
import com.video.videoPlayer.R
import com.video.videoPlayer.UI.FoldersActivity
import com.video.videoPlayer.UI.MainActivity
import com.video.videoPlayer.UI.VideoPlayerActivity
import com.video.videoPlayer.Utils.RecentVideo
import com.video.videoPlayer.Utils.Video
import com.video.videoPlayer.Utils.getAllVideos
import com.video.videoPlayer.databinding.DetailsViewBinding
import com.video.videoPlayer.databinding.VideoViewRecentBinding

import java.io.File

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * isFolder picks the list that updateDeleteUI removes from when the global search flag is off.
 */
class RecentVideoAdapter(private val context: Context, private var videoList: ArrayList<Video>, private var isFolder: Boolean = false) :
    RecyclerView.Adapter<RecentVideoAdapter.MyHolder>() {

    /**
     * The row whose popup menu was opened last; onResult removes it once the asynchronous delete
     * request succeeds.
     */
    private var newPosition = 0
    private lateinit var dialogRF: AlertDialog


    /**
     * Caches the row's views from the binding so each bind does not look them up again.
     */
    class MyHolder(binding: VideoViewRecentBinding) : RecyclerView.ViewHolder(binding.root){
        val title: TextView = binding.videoName
        val folder: TextView = binding.folderName
        val duration: TextView = binding.duration
        val image: ShapeableImageView = binding.videoImg
        val root: MaterialCardView = binding.root
        val btnMore: ImageView = binding.btnMorevidioActivity


        /**
         * Set on every bind, so it is initialised before either click listener can read it.
         */
        lateinit var dataBase: RecentDataBase
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(VideoViewRecentBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.title.text = videoList[position].title
        holder.folder.text = videoList[position].folderName
        // Durations are stored in milliseconds; for example 125000 / 1000 = 125 seconds, which
        // formats as "02:05".
        holder.duration.text = DateUtils.formatElapsedTime(videoList[position].duration / 1000)
        Glide.with(context)
            .asBitmap()
            .load(videoList[position].artUri)
            .apply(RequestOptions().placeholder(R.drawable.icon_video_square).centerCrop())
            .into(holder.image)

        holder.dataBase = RecentDataBase.getDatabase(context)

        holder.itemView.setOnClickListener {

            // The fields are read on the main thread, so the coroutine below only uses these
            // captured values.
            val title = videoList[position].title
            val duration = videoList[position].duration
            val folderName = videoList[position].folderName
            val size = videoList[position].size
            val path = videoList[position].path
            val artUri = videoList[position].artUri
            // The video's MediaStore id, which the delete request needs for its content uri.
            val refreshId = videoList[position].id

            // GlobalScope runs this off the main thread without waiting, so the player can start
            // before the database write ends.
            GlobalScope.launch {
                // recent entries currently stored
                val count = holder.dataBase.RecentVideoSongsDAODao().getVideoRecentSong()

                // With 9 stored entries, inserting gives 10. With 10 or more, deleteRecentLastSong
                // runs first and then the new entry is inserted.
                if (count.size <= 9) {
                    try {
                        // Any insert exception is swallowed, so a failed write never blocks
                        // playback.
                        holder.dataBase.RecentVideoSongsDAODao().insertRecentSong(RecentVideo(0, refreshId, title, duration, folderName, size, path, artUri))
                    } catch (e: Exception) {
                    }
                } else {
                    // The delete and the insert run one after the other inside this one coroutine.
                    GlobalScope.launch {
                        holder.dataBase.RecentVideoSongsDAODao().deleteRecentLastSong()
                        try {
                            holder.dataBase.RecentVideoSongsDAODao().insertRecentSong(RecentVideo(0, refreshId, title, duration, folderName, size, path, artUri))
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            sendIntent(pos = position, ref = "recent")
        }


        holder.btnMore.setOnClickListener {
            // Kept in a field because the Android 11+ delete result comes back later through
            // onResult, not to this listener.
            newPosition = position
            val popupMenu = PopupMenu(context, holder.btnMore)
            // setForceShowIcon only exists from API 29, so older versions show the menu without
            // icons.
            if (Build.VERSION.SDK_INT >= 29) {
                popupMenu.setForceShowIcon(true)
            }
            popupMenu.menuInflater.inflate(R.menu.item_clicked_menu, popupMenu.menu)

            popupMenu.setOnMenuItemClickListener { item ->

                when (item.itemId) {

                    R.id.infoMenuItemBtn -> {
                        val detailsView = LayoutInflater.from(context).inflate(R.layout.details_view, holder.root, false)
                        val binder = DetailsViewBinding.bind(detailsView)
                        val detailsDialog = MaterialAlertDialogBuilder(context)
                            .setView(detailsView)
                            .setCancelable(false)
                            .setPositiveButton("Ok") { dialog, _ ->
                                dialog.dismiss()
                            }.create()
                        // The dialog is shown before getButton is called, because an AlertDialog's
                        // buttons are only created when it is shown.
                        detailsDialog.show()
                        // Each label is bold and its value is plain, which builds text such as
                        // "Name: clip.mp4" under a bold "DETAILS" header.
                        val str = SpannableStringBuilder()
                        str.bold { append("DETAILS\n\nName: ") }
                            .append(videoList[position].title)
                        str.bold { append("\n\nDuration: ") }
                            .append(DateUtils.formatElapsedTime(videoList[position].duration / 1000))
                        str.bold { append("\n\nFile Size: ") }
                            .append(Formatter.formatShortFileSize(context, videoList[position].size.toLong()))
                        str.bold { append("\n\nLocation: ") }
                            .append(videoList[position].path)
                        binder.detailTV.text = str
                        detailsDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                            MaterialColors.getColor(context, R.attr.themeColor, Color.RED)
                        )
                    }

                    R.id.DeleteMenuItemBtn -> {
                        requestDeleteR(position)
                    }

                    R.id.shareMenuItemBtn -> {
                        val shareIntent = Intent()
                        shareIntent.action = Intent.ACTION_SEND
                        shareIntent.type = "video/*"
                        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(videoList[position].path))
                        ContextCompat.startActivity(context, Intent.createChooser(shareIntent, "Sharing Video File!!"), null)
                    }


                }
                // Returning true marks every menu click as handled.
                true
            }
            popupMenu.show()
        }

    }

    override fun getItemCount(): Int {
        return videoList.size
    }

    /**
     * The player reads its starting index from the static position field; the "class" extra tells
     * it which list the index refers to.
     */
    private fun sendIntent(pos: Int, ref: String){
        VideoPlayerActivity.position = pos

        ContextCompat.startActivity(context, Intent(context, VideoPlayerActivity::class.java)
            .putExtra("class", ref), null)
    }

    //SEARH VIEW
    fun updateList(searchList: ArrayList<Video>) {
        // Points to a new list instead of clearing the old one, so a list passed in from outside
        // is not emptied.
        videoList = arrayListOf()
        videoList.addAll(searchList)
        notifyDataSetChanged()
    }


    private fun requestDeleteR(position: Int) {
        // Content uri of the video, built from its id
        val video = videoList[position]
        // The video id is appended to the external video collection uri to give that video's
        // content uri.
        val uri = listOf(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video.id))

        // On API 30 and later the system asks the user to confirm. The result goes to the activity
        // with request code 123, so the context must be an Activity or the cast fails.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val deletePendingIntent = MediaStore.createDeleteRequest(context.contentResolver, uri)
            (context as Activity).startIntentSenderForResult(deletePendingIntent.intentSender, 123, null, 0, 0, 0, null)
        } else {
            // Before API 30 the file is deleted by path after the user confirms in this dialog.
            val file = File(video.path)
            val builder = MaterialAlertDialogBuilder(context)
            builder.setTitle("Delete Video?")
                .setMessage(videoList[position].title)
                .setPositiveButton("Yes") { dialog, _ ->
                    if (file.exists() && file.delete()) {
                        // let the media store pick up the deletion
                        MediaScannerConnection.scanFile(context, arrayOf(file.path), null, null)

                        updateDeleteUI(position)


                    }
                    dialog.dismiss()
                }.setNegativeButton("No") { dialog, _ ->
                    dialog.dismiss()
                }
            val delDialog = builder.create()
            delDialog.show()
            // The button colours are set after show() because the buttons are null before then.
            delDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                MaterialColors.getColor(context, R.attr.themeColor, Color.RED)
            )
            delDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                MaterialColors.getColor(context, R.attr.themeColor, Color.RED)
            )
        }
    }

    /**
     * While searching, the global list is reloaded from storage and this adapter's filtered list
     * drops the row. In folder view the row is removed from FoldersActivity.currentFolderVideos
     * instead.
     */
    private fun updateDeleteUI(position: Int){
        if (MainActivity.search) {
            MainActivity.videoList = getAllVideos(context)
            videoList.removeAt(position)
            notifyDataSetChanged()
        } else if (isFolder) {
            MainActivity.videoList = getAllVideos(context)
            FoldersActivity.currentFolderVideos.removeAt(position)
            notifyDataSetChanged()
        } else {
            videoList.removeAt(position)
            notifyDataSetChanged()
        }
    }

    /**
     * The request code 123 must match the one passed to startIntentSenderForResult. A cancelled or
     * denied request leaves the list unchanged.
     */
    fun onResult(requestCode: Int, resultCode: Int) {
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            updateDeleteUI(newPosition)
        }
    }
}
