package com.video.videoPlayer.Audiomodels

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A song of the audio side; its rows in favourite_songs_table are the favourites, matched by path.
 */
@Entity(tableName = "favourite_songs_table")
data class Song(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val title: String,
    val trackNumber: Int,
    val year: Int,
    val duration: Int,
    val path: String,
    val albumName: String,
    val artistId: Int,
    val artistName: String
)
