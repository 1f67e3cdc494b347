/*
 * Binds MusicService through its LocalBinder, as the screens do, and drives its holder through the
 * PlayerAdapter interface while a listener records each state change as its number and each
 * completion as "end". setUp inserts Beta, which is given a 200000 ms duration, then Alpha, then
 * Gamma, and SongProvider returns them sorted by title as Alpha, Beta, Gamma. The player runs on
 * Robolectric's ShadowMediaPlayer, so its data source can be read and completion can be triggered
 * from the test. The last test also checks SongProvider's folder and search queries against the
 * media store.
 */
package com.video.videoPlayer

import android.content.ContentValues
import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import com.video.videoPlayer.Audiomodels.Song
import com.video.videoPlayer.Utils.Audioutils.SongProvider
import com.video.videoPlayer.Utils.Audioutils.playback.MusicService
import com.video.videoPlayer.Utils.Audioutils.playback.PlaybackInfoListener
import com.video.videoPlayer.Utils.Audioutils.playback.PlayerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.io.IOException

/** Issue 4: the playback service as the screens bind it, and SongProvider on media-store rows. */
@RunWith(RobolectricTestRunner::class)
class AudioServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<String>()
    private lateinit var player: PlayerAdapter
    private lateinit var songs: List<Song>

    @Before
    fun setUp() {
        TestMedia.install()
        TestMedia.addSong(app, "Music/b.mp3", "Beta", 200_000)
        TestMedia.addSong(app, "Music/a.mp3", "Alpha")
        TestMedia.addSong(app, "Music/Live/c.mp3", "Gamma")
        songs = SongProvider.getAllDeviceSongs(app)
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        val binder = service.onBind(Intent(app, MusicService::class.java)) as MusicService.LocalBinder
        player = binder.instance.mediaPlayerHolder
        // State changes and completions are recorded as strings in events, so each test can
        // compare their exact order.
        player.setPlaybackInfoListener(object : PlaybackInfoListener() {
            override fun onStateChanged(state: Int) { events += "$state" }
            override fun onPlaybackCompleted() { events += "end" }
        })
    }

    private fun assertPlaying(song: Song) {
        assertEquals(song, player.currentSong)
        // The expected path is wrapped in the same DataSource form that the shadow player stores.
        assertEquals(DataSource.toDataSource(song.path), shadowOf(player.mediaPlayer).dataSource)
        assertTrue(player.isPlaying)
    }

    @Test
    fun selectedSongPlaysAndPauseReportsStateOneThenResumePlaysOn() {
        player.setCurrentSong(songs[1], songs)
        player.initMediaPlayer()
        assertPlaying(songs[1])
        assertEquals(listOf("0"), events)
        // Worked: 200000 ms is 200 s, which is 3 minutes and 20 seconds, shown as "03:20".
        assertEquals("03:20", player.totalSongDuration())

        player.resumeOrPause()
        assertFalse(player.isPlaying)
        // A pause reports state 1 both through the state property and to the listener.
        assertEquals(1, player.state)
        assertEquals("1", events.last())

        player.resumeOrPause()
        assertPlaying(songs[1])
        // Resuming must report some state other than the paused one.
        assertTrue(events.last() != "1")
    }

    @Test
    fun skipAndCompletionMoveThroughTheQueueAndWrap() {
        player.setCurrentSong(songs[1], songs)
        player.initMediaPlayer()
        // From Beta, next gives Gamma, next again wraps to Alpha, and previous wraps back to
        // Gamma.
        player.skip(true)
        assertPlaying(songs[2])
        player.skip(true)
        assertPlaying(songs[0])
        player.skip(false)
        assertPlaying(songs[2])

        // Finishing Gamma moves on to the next song, wrapping to Alpha.
        shadowOf(player.mediaPlayer).invokeCompletionListener()
        assertPlaying(songs[0])
        // The first four "0"s come from the start and the three skips; the completion adds "end"
        // and then "0" for the song it starts.
        assertEquals(listOf("0", "0", "0", "0", "end", "0"), events)
    }

    @Test
    fun songThatCannotBeReadLeavesNoPlayer() {
        // The shadow player throws this IOException when Alpha's path is set as its data source.
        ShadowMediaPlayer.addException(DataSource.toDataSource(songs[0].path), IOException("unreadable"))
        player.setCurrentSong(songs[0], songs)
        player.initMediaPlayer()
        // The failed read leaves no media player and reports no state at all.
        assertFalse(player.isMediaPlayer)
        assertTrue(events.isEmpty())
    }

    @Test
    fun songProviderReadsDeviceFolderAndSearchSongs() {
        // A row with is_music set to 0 is inserted, and the title list must not include it.
        app.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put("title", "Ringtone"); put("_data", TestMedia.file("Music/ring.ogg").path); put("is_music", 0)
        })
        fun titles(list: List<Song>) = list.map { it.title }

        assertEquals(listOf("Alpha", "Beta", "Gamma"), titles(songs))
        val beta = songs[1]
        assertEquals(File(Environment.getExternalStorageDirectory(), "Music/b.mp3").path, beta.path)
        // Beta keeps the 200000 ms duration it was given in setUp.
        assertEquals(listOf(200_000, "Album", "Artist"), listOf(beta.duration, beta.albumName, beta.artistName))
        val music = File(Environment.getExternalStorageDirectory(), "Music").path
        // Only songs directly in the Music folder are listed; Gamma in Music/Live is left out.
        assertEquals(listOf("Alpha", "Beta"), titles(SongProvider.getSpecific(music, app)))
        // The search matches part of a title.
        assertEquals(listOf("Gamma"), titles(SongProvider.getAllSearchSongs(app, "amm")))
    }
}
