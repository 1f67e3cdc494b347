package com.video.videoPlayer.AudioUI.activities

import com.video.videoPlayer.Audiomodels.Song

/**
 * Stores the song's fields as a new favourite row.
 */
suspend fun MusicFullScreen.insertFavouriteSong(title: String, trackNumber: Int, year: Int, duration: Int, path: String, albumName: String, artistId: Int, artistName: String) {
    try {
        val favouriteDao = dataBase.favouriteDao()
         // The id is always passed as 0.
         favouriteDao.insertFavourite(
            favourite = Song(
                id = 0,
                title = title,
                trackNumber = trackNumber,
                year = year,
                duration = duration,
                path = path,
                albumName = albumName,
                artistId = artistId,
                artistName = artistName
            )
        )
    // Failures while saving the favourite are ignored
    }catch (e:Exception){}
}
