package com.video.videoPlayer.Utils

/**
 * A folder that holds device videos; id is its MediaStore bucket id.
 */
data class Folder(val id: String, val folderName: String)
