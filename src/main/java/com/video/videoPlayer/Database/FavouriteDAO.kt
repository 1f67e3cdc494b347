/*
 * Room access to favourite_songs_table, keyed by path: insert a Song, list all rows or only their
 * paths, and delete every row matching a path.
 */
package com.video.videoPlayer.Database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.video.videoPlayer.Audiomodels.Song

@Dao
interface FavouriteDAO {

    @Insert
    suspend fun insertFavourite( favourite: Song)


    @Query("SELECT * FROM favourite_songs_table")
    suspend fun getFavourite(): List<Song>

    @Query("SELECT path FROM favourite_songs_table")
    suspend fun getPath(): List<String>

    @Query("DELETE FROM favourite_songs_table WHERE path = :songPath")
    suspend fun deleteFavourite(songPath: String?)


}
