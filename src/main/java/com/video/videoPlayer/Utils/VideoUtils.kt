/*
 * Reads the device's videos from the MediaStore and turns each row into a Video. Both public
 * functions go through queryVideos: getAllVideos passes no filter and the shared folder list,
 * while getFolderVideos filters by bucket id and passes null, so it collects no folders. Rows come
 * ordered by DATE_ADDED descending. A row whose path has no file on disk is skipped before
 * anything is added, so it adds no folder either.
 */
package com.video.videoPlayer.Utils

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import com.video.videoPlayer.UI.MainActivity
import java.io.File

/**
 * Every device video, newest first. MainActivity.folderList is refilled on the way with each
 * folder that holds a video, once.
 */
fun getAllVideos(context: Context): ArrayList<Video> {
    // queryVideos only appends to the list, and its duplicate check covers one call only, so
    // without this clear each rescan would add every folder again.
    MainActivity.folderList.clear()
    return queryVideos(context, null, null, MainActivity.folderList)
}

/**
 * The videos of one folder (its MediaStore bucket id), newest first.
 */
fun getFolderVideos(context: Context, folderId: String): ArrayList<Video> {
    // The bucket id is bound through the "?" placeholder rather than pasted into the SQL. The null
    // folder list leaves MainActivity.folderList as it was.
    return queryVideos(context, MediaStore.Video.Media.BUCKET_ID + " = ?", arrayOf(folderId), null)
}

/**
 * selection and selectionArgs go unchanged to the resolver query, and null for both selects every
 * row. When folders is not null, it gets one Folder per distinct bucket id, in the order each id
 * first appears.
 */
private fun queryVideos(context: Context, selection: String?, selectionArgs: Array<String>?,
                        folders: ArrayList<Folder>?): ArrayList<Video> {
    val tempList = ArrayList<Video>()
    // Holds the bucket ids added during this call. Folders already in the list before the call are
    // not checked against it.
    val tempFolderList = ArrayList<String>()
    val projection = arrayOf(
        MediaStore.Video.Media._ID, MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DURATION,
        MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.SIZE,
        MediaStore.Video.Media.DATA, MediaStore.Video.Media.BUCKET_ID
    )
    // The query can return null. Then the use block is skipped and an empty list comes back;
    // otherwise use closes the cursor when the loop ends or throws.
    val cursor = context.contentResolver.query(
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs,
        MediaStore.Video.Media.DATE_ADDED + " DESC"
    )
    cursor?.use {
        while (it.moveToNext()) {
            val idC = it.getLong(it.getColumnIndexOrThrow(MediaStore.Video.Media._ID))
            // Null text columns become "" ("0" for size) so that Video's non-null fields can be
            // filled.
            val titleC = it.getString(it.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE)) ?: ""
            val durationC = it.getLong(it.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
            val folderC = it.getString(it.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)) ?: ""
            val sizeC = it.getString(it.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)) ?: "0"
            val pathC = it.getString(it.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)) ?: ""
            val folderIdC = it.getString(it.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_ID)) ?: ""
            // Rows whose file is gone (deleted outside the media store) are left out.
            if (!File(pathC).exists()) continue
            // Glide loads the thumbnail from the video's content uri.
            val artUriC = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, idC)
            tempList.add(Video(id = idC.toString(), title = titleC, duration = durationC,
                folderName = folderC, size = sizeC, path = pathC, artUri = artUriC.toString()))

            // For example, rows from buckets A, B, A give folders A then B, and each folder's name
            // comes from the first row seen in that bucket.
            if (folders != null && !tempFolderList.contains(folderIdC)) {
                tempFolderList.add(folderIdC)
                folders.add(Folder(id = folderIdC, folderName = folderC))
            }
        }
    }
    // Empty when the cursor is null or every row was skipped.
    return tempList
}
