/*
 * Lists an array of files and folders in a RecyclerView and marks each row with a folder or music
 * icon. Tapping a folder opens PlaylistActivity with that folder's path and counts the tap, so the
 * AdapterPosition callback can show an interstitial. Tapping a file hands it to an outside audio
 * viewer through a content URI. Each time a row is created, the saved theme index is reloaded and
 * applied to the activity, and rows at a few fixed positions reveal an ad slot.
 */
package com.video.videoPlayer.Utils.Audioutils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.nativead.NativeAd
import com.video.videoPlayer.AudioUI.activities.PlaylistActivity
import com.video.videoPlayer.Audiomodels.Audiointerfaces.AdapterPosition
import com.video.videoPlayer.R
import com.video.videoPlayer.UI.MainActivity

import java.io.File

class FilesDirectoryAdapter(
    var context: Context, var filesAndFolders: Array<File>, var adapterPosition: AdapterPosition,private var activity: Activity?,var nativeAd: NativeAd? = null
) : RecyclerView.Adapter<FilesDirectoryAdapter.ViewHolder>() {
    /**
     * Counts folder opens since the last interstitial. It goes 0, 1, 2 and then back to 0, and it
     * is shared by every row of this adapter.
     */
    private var clickNumber = 0


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textView: TextView = itemView.findViewById(R.id.file_name_text_view)
        var imageView: ImageView = itemView.findViewById(R.id.icon_view)
        var view: ConstraintLayout = itemView.findViewById(R.id.nativeAdapterAudioFolders)
        var adFrame: FrameLayout = itemView.findViewById(R.id.nativeAdFrame)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The theme index comes from the "Themes" preferences and defaults to 0. The activity must
        // not be null when rows are created, because it is dereferenced with !!.
        val sharedPref: SharedPreferences = activity!!.getSharedPreferences("Themes", Context.MODE_PRIVATE)
        MainActivity.themeIndex = sharedPref.getInt("themeIndex", 0)
        activity!!.setTheme(MainActivity.themesList[MainActivity.themeIndex])
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // but leaves attaching it to the RecyclerView.
        val view =
            LayoutInflater.from(context).inflate(R.layout.recycler_item, parent, false)

        return ViewHolder(view)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val file = filesAndFolders[position]
        holder.textView.text = file.name
        if (file.isDirectory) {
            holder.imageView.setImageResource(R.drawable.folder_ic)
        } else {
            holder.imageView.setImageResource(R.drawable.play_music_icon)
        }

        holder.itemView.setOnClickListener {

            if (file.isDirectory) {
                val intent = Intent(context, PlaylistActivity::class.java)
                intent.putExtra("path", file.absolutePath)
                intent.putExtra("IntentCondition", "fileFolder")
                // This flag lets startActivity work when context is not an Activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
                clickNumber += 1

                // Show an interstitial every second folder opened
                if (clickNumber == 2) {
                    adapterPosition.displayInterstitial(clickNumber)
                    clickNumber = 0
                }
            } else {
                try {

                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    // A viewer in another app reads the file through the app's FileProvider.
                    intent.setDataAndType(FileProvider.getUriForFile(context, context.packageName + ".provider", file), "audio/*")
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    context.startActivity(intent)
                } catch (e: Exception) {
                    Toast.makeText(
                        context.applicationContext, "Cannot open the file", Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
        // Returning true consumes the long press, so it does nothing and no ordinary click follows
        // it.
        holder.itemView.setOnLongClickListener(View.OnLongClickListener {
            true
        })
        // Positions are zero-based, so the 2nd, 5th and 9th rows carry the slot. A list with a
        // single entry shows none.
        if (position == 1 || position == 4 || position== 8) {
            // The ad slot is shown at positions 1, 4 and 8, also in a row recycled from elsewhere
            holder.view.visibility = View.VISIBLE
        } else {
            // Everywhere else the ad slot is hidden
            holder.view.visibility = View.GONE
        }
    }

    /**
     * The count is the array length, so an empty array shows no rows.
     */
    override fun getItemCount(): Int {
        return filesAndFolders.size
    }
}
