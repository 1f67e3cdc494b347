/*
 * Drives the audio screens through the same clicks and Intents the app uses, against a fresh Room
 * database, files added through TestMedia, and one real MusicService whose binder every screen
 * receives. indexScreen reaches the audio home from MainActivity's bottom navigation, open clicks
 * a view and builds the next screen from the Intent it recorded, and row lays out a RecyclerView
 * and finds a row by its visible text. Song loads, database work and reloads finish on other
 * threads, so most checks go through waitUntil, which alternates idling the main looper with real
 * sleeps. After each test, the @After method fails the test if any uncaught exception reached the
 * default handler.
 */
package com.video.videoPlayer

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.ActionMode
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.video.videoPlayer.AudioUI.activities.FileListActivity
import com.video.videoPlayer.AudioUI.activities.IndexActivity
import com.video.videoPlayer.AudioUI.activities.MusicFullScreen
import com.video.videoPlayer.AudioUI.activities.PlaylistActivity
import com.video.videoPlayer.AudioUI.blueprints.MainActivityBluePrint
import com.video.videoPlayer.Audiomodels.RecentSongsModel
import com.video.videoPlayer.Audiomodels.Song
import com.video.videoPlayer.Database.RecentDataBase
import com.video.videoPlayer.UI.MainActivity
import com.video.videoPlayer.Utils.Audioutils.SongProvider
import com.video.videoPlayer.Utils.Audioutils.playback.MediaPlayerHolder
import com.video.videoPlayer.Utils.Audioutils.playback.MusicService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File
import java.time.Duration

