/*
 * Room access to recent_video_songs_table, read newest-first by descending id.
 * deleteRecentLastSong keeps only the 20 highest ids, so a table of 25 rows drops its 5 oldest.
 */
package com.video.videoPlayer.Database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.video.videoPlayer.Utils.RecentVideo

@Dao
interface RecentVideoSongsDAO {


    @Insert
    suspend fun insertRecentSong(recentSong: RecentVideo)


    @Query("SELECT * FROM recent_video_songs_table ORDER BY id DESC LIMIT 20")
    suspend fun getVideoRecentSong(): List<RecentVideo>

    @Query("DELETE FROM recent_video_songs_table")
    suspend fun deleteRecentSong()

    @Query("DELETE FROM recent_video_songs_table WHERE id NOT IN (SELECT id FROM recent_video_songs_table ORDER BY id DESC LIMIT 20)")
    suspend fun deleteRecentLastSong()

}
