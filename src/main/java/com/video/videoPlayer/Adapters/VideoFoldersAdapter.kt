/*
 * Shows the list of video folders, one row per folder, and opens FoldersActivity when a row is
 * tapped. Each tap passes the row's index as the "position" extra and then bumps a click counter
 * shared by every instance of this adapter. On every second tap, the counter asks the hosting
 * activity to show an interstitial ad. The native ad slot in each row is hidden whenever the row
 * is bound.
 */
package com.video.videoPlayer.Adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.nativead.NativeAd
import com.video.videoPlayer.Ads.showInterstitial
import com.video.videoPlayer.UI.FoldersActivity
import com.video.videoPlayer.Utils.Folder
import com.video.videoPlayer.databinding.FoldersViewBinding

import java.util.ArrayList

class VideoFoldersAdapter(
    private val context: Context,
    private var foldersList: ArrayList<Folder>,
    private var activity: Activity?,
    var nativeAd: NativeAd? = null
) : RecyclerView.Adapter<VideoFoldersAdapter.MyHolder>() {

    companion object {
        /**
         * Lives in the companion object, so the count is shared across all adapter instances for
         * the whole process. A tap in one list followed by a tap in another therefore triggers the
         * ad.
         */
        var clickNumber = 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(FoldersViewBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {

        // Holders are recycled, so the slot is hidden again on every bind rather than once at
        // creation.
        holder.view.visibility = View.GONE // Native ad slot stays hidden

        holder.folderName.text = foldersList[position].folderName
        // The listener captures the position from bind time, and the new activity receives it
        // under the key "position".
        holder.root.setOnClickListener {
            ContextCompat.startActivity(
                context,
                Intent(context, FoldersActivity::class.java)
                    .putExtra("position", position),
                null
            )
            // The activity is started first, so the ad, when due, is shown after the navigation
            // has been requested.
            showInterstitialCountAd()
        }
    }

    override fun getItemCount(): Int {
        return foldersList.size
    }


    /**
     * First tap sets the count to 1 with no ad; the second sets it to 2, shows the ad and resets
     * to 0. If activity is null, the counter still resets but no ad appears.
     */
    fun showInterstitialCountAd() {
        clickNumber += 1
        if (clickNumber == 2) {
            activity?.showInterstitial()
            clickNumber = 0
        }
    }


    class MyHolder(binding: FoldersViewBinding) : RecyclerView.ViewHolder(binding.root) {
        val folderName = binding.folderNameFV
        val root = binding.root
        var view = binding.nativeAdapter
        var adFrame: FrameLayout = binding.adLayout.nativeAdFrame
    }
}
