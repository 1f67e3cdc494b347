/*
 * Removes the favourite entry whose stored song path equals the given path.
 */
package com.video.videoPlayer.AudioUI.activities

suspend fun MusicFullScreen.deleteFavouriteSong(path: String) {
    val favouriteDao = dataBase.favouriteDao()
    favouriteDao.deleteFavourite(songPath = path)
}
