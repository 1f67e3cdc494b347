/*
 * Drives the video half of the app end to end under Robolectric. Each test fills the fake media
 * store through TestMedia, launches MainActivity, and pumps the main looper until views settle. It
 * then asserts on visible row texts, recorded intents and Room's recent-video rows. Robolectric
 * only records started activities, so each test builds the next screen itself from
 * nextStartedActivity. setUp clears static lists, the player position, the online link and the
 * Room singleton, because they live in statics that outlast one test's activities. The h1000dp
 * qualifier gives a tall screen, so these short lists lay out every row as a child view.
 */
package com.video.videoPlayer

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.MediaStore
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.widget.ActionBarContainer
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.video.videoPlayer.AudioUI.activities.IndexActivity
import com.video.videoPlayer.Database.RecentDataBase
import com.video.videoPlayer.Fragments.FoldersFragment
import com.video.videoPlayer.Fragments.PlayOnlineFragment
import com.video.videoPlayer.Fragments.VideosFragment
import com.video.videoPlayer.UI.FoldersActivity
import com.video.videoPlayer.UI.MainActivity
import com.video.videoPlayer.UI.UrlVideoPlayerActivity
import com.video.videoPlayer.UI.VideoPlayerActivity
import com.video.videoPlayer.Utils.Audioutils.playback.MusicService
import com.video.videoPlayer.Utils.RecentVideo
import com.video.videoPlayer.Utils.Video
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboIntentSender
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File
import java.time.Duration

