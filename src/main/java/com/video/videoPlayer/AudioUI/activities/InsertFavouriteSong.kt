package com.video.videoPlayer.AudioUI.activities

import com.video.videoPlayer.Audiomodels.Song
import kotlin.jvm.internal.Ref

/**
 * Each holder's value is read when the call runs, so later changes to the holders don't alter the
 * saved row.
 */
suspend fun MusicFullScreen.insertFavouriteSong(title: Ref.ObjectRef<String>, trackNumber: Ref.IntRef, year: Ref.IntRef, duration: Ref.IntRef, path: Ref.ObjectRef<String>, albumName: Ref.ObjectRef<String>, artistId: Ref.IntRef, artistName: Ref.ObjectRef<String>) {
    try {
        val userDao = getDataBase().favouriteDao()
         // The id is always passed as 0.
         userDao.insertFavourite(
            data = Song(
                id = 0,
                title = title.element,
                trackNumber = trackNumber.element,
                year = year.element,
                duration = duration.element,
                path = path.element,
                albumName = albumName.element,
                artistId = artistId.element,
                artistName = artistName.element
            )
        )
    // Failures while saving the favourite are ignored
    }catch (e:Exception){}
}
