/*
 * Checks the Room database through the app's own getDatabase and DAOs, with each test starting
 * from a new database because the singleton field is cleared by reflection first. All DAO calls
 * are suspend functions and run inside runBlocking. Favourites are added and deleted by path, and
 * the audio and video recent lists are trimmed to their newest 20 rows and then cleared.
 */
package com.video.videoPlayer

import com.video.videoPlayer.Audiomodels.RecentSongsModel
import com.video.videoPlayer.Audiomodels.Song
import com.video.videoPlayer.Database.RecentDataBase
import com.video.videoPlayer.Utils.RecentVideo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Room database through the app's own builder and DAOs, as the screens call them. */
@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    private lateinit var db: RecentDataBase

    @Before
    fun freshDatabase() {
        // Without this reset, getDatabase would return the previous test's database, still holding
        // its rows.
        RecentDataBase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true; set(null, null) }
        db = RecentDataBase.getDatabase(RuntimeEnvironment.getApplication())
    }

    /**
     * The songs differ only in their path, which is the key that favourites are deleted by.
     */
    private fun song(path: String) = Song(0, "T", 1, 2020, 1000, path, "Al", 7, "Ar")

    @Test
    fun favouriteAddedAndRemovedByPath() = runBlocking {
        val dao = db.favouriteDao()
        dao.insertFavourite(favourite = song("/m/a.mp3"))
        dao.insertFavourite(favourite = song("/m/b.mp3"))
        // The result is sorted first, so the test does not depend on the order the DAO returns.
        assertEquals(listOf("/m/a.mp3", "/m/b.mp3"), dao.getPath().sorted())
        dao.deleteFavourite(songPath = "/m/a.mp3")
        assertEquals(listOf("/m/b.mp3"), dao.getPath())
        // getPath and getFavourite must agree after the delete.
        assertEquals(listOf("/m/b.mp3"), dao.getFavourite().map { it.path })
    }

    @Test
    fun recentListsKeepNewest20NewestFirstAndClearAllEmptiesThem() = runBlocking {
        val songs = db.RecentSongsDAODao()
        val videos = db.RecentVideoSongsDAODao()
        for (i in 1..25) {
            songs.insertRecentSong(RecentSongsModel(0, "S$i", 1, 2020, 1000, "/s/$i", "Al", 7, "Ar"))
            // The second constructor argument holds the loop index and is read back as refreshId.
            videos.insertRecentSong(RecentVideo(0, "$i", "V$i", 1000L, "F", "9", "/v/$i", "content://v/$i"))
        }
        // One call to each trim method takes 25 rows down to 20, not just one row fewer.
        songs.deleteRecentLastSong()
        videos.deleteRecentLastSong()
        // The newest 20 of the 25 rows, numbered 25 down to 6, remain, and they are returned
        // newest first.
        val newest = (25 downTo 6).map { "$it" }
        assertEquals(newest.map { "/s/$it" }, songs.getRecentSong().map { it.path })
        assertEquals(newest, videos.getVideoRecentSong().map { it.refreshId })
        songs.deleteAudioRecentSong()
        videos.deleteRecentSong()
        assertEquals(0, songs.getRecentSong().size)
        assertEquals(0, videos.getVideoRecentSong().size)
    }
}