/** Jobs V1–V9: the video side, started from MainActivity as the launcher starts it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class VideoSideTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Looked up on every access rather than cached, so it follows whichever database getDatabase
     * holds after setUp clears INSTANCE.
     */
    private val dao get() = RecentDataBase.getDatabase(app).RecentVideoSongsDAODao()

    @Before
    fun setUp() {
        // Must come before any launch: app queries then reach FakeMediaProvider, and each install
        // starts a fresh in-memory database.
        TestMedia.install()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
        // Replaced rather than cleared, so a list a previous test swapped in (such as a
        // MainThreadList) is dropped too.
        MainActivity.videoList = ArrayList(); MainActivity.folderList = ArrayList()
        MainActivity.recentList = ArrayList(); MainActivity.searchList = ArrayList()
        VideoPlayerActivity.position = -1
        PlayOnlineFragment.linkToPlay = ""
        // Nulls the private static singleton by reflection, so the next getDatabase opens a new
        // database instead of handing back the previous test's rows.
        RecentDataBase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    /** Alpha (MediaStore id 1, Movies) and the newer Beta (id 2, Camera). */
    private fun addVideos(): List<File> = listOf(
        TestMedia.addVideo(app, "Movies/alpha.mp4", "Alpha", "11", 100),
        TestMedia.addVideo(app, "Camera/beta.mp4", "Beta", "22", 200))

    /**
     * runBlocking makes the row exist before the test goes on. Duration 125_000 ms is 125 s, shown
     * as 02:05; "2048" matches addVideo's size.
     */
    private fun storeRecent(id: String, file: File, title: String) = runBlocking {
        dao.insertRecentSong(RecentVideo(0, id, title, 125_000, file.parentFile!!.name, "2048", file.path, ""))
    }

    private fun launch(intent: Intent? = null) = Robolectric.buildActivity(MainActivity::class.java, intent).setup()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * idle() runs only main-looper work. The 20 ms sleeps let background threads (Room,
     * coroutines) finish and post their results. The deadline is checked after done(), so the last
     * pump still counts, and the test fails with the message after about 5 s.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            idle()
            if (done()) return
            assertTrue("timed out: $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /**
     * Stops at any view that is not VISIBLE, INVISIBLE included. TextView is tested before
     * ViewGroup, so an EditText yields its own text.
     */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * One string per laid-out row, texts joined with "|", e.g. "Beta|Camera|02:05" for title,
     * folder and duration.
     */
    private fun rows(rv: RecyclerView) = (0 until rv.childCount).map { texts(rv.getChildAt(it)).joinToString("|") }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    private fun select(a: Activity, item: Int) {
        // Setting selectedItemId fires the item listener as a tap would; idle() then runs the
        // fragment change it posts.
        a.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = item
        idle()
    }

    /** Starts the player the way [started] asks and gives the path its VideoView plays. */
    private fun playedPath(started: Intent): String {
        assertEquals(VideoPlayerActivity::class.java.name, started.component!!.className)
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, started).setup().get()
        // The shadow records the path handed to setVideoPath, so this shows what would play
        // without decoding anything.
        return shadowOf(player.findViewById<VideoView>(R.id.playerView)).videoPath
    }

    @Test
    fun videosTabListsDeviceVideosAndPullToRefreshRescans() {
        addVideos()
        val main = launch().get()
        val rv = main.findViewById<RecyclerView>(R.id.VideoRV)
        waitFor("rows") { rv.childCount == 2 }
        // Newest first: Beta was added at 200, Alpha at 100.
        assertEquals(listOf("Beta|Camera|02:05", "Alpha|Movies|02:05"), rows(rv))
        assertEquals("Total Videos: 2", text(main, R.id.totalVideos))
        assertEquals(View.GONE, main.findViewById<View>(R.id.noAlltMusic).visibility)

        TestMedia.addVideo(app, "Movies/gamma.mp4", "Gamma", "11", 300)
        val swipe = (main.supportFragmentManager.findFragmentById(R.id.fragmentFL) as VideosFragment).requireView() as SwipeRefreshLayout
        // SwipeRefreshLayout calls its listener only on a drag, so the private listener is read
        // and called directly. isRefreshing is set first, so the last assertion shows the app
        // turned the spinner off.
        swipe.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor("rescan") { rv.childCount == 3 }
        // Gamma, added at 300, is the newest and so tops the list.
        assertEquals("Gamma|Movies|02:05", rows(rv)[0])
        assertEquals("Total Videos: 3", text(main, R.id.totalVideos))
        assertTrue(!swipe.isRefreshing)
    }

    @Test
    fun videosTabWithoutVideosShowsEmptyStatesAndSkipsRowsWhoseFileIsGone() {
        // The row stays in the media store but its file is deleted, so the test expects the app to
        // drop that row and show the empty state.
        TestMedia.addVideo(app, "Movies/gone.mp4", "Gone", "11", 100).delete()
        val main = launch().get()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.noAlltMusic).visibility)
        assertEquals("Total Videos: 0", text(main, R.id.totalVideos))
        // Waited for because the recent list is loaded from Room off the main thread.
        waitFor("no recent videos") { main.findViewById<View>(R.id.relativeLayoutClearAll).visibility == View.GONE }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.noRecentMusic).visibility)
    }

    @Test
    fun searchFiltersByTitleAndATapPlaysTheFoundVideo() {
        val files = addVideos()
        val main = launch().get()
        // Lets the options menu be created before it is read.
        idle()
        val item = shadowOf(main).optionsMenu.findItem(R.id.searchView)
        item.expandActionView()
        (item.actionView as SearchView).setQuery("ALP", false)
        val rv = main.findViewById<RecyclerView>(R.id.VideoRV)
        waitFor("filtered") { rv.childCount == 1 }
        assertEquals(listOf("Alpha|Movies|02:05"), rows(rv))
        rv.getChildAt(0).performClick()
        assertEquals(files[0].path, playedPath(shadowOf(main).nextStartedActivity))
    }

    @Test
    fun tappedVideoPlaysIsStoredAsRecentAndNowPlayingReopensIt() {
        val files = addVideos()
        val controller = launch()
        val main = controller.get()
        val rv = main.findViewById<RecyclerView>(R.id.VideoRV)
        waitFor("rows") { rv.childCount == 2 }
        val nowPlaying = main.findViewById<View>(R.id.nowPlayingBtn)
        assertEquals(View.GONE, nowPlaying.visibility)
        // Child 1 is Alpha, the older video, so the stored row must carry Alpha's media store id
        // "1".
        rv.getChildAt(1).performClick()
        assertEquals(files[0].path, playedPath(shadowOf(main).nextStartedActivity))
        waitFor("stored") { runBlocking { dao.getVideoRecentSong() }.isNotEmpty() }
        assertEquals("1", runBlocking { dao.getVideoRecentSong() }.single().refreshId)

        val recent = main.findViewById<RecyclerView>(R.id.RecentRecyclerView)
        var offMainThread = 0
        recent.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { if (Looper.myLooper() != Looper.getMainLooper()) offMainThread++ }
        })
        // Counts list changes off the main thread. Together with the observer above, it checks
        // that the reload on resume touches the list and adapter only on the main thread.
        val recentList = MainThreadList<Video>().also { MainActivity.recentList = it }
        // Pausing and resuming makes the activity load the recent rows again.
        controller.pause().resume()
        waitFor("recent row") { recent.childCount == 1 }
        assertEquals(listOf("Alpha|Movies|02:05"), rows(recent))
        assertEquals(0, offMainThread + recentList.offMainThread)
        assertEquals(View.VISIBLE, nowPlaying.visibility)
        nowPlaying.performClick()
        assertEquals(files[0].path, playedPath(shadowOf(main).nextStartedActivity))
    }

    @Test
    fun recentVideosPlayOnTapAndClearAllEmptiesThem() {
        val files = addVideos()
        storeRecent("1", files[0], "Alpha")
        storeRecent("2", files[1], "Beta")
        val controller = launch()
        val main = controller.get()
        val recent = main.findViewById<RecyclerView>(R.id.RecentRecyclerView)
        waitFor("recent rows") { recent.childCount == 2 }
        // Child 0 is Beta, the last stored, so recents show the most recent first.
        recent.getChildAt(0).performClick()
        assertEquals(files[1].path, playedPath(shadowOf(main).nextStartedActivity))
        // Three rows, not two: playing Beta again adds a row rather than updating the old one.
        waitFor("tap stored") { runBlocking { dao.getVideoRecentSong() }.size == 3 }

        main.findViewById<View>(R.id.btnRecentClearAll).performClick()
        waitFor("cleared") { recent.childCount == 0 && runBlocking { dao.getVideoRecentSong() }.isEmpty() }
        waitFor("empty state") { main.findViewById<View>(R.id.noRecentMusic).visibility == View.VISIBLE }
        assertEquals(View.GONE, main.findViewById<View>(R.id.relativeLayoutClearAll).visibility)

        // A video played after the clear brings the Clear All bar back with its row.
        storeRecent("1", files[0], "Alpha")
        // Stored straight into Room, so only a resume can bring the row on screen.
        controller.pause().resume()
        waitFor("recent row again") { recent.childCount == 1 }
        waitFor("Clear All bar") { main.findViewById<View>(R.id.relativeLayoutClearAll).visibility == View.VISIBLE }
    }

    @Test
    fun recentDeleteRequestsTheMediaStoreVideoAndOnlyAConfirmedResultRemovesTheRow() {
        val files = addVideos()
        // Room ids run the other way from the MediaStore ids: Beta is row 1, Alpha row 2.
        storeRecent("2", files[1], "Beta")
        storeRecent("1", files[0], "Alpha")
        val main = launch().get()
        val recent = main.findViewById<RecyclerView>(R.id.RecentRecyclerView)
        waitFor("recent rows") { recent.childCount == 2 }
        // Child 0 is Alpha, the last stored.
        recent.getChildAt(0).findViewById<View>(R.id.btnMorevidioActivity).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.DeleteMenuItemBtn))
        val request = shadowOf(main).lastIntentSenderRequest
        // Alpha's media store id is 1 while its Room row is 2, so the uri shows the delete request
        // names the media store video, not the Room row.
        assertEquals(123, request.requestCode)
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath("1").build(),
            shadowOf((request.intentSender as RoboIntentSender).pendingIntent).savedIntent.data)

        // A cancelled answer must leave both rows; only RESULT_OK removes Alpha, leaving Beta.
        shadowOf(main).callOnActivityResult(123, Activity.RESULT_CANCELED, null)
        idle()
        assertEquals(2, recent.childCount)
        shadowOf(main).callOnActivityResult(123, Activity.RESULT_OK, null)
        waitFor("row removed") { recent.childCount == 1 }
        assertEquals(listOf("Beta|Camera|02:05"), rows(recent))
    }

    @Test
    fun foldersTabOpensAFolderWithItsVideosAndATapPlaysOne() {
        val files = addVideos()
        TestMedia.addVideo(app, "Movies/gamma.mp4", "Gamma", "11", 300)
        val main = launch().get()
        select(main, R.id.foldersView)
        // Three videos in two buckets, so two folders.
        assertEquals("Total Folders: 2", text(main, R.id.totalFolders))
        val folders = main.findViewById<RecyclerView>(R.id.FoldersRV)
        waitFor("folders") { folders.childCount == 2 }
        assertEquals(listOf("Movies", "Camera"), rows(folders))
        folders.getChildAt(0).performClick()

        val screen = Robolectric.buildActivity(FoldersActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val rv = screen.findViewById<RecyclerView>(R.id.videoRVFA)
        waitFor("folder videos") { rv.childCount == 2 }
        // Only Movies videos, newest first; child 1 is Alpha.
        assertEquals(listOf("Gamma|Movies|02:05", "Alpha|Movies|02:05"), rows(rv))
        assertEquals("Total Videos: 2", text(screen, R.id.totalVideosFA))
        rv.getChildAt(1).performClick()
        assertEquals(files[0].path, playedPath(shadowOf(screen).nextStartedActivity))
    }

    @Test
    fun playOnlineGivesEachKindOfLinkItsOwnResult() {
        val main = launch().get()
        select(main, R.id.playOnlineView)
        // Gives the active network Wi-Fi capabilities, so the app's connectivity check passes for
        // the links below.
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        fun play(link: String): List<String> {
            main.findViewById<EditText>(R.id.addedLink).setText(link)
            main.findViewById<View>(R.id.playBtn).performClick()
            // Advances the paused main-looper clock by a second, so results posted with a delay
            // are on screen before it is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
            return texts(main.window.decorView)
        }
        // Matches the start only, so more text after the message still passes.
        fun assertShown(message: String, screen: List<String>) = assertTrue(message, screen.any { it.startsWith(message) })

        assertShown("Enter A Proper Link First", play("not a link"))
        assertShown("Use Youtube Feature", play("https://youtu.be/abc"))
        assertShown("Use Browser Feature", play("https://example.com/clip.mp4"))
        // None of the three rejected links may start anything.
        assertEquals(null, shadowOf(main).nextStartedActivity)
        play("file:///sdcard/Movies/clip.mp4")
        val started = shadowOf(main).nextStartedActivity
        assertEquals(UrlVideoPlayerActivity::class.java.name, started.component!!.className)
        val player = Robolectric.buildActivity(UrlVideoPlayerActivity::class.java, started).setup().get()
        assertEquals("file:///sdcard/Movies/clip.mp4", shadowOf(player.findViewById<VideoView>(R.id.playerView)).videoURIString)

        // With no active network, even a link that played above must give the not-connected
        // message.
        shadowOf(cm).setActiveNetworkInfo(null)
        assertShown("\uD83C\uDF10 Internet Not Connected", play("file:///sdcard/Movies/clip.mp4"))
    }

    @Test
    fun bottomNavigationGoesToTheAudioSectionAndBackToEachTab() {
        val main = launch().get()
        select(main, R.id.youtubeView)
        // The youtubeView item leaves for the audio section and finishes MainActivity.
        val toAudio = shadowOf(main).nextStartedActivity
        assertEquals(IndexActivity::class.java.name, toAudio.component!!.className)
        assertTrue(main.isFinishing)

        val service = Robolectric.buildService(MusicService::class.java).create().get()
        // Robolectric binds only to services registered here, so IndexActivity's bind to
        // MusicService gets this instance's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java), service.onBind(null))
        val index = Robolectric.buildActivity(IndexActivity::class.java, toAudio).setup().get()
        for ((item, tab) in listOf(R.id.foldersView to FoldersFragment::class.java,
                R.id.playOnlineView to PlayOnlineFragment::class.java, R.id.videoView to VideosFragment::class.java)) {
            select(index, item)
            // Each audio-side item starts MainActivity with an intent that must select the same
            // tab and show its fragment.
            val back = launch(shadowOf(index).nextStartedActivity).get()
            assertEquals(item, back.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId)
            assertTrue(tab.isInstance(back.supportFragmentManager.findFragmentById(R.id.fragmentFL)))
        }
    }

    @Test
    fun chosenThemeIsStoredAndAppliedByTheRecreatedAndOtherScreens() {
        val controller = launch()
        val main = controller.get()
        main.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.themesNav, 0)
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.themeGreen).performClick()
        idle()
        // Index 3 is what tapping themeGreen stores under themeIndex in the "Themes" preferences.
        assertEquals(3, app.getSharedPreferences("Themes", 0).getInt("themeIndex", 0))

        fun themeColor(a: Activity) = TypedValue().also { a.theme.resolveAttribute(R.attr.themeColor, it, true) }.data
        val green = ContextCompat.getColor(app, R.color.cool_green)
        // Choosing a theme recreates the activity, so the controller now holds a new instance.
        assertTrue(controller.get() !== main)
        assertEquals(green, themeColor(controller.get()))
        // The action bar keeps its background in a private field, read by reflection.
        val bar = controller.get().findViewById<ActionBarContainer>(androidx.appcompat.R.id.action_bar_container)
        assertEquals(green, (ActionBarContainer::class.java.getDeclaredField("mBackground")
            .apply { isAccessible = true }.get(bar) as ColorDrawable).color)
        // Built with no intent, so green here can only come from the stored preference.
        assertEquals(green, themeColor(Robolectric.buildActivity(UrlVideoPlayerActivity::class.java).setup().get()))
    }
}
