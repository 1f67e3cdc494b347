package com.video.videoPlayer.Audiomodels

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A recently played song; the newest rows have the highest ids.
 */
@Entity(tableName = "recent_songs_table")
data class RecentSongsModel(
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
