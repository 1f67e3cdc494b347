/*
 * Switches the full-screen favourite button to the unfilled heart icon.
 */
package com.video.videoPlayer.AudioUI.activities

import com.video.videoPlayer.R

suspend fun MusicFullScreen.setFavouriteUnfilledIcon() {
    btnFavouriteFullScreen.setImageResource(R.drawable.ic_favorit_heart_unfilled_icon)
}
