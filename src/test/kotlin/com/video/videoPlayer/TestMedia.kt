package com.video.videoPlayer

import android.app.PendingIntent
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

/**
 * Test helper: the device's media store as a content provider over an in-memory SQLite database,
 * so the app's MediaStore queries, selections and deletes run for real on rows a test adds.
 */
class FakeMediaProvider : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, title TEXT, track INTEGER, date_added INTEGER, " +
            "duration INTEGER, _data TEXT, album TEXT, artist_id INTEGER, artist TEXT, is_music INTEGER)")
        db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, title TEXT, duration INTEGER, _size INTEGER, " +
            "_data TEXT, bucket_id TEXT, bucket_display_name TEXT, date_added INTEGER)")
        return true
    }

    private fun table(uri: Uri) = if ("audio" in uri.pathSegments) "audio" else "video"

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
        db.query(table(uri), projection, selection, args, null, null, sort)

    override fun insert(uri: Uri, values: ContentValues?): Uri =
        ContentUris.withAppendedId(uri, db.insert(table(uri), null, values))

    override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int {
        val id = uri.lastPathSegment?.toLongOrNull()
        return if (id != null) db.delete(table(uri), "_id = ?", arrayOf(id.toString()))
        else db.delete(table(uri), selection, args)
    }

    /** MediaStore.createDeleteRequest: a request naming the first uri, which the test then answers. */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle {
        val uri = extras!!.getParcelable<ClipData>("clip_data")!!.getItemAt(0).uri
        return Bundle().apply {
            putParcelable("result", PendingIntent.getActivity(context, 0, Intent(method, uri), PendingIntent.FLAG_IMMUTABLE))
        }
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    override fun getType(uri: Uri): String? = null
}

/** Adds media files on the test's storage with their media store rows. */
object TestMedia {
    fun install() {
        Robolectric.setupContentProvider(FakeMediaProvider::class.java, MediaStore.AUTHORITY)
    }

    /** A file under the external storage root, with its folders. */
    fun file(relativePath: String): File {
        val file = File(Environment.getExternalStorageDirectory(), relativePath)
        file.parentFile!!.mkdirs()
        file.writeText("media")
        return file
    }

    /** A song file the player can play (ShadowMediaPlayer knows its length) and its row. */
    fun addSong(context: android.content.Context, relativePath: String, title: String, duration: Int = 180_000): File {
        val file = file(relativePath)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(duration, 0))
        context.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put("title", title); put("track", 1); put("date_added", 1_000_000_000); put("duration", duration)
            put("_data", file.path); put("album", "Album"); put("artist_id", 7); put("artist", "Artist"); put("is_music", 1)
        })
        return file
    }

    fun addVideo(context: android.content.Context, relativePath: String, title: String, folderId: String, dateAdded: Long): File {
        val file = file(relativePath)
        context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put("title", title); put("duration", 125_000); put("_size", 2048); put("_data", file.path)
            put("bucket_id", folderId); put("bucket_display_name", file.parentFile!!.name); put("date_added", dateAdded)
        })
        return file
    }
}

/** Test helper: a list that counts the changes made to it, and those made off the main thread. */
class MainThreadList<T> : ArrayList<T>() {
    var changes = 0
    var offMainThread = 0
    private fun count() { changes++; if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) offMainThread++ }
    override fun add(element: T) = super.add(element).also { count() }
    override fun addAll(elements: Collection<T>) = super.addAll(elements).also { count() }
    override fun clear() = super.clear().also { count() }
}
