/*
 * Callback an adapter calls to request a folder size by position.
 */
package com.video.videoPlayer.Audiomodels.Audiointerfaces

interface FoldersSize {
    fun getFolderSize(position : Int)

}
