/*
 * Reads music from MediaStore's external audio table. All three public lookups go through query(),
 * which shares one column list, the IS_MUSIC filter and the title sort. getSpecific narrows the
 * rows by path prefix, and getAllSearchSongs narrows them by a title substring. Each row becomes a
 * Song whose id is the MediaStore row id.
 */
package com.video.videoPlayer.Utils.Audioutils

import android.content.Context
import android.provider.MediaStore

import com.video.videoPlayer.Audiomodels.Song

import java.io.File

/**
 * Reads the device's music from MediaStore into Song objects, sorted by title. Missing column
 * values become "" or 0. Song.year holds DATE_ADDED, the seconds since the epoch that the screens
 * format as a date.
 */
object SongProvider {

    /**
     * Each column read by index in query() must be in this projection, or getColumnIndexOrThrow
     * throws.
     */
    private val COLUMNS = arrayOf(
        MediaStore.Audio.Media._ID,
        MediaStore.Audio.Media.TITLE,
        MediaStore.Audio.Media.TRACK,
        MediaStore.Audio.Media.DATE_ADDED,
        MediaStore.Audio.Media.DURATION,
        MediaStore.Audio.Media.DATA,
        MediaStore.Audio.Media.ALBUM,
        MediaStore.Audio.Media.ARTIST_ID,
        MediaStore.Audio.Media.ARTIST
    )

    /**
     * Keeps only the rows MediaStore marks as music.
     */
    private val IS_MUSIC = "${MediaStore.Audio.Media.IS_MUSIC} != 0"

    private val SORT_ORDER = "${MediaStore.Audio.Media.TITLE} ASC"

    fun getAllDeviceSongs(context: Context): List<Song> {
        return query(context, IS_MUSIC, null)
    }

    /**
     * The songs directly inside the folder at path; songs of its sub-folders are left out.
     */
    fun getSpecific(path: String, context: Context): List<Song> {
        // java.io.File drops a trailing separator, so "/sdcard/Music/" becomes "/sdcard/Music" and
        // matches the parent paths compared below.
        val folder = File(path).path
        val songs = query(
            context,
            "$IS_MUSIC AND ${MediaStore.Audio.Media.DATA} LIKE ?",
            arrayOf("$folder/%")
        )
        // LIKE "folder/%" also matches files in sub-folders, and "_" or "%" in the folder name act
        // as wildcards. Comparing parents keeps only direct children: "/m/a.mp3" (parent "/m")
        // stays, but "/m/sub/b.mp3" is dropped.
        return songs.filter { File(it.path).parent == folder }
    }

    /**
     * The text is wrapped as "%text%", so an empty text matches every title that is not null.
     */
    fun getAllSearchSongs(context: Context, text: String): List<Song> {
        return query(
            context,
            "$IS_MUSIC AND ${MediaStore.Audio.Media.TITLE} LIKE ?",
            arrayOf("%$text%")
        )
    }

    private fun query(context: Context, selection: String, selectionArgs: Array<String>?): List<Song> {
        val songs = mutableListOf<Song>()
        // A null cursor gives an empty list, and use closes the cursor even if reading a row
        // throws.
        context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            COLUMNS,
            selection,
            selectionArgs,
            SORT_ORDER
        )?.use { cursor ->
            val id = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
            val title = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)
            val track = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TRACK)
            val year = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED)
            val duration = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
            val data = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
            val album = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)
            val artistId = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST_ID)
            val artist = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)
            while (cursor.moveToNext()) {
                songs.add(
                    Song(
                        cursor.getInt(id),
                        cursor.getString(title) ?: "",
                        cursor.getInt(track),
                        cursor.getInt(year),
                        cursor.getInt(duration),
                        cursor.getString(data) ?: "",
                        cursor.getString(album) ?: "",
                        cursor.getInt(artistId),
                        cursor.getString(artist) ?: ""
                    )
                )
            }
        }
        return songs
    }
}