/** Issue 5: the audio screens A1-A5, each reached the way the app reaches it. */
@RunWith(RobolectricTestRunner::class)
class AudioScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var db: RecentDataBase
    private lateinit var player: MediaPlayerHolder
    private lateinit var songs: List<Song>
    private val backgroundCrashes = java.util.Collections.synchronizedList(mutableListOf<Throwable>())

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO)
        TestMedia.install()
        // Clears the database singleton so that getDatabase builds a new, empty database for this
        // test instead of returning the previous test's.
        RecentDataBase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        db = RecentDataBase.getDatabase(app)
        // The one running MusicService, handed to every screen's bindService as the system would.
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        // The service's holder is kept so tests can check playback state and the current song
        // directly, independent of what any screen shows.
        player = service.mediaPlayerHolder
        // The shadow returns this binder for every bindService call to the MusicService component,
        // so all screens share one service and one player.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java), service.onBind(null))
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false) // as on a device: unbinding is no disconnect
        // A GlobalScope coroutine that throws ends up here; on a device it ends the app.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> backgroundCrashes.add(e) }
    }

    @After
    fun nothingCrashedOffTheMainThread() = assertEquals(listOf<Throwable>(), backgroundCrashes.toList())

    /**
     * Adds two songs directly under Music and one under Music/Live. The device songs are cached in
     * songs, in which Alpha, Beta and Gamma are at indices 0, 1 and 2, as the tests below index
     * them.
     */
    private fun addSongs(): List<Song> {
        TestMedia.addSong(app, "Music/a.mp3", "Alpha")
        TestMedia.addSong(app, "Music/b.mp3", "Beta")
        TestMedia.addSong(app, "Music/Live/c.mp3", "Gamma")
        return SongProvider.getAllDeviceSongs(app).also { songs = it }
    }

    private fun waitUntil(what: String, check: () -> Boolean) {
        // Each round first delivers main-thread posts made by background work and then checks.
        // With 250 rounds of 10 ms of looper time plus 20 ms of real sleep, the wait gives up
        // after about 5 s of real time.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (check()) return
            Thread.sleep(20)
        }
        throw AssertionError("Timed out waiting for $what")
    }

    /** MainActivity's bottom navigation item youtubeView opens the audio home. */
    private fun indexScreen(): ActivityController<IndexActivity> {
        // Selecting the youtubeView item makes MainActivity start IndexActivity, and the Intent it
        // recorded is used to build the audio home.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.youtubeView
        // deviceMusic is replaced before setup so that the screen fills the MainThreadList from
        // its first load; a1 later reads its offMainThread count.
        return Robolectric.buildActivity(IndexActivity::class.java, shadowOf(main).nextStartedActivity)
            .also { it.get().deviceMusic = MainThreadList() }.setup()
    }

    private fun openIndex() = indexScreen().get()

    /** Clicks the view and starts the screen it asked for with the Intent it built. */
    private fun <T : Activity> open(from: Activity, viewId: Int, screen: Class<T>): ActivityController<T> {
        from.findViewById<View>(viewId).performClick()
        val intent = shadowOf(from).nextStartedActivity
        // Checking the target class here makes a click that opens the wrong screen fail at once,
        // before any later wait times out.
        assertEquals(screen.name, intent.component!!.className)
        return Robolectric.buildActivity(screen, intent).setup()
    }

    /**
     * Waits for three rows, which is the number of songs addSongs adds.
     */
    private fun openSongs(): PlaylistActivity =
        open(openIndex(), R.id.btnPlaylist, PlaylistActivity::class.java).get().also { list ->
            waitUntil("the device songs") { list.songAdapter!!.itemCount == 3 }
        }

    /** Taps the song's row on the all-songs screen and starts the full-screen player it asks for. */
    private fun openFullScreen(title: String): MusicFullScreen {
        val list = openSongs()
        // The row's mainConstraint click both starts playback in the shared player and starts
        // MusicFullScreen, whose Intent builds the returned screen.
        row(list.findViewById(R.id.recyclerView), title).findViewById<View>(R.id.mainConstraint).performClick()
        return Robolectric.buildActivity(MusicFullScreen::class.java, shadowOf(list).nextStartedActivity).setup().get()
    }

    private fun row(rv: RecyclerView, text: String): View {
        // A RecyclerView has child rows only after a layout pass, so it is measured exactly and
        // laid out at 1080x1920 before its children are searched.
        val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        rv.measure(exactly(1080), exactly(1920))
        rv.layout(0, 0, 1080, 1920)
        // A view matches if it is a TextView whose text equals the given text, or a group holding
        // such a view at any depth. first throws if no row matches, so calling row also asserts
        // that the text is shown.
        fun has(v: View): Boolean = v is TextView && v.text.toString() == text ||
            v is ViewGroup && (0 until v.childCount).any { has(v.getChildAt(it)) }
        return (0 until rv.childCount).map { rv.getChildAt(it) }.first { has(it) }
    }

    /**
     * Reads the adapter's current list, which reflects any active search filter.
     */
    private fun titles(activity: MainActivityBluePrint) = activity.songAdapter!!.adapterSongList.map { it.title }
    /**
     * The DAO functions are suspend functions, so runBlocking waits for the query's result on the
     * test thread.
     */
    private fun favourites() = runBlocking { db.favouriteDao().getPath() }
    private fun recentPaths() = runBlocking { db.RecentSongsDAODao().getRecentSong().map { it.path } }
    /**
     * Compares icons by the resource id their drawable was created from, not by drawable instance.
     */
    private fun icon(view: ImageView) = shadowOf(view.drawable).createdFromResId

    @Test
    fun a1_homeShowsCountsAndRecentSongsAndClearsThem() {
        // Beta is stored as a favourite and Gamma as a recent song before the home screen opens,
        // so both counts and the recent list must come from the database.
        addSongs()
        runBlocking {
            db.favouriteDao().insertFavourite(songs[1].copy(id = 0))
            with(songs[2]) {
                db.RecentSongsDAODao().insertRecentSong(
                    RecentSongsModel(0, title, trackNumber, year, duration, path, albumName, artistId, artistName))
            }
        }
        val screen = indexScreen()
        val home = screen.get()
        val recent = home.findViewById<RecyclerView>(R.id.recyclerViewIndex)
        waitUntil("the counts and the recent song") {
            home.btnFavouriteCountTv.text == "1" && recent.adapter!!.itemCount == 1
        }
        // The playlist count of 3 matches the three device songs.
        assertEquals("3", home.btnPlayListCountTv.text)
        assertEquals(View.GONE, home.noRecentMusic.visibility)
        // row fails unless Gamma's row is actually shown in the recent list.
        row(recent, "Gamma")
        // The Recent button opens the recent songs as a list.
        val recentList = open(home, R.id.btnRecentList, PlaylistActivity::class.java).get()
        waitUntil("the recent list screen") {
            titles(recentList) == listOf("Gamma") && recentList.findViewById<View>(R.id.noRecentMusic).visibility == View.GONE
        }

        home.btnAudioRecentClearAll.performClick()
        waitUntil("the cleared recent list") {
            home.noRecentMusic.visibility == View.VISIBLE && recent.adapter!!.itemCount == 0
        }
        assertTrue(recentPaths().isEmpty())
        // Coming back to the screen reloads the recent list, and the cleared song stays away.
        var reloads = 0
        // Counting onChanged calls detects a reload even though the list stays empty and its item
        // count cannot change.
        recent.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { reloads++ }
        })
        // Pausing and resuming runs the screen's resume-time reload.
        screen.pause().resume()
        waitUntil("the reload") { reloads > 0 }
        assertEquals(0, recent.adapter!!.itemCount)
        // Zero means every change to deviceMusic during the loads and reload happened on the main
        // thread.
        assertEquals(0, (home.deviceMusic as MainThreadList).offMainThread)

        // The mini player's play button starts the first device song.
        home.findViewById<View>(R.id.buttonPlayPause).performClick()
        waitUntil("the first song playing") { home.findViewById<TextView>(R.id.songTitle).text == "Alpha" }
        // player is the shared service's holder, so this also shows that the mini player drove the
        // bound service.
        assertTrue(player.isPlaying)
    }

    @Test
    fun a2_folderOpensItsSongsAFileGoesToAViewerAndEmptyRootShowsNoFiles() {
        val home = openIndex()
        // Without write permission the folder screen cannot list the root, so it shows its
        // no-files text.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val screen = open(home, R.id.btnFolder, FileListActivity::class.java)
        assertEquals(View.VISIBLE, screen.get().findViewById<View>(R.id.nofiles_textview).visibility)

        // The storage grant that the screen asked for lists the root that it could not read before.
        addSongs()
        val loose = TestMedia.file("loose.mp3")
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val asked = shadowOf(screen.get()).lastRequestedPermission
        // The grant is delivered with the request code and permissions that the screen itself
        // asked for, as the system would answer that request.
        screen.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Runs the listing that the permission result triggers.
        shadowOf(Looper.getMainLooper()).idle()
        val folders = screen.get()
        assertEquals(View.INVISIBLE, folders.findViewById<View>(R.id.nofiles_textview).visibility)
        val rv = folders.findViewById<RecyclerView>(R.id.recycler_view)
        row(rv, "loose.mp3").performClick()
        val viewer = shadowOf(folders).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        // Reading through the content resolver and comparing with the file's text shows that the
        // viewer's Uri resolves to that same file.
        assertEquals(loose.readText(), app.contentResolver.openInputStream(viewer.data!!)!!.reader().readText())
        // A row recycled from position 0 to position 1 shows that position's ad slot again.
        val holder = folders.filesDirectoryAdapter.onCreateViewHolder(rv, 0)
        // The same holder is bound to position 0 and then position 1, as happens when a row is
        // recycled.
        folders.filesDirectoryAdapter.onBindViewHolder(holder, 0)
        folders.filesDirectoryAdapter.onBindViewHolder(holder, 1)
        assertEquals(View.VISIBLE, holder.view.visibility)

        row(rv, "Music").performClick()
        val intent = shadowOf(folders).nextStartedActivity
        // The IntentCondition extra is how PlaylistActivity is told to list a folder.
        assertEquals("fileFolder", intent.getStringExtra("IntentCondition"))
        val list = Robolectric.buildActivity(PlaylistActivity::class.java, intent).setup().get()
        // Gamma lives in Music/Live, so only the songs directly in Music are listed.
        waitUntil("the folder's songs") { titles(list) == listOf("Alpha", "Beta") }
    }

    @Test
    fun a3_allSongsSearchFavouritePlayAndDelete() {
        addSongs()
        runBlocking { db.favouriteDao().insertFavourite(songs[0].copy(id = 0)) }
        val screen = open(openIndex(), R.id.btnPlaylist, PlaylistActivity::class.java)
        val list = screen.get()
        waitUntil("the device songs") { titles(list).size == 3 }
        val rv = list.findViewById<RecyclerView>(R.id.recyclerView)
        val heartOf = { title: String -> row(rv, title).findViewById<ImageView>(R.id.btnFavourite) }
        // Alpha was stored as a favourite before the screen opened, so its heart must load as
        // filled.
        waitUntil("the favourite's heart") { icon(heartOf("Alpha")) == R.drawable.ic_favorit_heart_filled_icon }

        // The options menu is looked up on the toolbar by AppCompat's action_bar id, and it may
        // appear only after a wait.
        val toolbar = list.findViewById<Toolbar>(androidx.appcompat.R.id.action_bar)
        waitUntil("the options menu") { toolbar.menu.findItem(R.id.search_playlist) != null }
        val search = toolbar.menu.findItem(R.id.search_playlist).apply { expandActionView() }.actionView as SearchView
        // The upper-case query still finds Beta, so the search ignores case.
        search.setQuery("BET", false)
        waitUntil("the search result") { titles(list) == listOf("Beta") }
        // The row that showed Alpha's filled heart now shows Beta, which is no favourite.
        assertEquals(R.drawable.ic_favorit_heart_unfilled_icon, icon(heartOf("Beta")))
        search.setQuery("", false)
        waitUntil("the whole list") { titles(list).size == 3 }

        val heart = heartOf("Beta")
        heart.performClick()
        // The first click adds Beta after Alpha, and the second click on the same heart removes it
        // again.
        waitUntil("the stored favourite") { favourites() == listOf(songs[0].path, songs[1].path) }
        heart.performClick()
        waitUntil("the removed favourite") { favourites() == listOf(songs[0].path) }

        row(rv, "Beta").findViewById<View>(R.id.mainConstraint).performClick()
        assertEquals(MusicFullScreen::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)
        // Tapping the row plays Beta in the shared player as well as opening the full-screen
        // player.
        assertEquals(songs[1], player.currentSong)
        assertTrue(player.isPlaying)
        waitUntil("the recent song") { recentPaths() == listOf(songs[1].path) }

        // A song deleted while the search shows it is gone from the whole list too.
        search.setQuery("GAM", false)
        waitUntil("the search result") { titles(list) == listOf("Gamma") }
        // A long press starts the selection action mode with Gamma as its only selected row.
        row(rv, "Gamma").findViewById<View>(R.id.mainConstraint).performLongClick()
        // The action mode is held in a private field of MainActivityBluePrint and is read by
        // reflection.
        val mode = MainActivityBluePrint::class.java.getDeclaredField("actionMode")
            .apply { isAccessible = true }.get(list) as ActionMode
        assertEquals("Delete 1 Songs", mode.title)
        // The delete action is invoked directly with the mode's own menu item.
        list.onActionItemClicked(mode, mode.menu.findItem(R.id.action_delete))
        // The file is removed from disk.
        assertFalse(File(songs[2].path).exists())
        search.setQuery("", false)
        waitUntil("the whole list") { titles(list) == listOf("Alpha", "Beta") }
        // The media store then holds only two songs.
        assertEquals(2, SongProvider.getAllDeviceSongs(app).size)

        // Songs reloaded while a search is on are in the list that the next search looks through.
        search.setQuery("ALP", false)
        waitUntil("the search result") { titles(list) == listOf("Alpha") }
        TestMedia.addSong(app, "Music/d.mp3", "Delta")
        // The reload runs while "ALP" is still in the search box. The wait for three titles shows
        // that the reload replaced the shown list with all songs: Alpha, Beta and Delta.
        screen.pause().resume()
        waitUntil("the reload") { titles(list).size == 3 }
        search.setQuery("DEL", false)
        // Delta can be found only if the search looks through the reloaded list rather than the
        // one loaded earlier.
        waitUntil("the new song found") { titles(list) == listOf("Delta") }
    }

    @Test
    fun a3_rowMenuShowsDetailsAndShares() {
        addSongs()
        val list = openSongs()
        val more = row(list.findViewById(R.id.recyclerView), "Beta").findViewById<View>(R.id.trackItemMoreBtn)
        // Each item gets its own click on the more button, since a new popup is created for each,
        // and the popup's listener is called directly with the chosen item.
        for (item in listOf(R.id.DetailsMenuItemBtn, R.id.shareMenuItemBtn)) {
            more.performClick()
            val popup = ShadowPopupMenu.getLatestPopupMenu()
            shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
        }
        val details = ShadowDialog.getLatestDialog()
        assertEquals(listOf("Beta", songs[1].path, "2001-09-09 01:46:40"),
            listOf(R.id.detailsBoxTitle, R.id.detailsBoxPath, R.id.detailsBoxTYear).map { details.findViewById<TextView>(it).text.toString() })
        // The started activity is a chooser whose EXTRA_INTENT holds the actual share Intent.
        val share = shadowOf(list).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared stream is the Uri parsed from the song's file path.
        assertEquals(Uri.parse(songs[1].path), share.getParcelableExtra(Intent.EXTRA_STREAM))
    }

    @Test
    fun a4_favouritesListAndEmptyState() {
        addSongs()
        // Alpha and Beta are stored as favourites, and Gamma is not.
        runBlocking { songs.take(2).forEach { db.favouriteDao().insertFavourite(it.copy(id = 0)) } }
        val screen = open(openIndex(), R.id.btnFavouriteList, PlaylistActivity::class.java)
        val list = screen.get()
        val empty = list.findViewById<View>(R.id.noRecentMusic)
        waitUntil("the favourites") { titles(list) == listOf("Alpha", "Beta") && empty.visibility == View.GONE }

        // All three paths are deleted, so the reload finds no favourites.
        runBlocking { songs.forEach { db.favouriteDao().deleteFavourite(it.path) } }
        // A fresh MainThreadList is installed before resuming so that only the reload's changes
        // are recorded; offMainThread must then stay 0.
        val favourites = MainThreadList<Song>().also { list.deviceMusic = it }
        screen.pause().resume()
        waitUntil("the empty state") { titles(list).isEmpty() && empty.visibility == View.VISIBLE && favourites.changes == 3 }
        assertEquals(0, favourites.offMainThread)
    }

    @Test
    fun a5_fullScreenPlayerButtons() {
        addSongs()
        val full = openFullScreen("Alpha")
        val playPause = full.findViewById<ImageView>(R.id.buttonPlayPause)
        // The pause icon is shown once Alpha is playing.
        waitUntil("the playing song") { icon(playPause) == R.drawable.ic_pause }

        playPause.performClick()
        // State 1 is the paused state that the player reports, as AudioServiceTest also checks.
        waitUntil("the pause") { player.state == 1 && !player.isPlaying && icon(playPause) == R.drawable.ic_play }
        playPause.performClick()
        waitUntil("the resume") { player.isPlaying && icon(playPause) == R.drawable.ic_pause }
        full.findViewById<View>(R.id.buttonNext).performClick()
        waitUntil("the next song") { full.findViewById<TextView>(R.id.songTitle).text == "Beta" }
        // The next button moved the shared player from Alpha to Beta.
        assertEquals(songs[1], player.currentSong)

        // Each button is clicked twice, and its flag in the named preferences file must turn on
        // and then off again.
        for ((button, file, key) in listOf(Triple(R.id.img_shuffle_btn, "getShuffleCondition", "shuffle_key"),
                Triple(R.id.img_repeat_btn, "getRepeatCondition", "repeat_key"))) {
            val flag = { app.getSharedPreferences(file, 0).getBoolean(key, false) }
            full.findViewById<View>(button).performClick()
            assertTrue(flag())
            full.findViewById<View>(button).performClick()
            assertFalse(flag())
        }

        val favourite = full.findViewById<View>(R.id.btnFavouriteFullScreen)
        // The current song is Beta at this point, so the heart adds and then removes Beta's path.
        favourite.performClick()
        waitUntil("the stored favourite") { favourites() == listOf(songs[1].path) }
        favourite.performClick()
        waitUntil("the removed favourite") { favourites().isEmpty() }
    }

    @Test
    fun a5_recentSongOpensWithItsFavouriteHeartFromTheFullFavouriteList() {
        addSongs()
        runBlocking {
            songs.take(2).forEach { db.favouriteDao().insertFavourite(it.copy(id = 0)) }
            with(songs[1]) {
                db.RecentSongsDAODao().insertRecentSong(
                    RecentSongsModel(0, title, trackNumber, year, duration, path, albumName, artistId, artistName))
            }
        }
        val home = openIndex()
        val recent = home.findViewById<RecyclerView>(R.id.recyclerViewIndex)
        waitUntil("the recent song") { recent.adapter!!.itemCount == 1 }
        row(recent, "Beta").findViewById<View>(R.id.mainConstraint).performClick()
        val screen = Robolectric.buildActivity(MusicFullScreen::class.java, shadowOf(home).nextStartedActivity)
        // deviceMusicFullScreen is set before setup so that the screen's first lookups fill the
        // MainThreadList.
        val full = screen.get().also { it.deviceMusicFullScreen = MainThreadList() }
        val heart = screen.setup().get().findViewById<ImageView>(R.id.btnFavouriteFullScreen)
        waitUntil("the filled heart") { icon(heart) == R.drawable.ic_favorit_heart_filled_icon }
        // Zero means the favourite lookup changed that list only on the main thread.
        assertEquals(0, (full.deviceMusicFullScreen as MainThreadList).offMainThread)
    }

    @Test
    fun a5_fullScreenWithNothingPlayedOrStoredIgnoresTheHeart() {
        // This screen is started with no Intent extras, no device songs and no stored favourites.
        val heart = Robolectric.buildActivity(MusicFullScreen::class.java).setup().get()
            .findViewById<ImageView>(R.id.btnFavouriteFullScreen)
        // The click must leave the icon unchanged.
        val shown = icon(heart)
        heart.performClick()
        assertEquals(shown, icon(heart))
        // The wait has a fixed length because the expected outcome is that nothing changes, so no
        // condition can end it early.
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } // the empty lists' lookups
        assertTrue(favourites().isEmpty())
    }

    @Test
    fun a5_storedFavouriteShowsFilledHeartAndTheButtonRemovesIt() {
        addSongs()
        runBlocking { db.favouriteDao().insertFavourite(songs[0].copy(id = 0)) }
        // Opening Alpha from the all-songs list gives the full-screen player a song that is
        // already a favourite.
        val heart = openFullScreen("Alpha").findViewById<ImageView>(R.id.btnFavouriteFullScreen)
        waitUntil("the filled heart") { icon(heart) == R.drawable.ic_favorit_heart_filled_icon }
        heart.performClick()
        waitUntil("the removed favourite") { favourites().isEmpty() }
    }
}
