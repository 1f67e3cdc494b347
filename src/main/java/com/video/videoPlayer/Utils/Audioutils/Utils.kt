package com.video.videoPlayer.Utils.Audioutils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.provider.MediaStore

import com.video.videoPlayer.R

import java.io.File

/**
 * Helpers for song files: their album art and their deletion.
 */
object Utils {

    /**
     * The picture embedded in the song file at path, or a plain placeholder when it has none or
     * it can't be read.
     */
    fun songArt(path: String, context: Context): Bitmap {
        val retriever = MediaMetadataRetriever()
        val art = try {
            retriever.setDataSource(path)
            retriever.embeddedPicture
        } catch (e: Exception) {
            null
        } finally {
            retriever.release()
        }
        if (art != null) {
            val bitmap = BitmapFactory.decodeByteArray(art, 0, art.size)
            if (bitmap != null) return bitmap
        }
        return BitmapFactory.decodeResource(context.resources, R.drawable.ic_music_player)
            ?: Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
    }

    /**
     * Deletes the file and its MediaStore row.
     */
    fun delete(context: Context, file: File) {
        file.delete()
        context.contentResolver.delete(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            "${MediaStore.Audio.Media.DATA}=?",
            arrayOf(file.path)
        )
    }
}
