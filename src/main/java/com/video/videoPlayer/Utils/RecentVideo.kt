package com.video.videoPlayer.Utils

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A recently played video. refreshId holds the video's MediaStore id, which its content URI needs.
 */
@Entity(tableName = "recent_video_songs_table")
data class RecentVideo(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val refreshId: String,
    val title: String,
    val duration: Long,
    val folderName: String,
    val size: String,
    val path: String,
    val artUri: String
)
