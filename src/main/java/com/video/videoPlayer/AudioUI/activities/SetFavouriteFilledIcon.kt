/*
 * Shows the filled favourite icon on the full-screen player and sets its favourite flag to true.
 */
package com.video.videoPlayer.AudioUI.activities

import com.video.videoPlayer.R

suspend fun MusicFullScreen.setFavouriteFilledIcon() {
    btnFavouriteFullScreen.setImageResource(R.drawable.ic_favorit_btn_full_screen_filled)
    favouritBtnCndBooleanFullScreen = true
}
