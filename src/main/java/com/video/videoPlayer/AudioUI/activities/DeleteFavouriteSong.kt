package com.video.videoPlayer.AudioUI.activities

import kotlin.jvm.internal.Ref

/**
 * Favourites are matched by file path rather than by id.
 */
suspend fun MusicFullScreen.deleteFavouriteSong(path: Ref.ObjectRef<String>) {
    val userDao = getDataBase().favouriteDao()
    userDao.deleteFavourite(path = path.element.toString())
}
