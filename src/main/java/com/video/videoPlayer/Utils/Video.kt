package com.video.videoPlayer.Utils

/**
 * A device video: id is its MediaStore id, duration is in milliseconds, size in bytes as text.
 */
data class Video(
    val id: String,
    val title: String,
    val duration: Long,
    val folderName: String,
    val size: String,
    val path: String,
    val artUri: String
)
