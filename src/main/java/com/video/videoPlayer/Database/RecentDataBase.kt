/*
 * Room database that keeps favourite songs, recent songs and recent videos in one store and hands
 * it out as a single process-wide instance. getDatabase builds it lazily while holding a lock on
 * the companion, so two threads making the first call at once still share one instance, and later
 * calls return the cached one. Because of destructive fallback, a schema version change that has
 * no migration wipes all three tables.
 */
package com.video.videoPlayer.Database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.video.videoPlayer.Audiomodels.RecentSongsModel
import com.video.videoPlayer.Audiomodels.Song
import com.video.videoPlayer.Utils.RecentVideo

@Database(
    entities = [Song::class, RecentSongsModel::class, RecentVideo::class],
    version = 2
)

abstract class RecentDataBase : RoomDatabase() {

    abstract fun favouriteDao(): FavouriteDAO    //make objects of Dao

    abstract fun RecentSongsDAODao(): RecentSongsDAO
    abstract fun RecentVideoSongsDAODao(): RecentVideoSongsDAO


    companion object {
        private var INSTANCE: RecentDataBase? = null
        fun getDatabase(context: Context): RecentDataBase {


            synchronized(this) {
                if (INSTANCE == null) {   // Create a Database
                    INSTANCE = Room.databaseBuilder(
                        context,
                        RecentDataBase::class.java,
                        "RecentVideoSongDB2"
                    )
                        .fallbackToDestructiveMigration()
                        .build()
                }
                return INSTANCE!!
            }
        }
    }
}
