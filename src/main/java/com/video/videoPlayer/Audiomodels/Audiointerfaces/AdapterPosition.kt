/*
 * Callbacks an adapter calls with an item index or a FrameLayout.
 */
package com.video.videoPlayer.Audiomodels.Audiointerfaces

import android.widget.FrameLayout

interface AdapterPosition{

    fun position(index : Int )

    fun native(frameLayout: FrameLayout)

    fun displayInterstitial(index: Int)
}
