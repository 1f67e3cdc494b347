/*
 * Room access to recent_songs_table, whose queries treat it as newest-first by descending id.
 * deleteRecentLastSong trims the table to its 20 highest ids, which matches the 20-row limit of
 * getRecentSong, so a table of 23 rows loses its 3 oldest.
 */
package com.video.videoPlayer.Database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.video.videoPlayer.Audiomodels.RecentSongsModel

@Dao
interface RecentSongsDAO {

    @Insert
    suspend fun insertRecentSong(recentSong: RecentSongsModel)


    @Query("SELECT * FROM recent_songs_table ORDER BY id DESC LIMIT 20")
    suspend fun getRecentSong(): MutableList<RecentSongsModel>

    @Query("DELETE FROM recent_songs_table WHERE path = :songPath")
    suspend fun deleteRecentSong(songPath: String)

    @Query("DELETE FROM recent_songs_table")
    suspend fun deleteAudioRecentSong()

    @Query("DELETE FROM recent_songs_table WHERE id NOT IN (SELECT id FROM recent_songs_table ORDER BY id DESC LIMIT 20)")
    suspend fun deleteRecentLastSong()

}
