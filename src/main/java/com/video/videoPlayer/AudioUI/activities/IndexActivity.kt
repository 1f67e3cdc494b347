/*
 * Runs the audio home screen: a list of recent songs, counts for the playlist and favourite
 * buttons, category buttons that open other screens, and a mini player bar driven by a bound
 * MusicService. onCreate applies the saved theme, wires the views and binds the service; the
 * ServiceConnection then takes the service's player adapter and notification manager and installs
 * a PlaybackListener. From then on, player callbacks move the seek bar, swap the play/pause icon
 * and refresh the title and art, while button taps go back to the player adapter. onPause unbinds
 * and onResume reloads the counts and binds again, so the player-facing fields are shared across
 * these lifecycle steps.
 */
package com.video.videoPlayer.AudioUI.activities

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import android.view.ActionMode
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.video.videoPlayer.Ads.showBanner
import com.video.videoPlayer.Ads.showInterstitial
import com.video.videoPlayer.AudioUI.blueprints.MainActivityBluePrint
import com.video.videoPlayer.Audiomodels.Audiointerfaces.AdapterPosition
import com.video.videoPlayer.Audiomodels.RecentSongsModel
import com.video.videoPlayer.Audiomodels.Song
import com.video.videoPlayer.R
import com.video.videoPlayer.UI.MainActivity
import com.video.videoPlayer.Utils.Audioutils.RecentRecyclerAdapter
import com.video.videoPlayer.Utils.Audioutils.SongProvider
import com.video.videoPlayer.Utils.Audioutils.Utils
import com.video.videoPlayer.Utils.Audioutils.playback.MusicNotificationManager
import com.video.videoPlayer.Utils.Audioutils.playback.MusicService
import com.video.videoPlayer.Utils.Audioutils.playback.PlaybackInfoListener
import com.video.videoPlayer.Utils.Audioutils.playback.PlayerAdapter
import com.video.videoPlayer.databinding.ActivityIndexBinding

import java.io.File

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Acts as the click listener for the three transport buttons and the song-click target for the
 * recent list; the AdapterPosition callback is implemented with an empty body.
 */
class IndexActivity : MainActivityBluePrint(), View.OnClickListener, RecentRecyclerAdapter.SongClicked, AdapterPosition {
    private var playPause: ImageButton? = null
    private var next: ImageButton? = null
    private var previous: ImageButton? = null
    private var seekBar: SeekBar? = null
    private var songTitle: TextView? = null
    /**
     * True from the start to the end of a seek-bar touch; while it is set, onPositionChanged
     * leaves the bar alone so the thumb stays under the finger.
     */
    private var mUserIsSeeking = false

    /**
     * These four player fields are null until onServiceConnected fills them, and the transport
     * handlers dereference mPlayerAdapter with !!, so they rely on a connection having arrived.
     */
    private var mMusicService: MusicService? = null
    private var mMusicNotificationManager: MusicNotificationManager? = null
    private var mPlayerAdapter: PlayerAdapter? = null
    private var mPlaybackListener: PlaybackListener? = null
    /**
     * Null until doBindService runs; doUnbindService dereferences it, so onPause relies on
     * onCreate having bound first.
     */
    private var mIsBound: Boolean? = null
    private val mConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // The cast means this connection works only with a service whose binder is
            // MusicService.LocalBinder.
            mMusicService = (service as MusicService.LocalBinder).instance
            mPlayerAdapter = mMusicService!!.mediaPlayerHolder
            mMusicNotificationManager = mMusicService!!.musicNotificationManager
            // The player holds one listener. It is created on the first connection and set again on
            // every one, so the screen that resumes last gets the player's updates.
            if (mPlaybackListener == null) {
                mPlaybackListener = PlaybackListener()
            }
            mPlayerAdapter!!.setPlaybackInfoListener(mPlaybackListener!!)
            // Restores the bar only when a song is already playing, for example when the user
            // comes back to this screen mid-song.
            if (mPlayerAdapter != null && mPlayerAdapter!!.isPlaying) {
                restorePlayerStatus()
            }
        }

        // Only the service reference is cleared; the adapter and notification manager keep
        // whatever they held.
        override fun onServiceDisconnected(arg0: ComponentName) {
            mMusicService = null
        }
    }
    private lateinit var imageViewControl: ImageView
    private var actionMode: ActionMode? = null
    private lateinit var recyclerView: RecyclerView
    /**
     * Tap counter read by showSecondAd; it lives only in memory and starts again at 0 when the
     * activity is recreated.
     */
    private var clickNumber = 0
    lateinit var noRecentMusic: LinearLayout
    /**
     * Filled by a background coroutine, so it stays null until the first recent-songs query
     * returns.
     */
    var deviceSongs: MutableList<RecentSongsModel>? = null
    lateinit var btnPlayListCountTv: TextView
    lateinit var btnFavouriteCountTv: TextView
    lateinit var btnFolderCountTv: TextView
    lateinit var btnAudioRecentClearAll: TextView
    lateinit var builder: AlertDialog.Builder
    lateinit var alert: AlertDialog
    lateinit var nativeAdSplash: View
    lateinit var nativeAdFrame: FrameLayout
    lateinit var path: String
    var allAudioCountList: MutableList<Song> = ArrayList()
    var favoriteAudioCountList: MutableList<Song> = ArrayList()
    var folderpath: String? = Environment.getExternalStorageDirectory().path
    val root = File(folderpath)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme has to be applied before the binding is inflated and set as content, otherwise
        // the views are built with the default theme; a missing preference gives index 0.
        val preferences: SharedPreferences = getSharedPreferences("Themes", MODE_PRIVATE)
        val themeIndex = preferences.getInt("themeIndex", 0)
        MainActivity.themeIndex = themeIndex
        setTheme(MainActivity.themesList[themeIndex])
        val binding = ActivityIndexBinding.inflate(layoutInflater)

        setContentView(binding.root)
        // Selecting the item before the listener below is attached means this selection does not
        // trigger any navigation.
        binding.bottomNav.selectedItemId = R.id.youtubeView
        val activity = this@IndexActivity

        // Each of the three handled items opens MainActivity with a fragmentName extra and
        // finishes this screen; every other item, including the preselected one, does nothing, but
        // returning true still marks it selected.
        binding.bottomNav.setOnItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                R.id.foldersView -> {
                    val intent = Intent(activity, MainActivity::class.java)
                    intent.putExtra("fragmentName", "foldersView")
                    startActivity(intent)
                    activity.finish()
                }
                R.id.videoView -> {
                    val intent = Intent(activity, MainActivity::class.java)
                    intent.putExtra("fragmentName", "video")
                    startActivity(intent)
                    activity.finish()
                }
                R.id.playOnlineView -> {
                    val intent = Intent(activity, MainActivity::class.java)
                    intent.putExtra("fragmentName", "playOnline")
                    startActivity(intent)
                    activity.finish()
                }
            }

            true
        }

        recyclerView = findViewById(R.id.recyclerViewIndex)
        noRecentMusic = findViewById(R.id.noRecentMusic)
        btnPlayListCountTv = findViewById(R.id.btnPlayListCountTv)
        btnFavouriteCountTv = findViewById(R.id.btnFavouriteCountTv)
        btnFolderCountTv = findViewById(R.id.btnFolderCountTv)
        btnAudioRecentClearAll = findViewById(R.id.btnAudioRecentClearAll)
        // Deletes the rows off the main thread, then clears the in-memory lists and refreshes the
        // adapter from deviceMusic on the UI thread, then queries again to decide whether to show
        // the empty placeholder. The toast appears at once, before the deletion finishes.
        btnAudioRecentClearAll.setOnClickListener {
            GlobalScope.launch {
                dataBase.RecentSongsDAODao().deleteAudioRecentSong()
                runOnUiThread {
                    deviceSongs!!.clear()
                    deviceMusic.clear()
                    recentSongAdapter?.updateList()
                    GlobalScope.launch {
                        if (dataBase.RecentSongsDAODao().getRecentSong()
                                .size == 0
                        ) {
                            runOnUiThread {
                                noRecentMusic.visibility = View.VISIBLE
                            }
                        } else {
                            runOnUiThread {
                                noRecentMusic.visibility = View.GONE
                            }
                        }
                    }
                }
            }
            Toast.makeText(applicationContext, "Recent Cleared", Toast.LENGTH_SHORT).show()
        }

        // Runs alongside the rest of onCreate; onResume queries again and also uses the result to
        // toggle the empty placeholder.
        GlobalScope.launch {
            deviceSongs = dataBase.RecentSongsDAODao().getRecentSong()
        }
        setViews()
        // The adapter is built over deviceMusic, the same list the clear-all handler empties
        // before calling updateList.
        recentSongAdapter = RecentRecyclerAdapter(this, deviceMusic, this)

        setUpRecyclerView()

        // A column-direction flex layout that wraps, with items centred on both axes.
        val layoutManager = FlexboxLayoutManager(this).apply {
            justifyContent = JustifyContent.CENTER
            alignItems = AlignItems.CENTER
            flexDirection = FlexDirection.COLUMN
            flexWrap = FlexWrap.WRAP
        }
        recyclerView.layoutManager = layoutManager

        imageViewControl = findViewById(R.id.imageViewControl)
        // Binding here and again in onResume makes each connection set the playback listener and
        // restore the bar.
        doBindService()
        initializeSeekBar()

        val folderButton = findViewById<Button>(R.id.btnFolder)
        val playlistButton = findViewById<Button>(R.id.btnPlaylist)
        val favouriteButton = findViewById<Button>(R.id.btnFavouriteList)
        val recentButton = findViewById<Button>(R.id.btnRecentList)
        // The IndexButtonName store is cleared on every create and resume, so a recorded
        // buttonName lasts only until this screen is shown again.
        val sharedPreferences = getSharedPreferences("IndexButtonName", MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.clear()
        editor.apply()

        // Each category tap calls showSecondAd and then records which button was used under
        // buttonName.
        folderButton.setOnClickListener {
            startActivity(Intent(this, FileListActivity::class.java))
            showSecondAd()
            val editor = sharedPreferences.edit()
            editor.putString("buttonName", "FoldersButton")
            editor.apply()
        }
        // The banner is loaded into the container with the ad unit id from resources.
        val adBanner = findViewById<FrameLayout>(R.id.ad_view_container)
        binding.apply {
            val adId = getString(R.string.banner_ad_unit_id)
            this@IndexActivity.showBanner(adBanner, adId)
        }

        playlistButton.setOnClickListener {
            startActivity(
                Intent(this, PlaylistActivity::class.java)
                    .putExtra("IntentCondition", "playlistActivity")
            )
            showSecondAd()
            val editor = sharedPreferences.edit()
            editor.putString("buttonName", "PlaylistButton")
            editor.apply()
        }

        favouriteButton.setOnClickListener {
            startActivity(
                Intent(this, PlaylistActivity::class.java)
                    .putExtra("IntentCondition", "favouriteActivity")
            )
            showSecondAd()
            val editor = sharedPreferences.edit()
            editor.putString("buttonName", "FavourriteButton")
            editor.apply()
        }

        // Unlike the other category buttons, this one neither counts towards the interstitial nor
        // records a buttonName.
        recentButton.setOnClickListener {
            startActivity(
                Intent(this, PlaylistActivity::class.java)
                    .putExtra("IntentCondition", "recentAddActivity")
            )
        }
    }

    /**
     * Unbinding on pause pairs with the bind in onResume; the player is told the screen paused
     * only when it has a media player.
     */
    override fun onPause() {
        super.onPause()
        doUnbindService()
        if (mPlayerAdapter != null && mPlayerAdapter!!.isMediaPlayer) {
            mPlayerAdapter!!.onPauseActivity()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        // Any exception thrown in this block is swallowed, and super.onResume still runs
        // afterwards.
        try {
            // Re-reads the recent songs off the main thread and then shows or hides the empty
            // placeholder on the UI thread.
            GlobalScope.launch {
                deviceSongs = dataBase.RecentSongsDAODao().getRecentSong()
                runOnUiThread {
                    if (deviceSongs!!.isEmpty()) {
                        noRecentMusic.visibility = View.VISIBLE
                    } else {
                        noRecentMusic.visibility = View.GONE
                    }
                }
            }
            getAllRecentMusic()
            setUpRecyclerView()


            allAudioCountList.addAll(SongProvider.getAllDeviceSongs(this))
            btnPlayListCountTv.text = allAudioCountList.size.toString()
            val activity = this@IndexActivity
            val sharedPreferences = getSharedPreferences("IndexButtonName", MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.clear()
            editor.apply()


            // Favourites are counted off the main thread, and the count text is set back on the UI
            // thread.
            GlobalScope.launch {
                favoriteAudioCountList.clear()
                favoriteAudioCountList.addAll(dataBase.favouriteDao().getFavourite())
                activity.runOnUiThread {
                    btnFavouriteCountTv.text = favoriteAudioCountList.size.toString()
                }
            }
            // The playlist button's count is the size of the list SongProvider returns for the
            // device.
            allAudioCountList.clear()
            allAudioCountList.addAll(SongProvider.getAllDeviceSongs(this))
            btnPlayListCountTv.text = allAudioCountList.size.toString()

            // Uses the adapter kept from an earlier connection to restore the bar at once; the
            // rebind below restores it again when the connection arrives.
            if (mPlayerAdapter != null && mPlayerAdapter!!.isPlaying) {
                restorePlayerStatus()
            }

            doBindService()

        } catch (_: Exception) {
        }
        super.onResume()
    }

    private fun setViews() {
        seekBar = findViewById(R.id.seekBar)
        playPause = findViewById(R.id.buttonPlayPause)
        next = findViewById(R.id.buttonNext)
        previous = findViewById(R.id.buttonPrevious)

        songTitle = findViewById(R.id.songTitle)
        playPause!!.setOnClickListener(this)
        next!!.setOnClickListener(this)
        previous!!.setOnClickListener(this)
    }

    /**
     * Called with (true, false) from restorePlayerStatus and with (false, true) from
     * onStateChanged. The second case starts the media player and, 200 ms later, puts the service
     * in the foreground with a fresh notification. Both cases set the title, set the seek bar
     * maximum to the song duration and load the art from the song path.
     */
    private fun updatePlayingInfo(restore: Boolean, startPlay: Boolean) {
        if (startPlay) {
            mPlayerAdapter!!.mediaPlayer?.start()
            Handler(Looper.getMainLooper()).postDelayed(
                { mMusicService!!.startForeground(MusicNotificationManager.NOTIFICATION_ID, mMusicNotificationManager!!.createNotification()) },
                200
            )
        }
        val selectedSong = mPlayerAdapter!!.currentSong
        if (songTitle != null) songTitle!!.text = if (selectedSong != null) selectedSong.title else null

        val duration = selectedSong?.duration
        if (seekBar != null) seekBar!!.max = duration!!

        val path = selectedSong!!.path
        imageViewControl.setImageBitmap(Utils.songArt(path!!, this))


        // When restoring, the bar jumps to the current player position and the icon is synced.
        // After 200 ms, a service that was restored from pause leaves the foreground, posts its
        // notification again, and clears the flag so this runs once.
        if (restore) {
            seekBar!!.progress = mPlayerAdapter!!.playerPosition
            updatePlayingStatus()
            Handler(Looper.getMainLooper()).postDelayed({
                if (mMusicService!!.isRestoredFromPause) {
                    // Passing false leaves the notification showing while the service leaves the
                    // foreground.
                    mMusicService!!.stopForeground(false)
                    mMusicService!!.musicNotificationManager!!.notificationManager.notify(MusicNotificationManager.NOTIFICATION_ID,
                        mMusicService!!.musicNotificationManager!!.notificationBuilder!!
                            .build()
                    )
                    mMusicService!!.isRestoredFromPause = false
                }
            }, 200)
        }
    }

    private fun updatePlayingStatus() {
        // PAUSED shows the play icon; every other state shows pause. The update is posted so
        // it runs on the UI thread.
        val drawable =
            if (mPlayerAdapter!!.state != PlaybackInfoListener.State.PAUSED) R.drawable.ic_pause else R.drawable.ic_play
        playPause!!.post { playPause!!.setImageResource(drawable) }
    }

    /**
     * The seek bar is enabled only when the adapter has a media player, and only in that case does
     * the player resume and the bar refresh.
     */
    private fun restorePlayerStatus() {
        seekBar!!.isEnabled = mPlayerAdapter!!.isMediaPlayer
        if (mPlayerAdapter != null && mPlayerAdapter!!.isMediaPlayer) {
            mPlayerAdapter!!.onResumeActivity()
            updatePlayingInfo(true, false)
        }
    }

    /**
     * Binding with BIND_AUTO_CREATE creates the service if needed, and startService keeps it
     * running as a started service after this screen unbinds.
     */
    private fun doBindService() {
        val bindIntent = Intent(this@IndexActivity, MusicService::class.java)
        bindService(bindIntent, mConnection, BIND_AUTO_CREATE)
        mIsBound = true
        startService(bindIntent)
    }

    /**
     * The flag makes sure each bind is undone only once, even if onPause runs twice.
     */
    private fun doUnbindService() {
        if (mIsBound!!) {
            unbindService(mConnection)
            mIsBound = false
        }
    }

    /**
     * Inner class so the callbacks can reach the activity's seek bar, buttons and player fields.
     */
    inner class PlaybackListener : PlaybackInfoListener() {
        override fun onPositionChanged(position: Int) {
            if (!mUserIsSeeking) {
                seekBar!!.progress = position
            }
        }

        @SuppressLint("SuspiciousIndentation")
        override fun onStateChanged(state: Int) {
            updatePlayingStatus()
            // Every state other than PAUSED refreshes the song info and starts playback.
            if (mPlayerAdapter!!.state != PlaybackInfoListener.State.PAUSED) updatePlayingInfo(false, true)
        }

        /**
         * Completion needs no screen update here.
         */
        override fun onPlaybackCompleted() {
        }
    }

    /**
     * Hands the chosen song and its queue to the player and sets up the media player; any failure
     * is printed and not rethrown, leaving the bar as it was apart from enabling the seek bar.
     */
    private fun onSongSelected(songReceived: Song, songListReceived: List<Song>) {
        if (!seekBar!!.isEnabled) seekBar!!.isEnabled = true
        try {
            mPlayerAdapter!!.setCurrentSong(songReceived, songListReceived)
            mPlayerAdapter!!.initMediaPlayer()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Acts only once a media player exists.
     */
    private fun skipPrev() {
        if (checkIsPlayer()) mPlayerAdapter!!.instantReset()
    }

    /**
     * When no media player exists yet, the first tap starts the first device song with the whole
     * device list as its queue; on a device with no songs the tap does nothing.
     */
    private fun resumeOrPause() {
        if (checkIsPlayer()) mPlayerAdapter!!.resumeOrPause() else {
            val songsListReceived = SongProvider.getAllDeviceSongs(this)
            if (songsListReceived.isNotEmpty()) onSongSelected(songsListReceived[0], songsListReceived)
        }
    }

    /**
     * Skips forward only when a media player exists.
     */
    private fun skipNext() {
        if (checkIsPlayer()) {
            mPlayerAdapter!!.skip(true)
        }
    }

    private fun checkIsPlayer(): Boolean {
        return mPlayerAdapter!!.isMediaPlayer
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.buttonPlayPause -> resumeOrPause()
            R.id.buttonNext -> skipNext()
            R.id.buttonPrevious -> skipPrev()
        }
    }

    /**
     * userSelectedPosition keeps the last progress the user produced, and the player seeks there
     * only on release. For example, dragging to 30000 and letting go calls seekTo(30000), while
     * player updates during the drag are ignored through mUserIsSeeking.
     */
    private fun initializeSeekBar() {
        seekBar!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            var userSelectedPosition = 0
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                mUserIsSeeking = true
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    userSelectedPosition = progress
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                mUserIsSeeking = false
                mPlayerAdapter!!.seekTo(userSelectedPosition)
            }
        })
    }

    /**
     * A tapped recent song is played with deviceMusic as its queue.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onSongClicked(song: Song) {
        onSongSelected(song, deviceMusic)
    }

    /**
     * Called from both onCreate and onResume, so the adapter and its click target are attached
     * again each time the screen resumes.
     */
    private fun setUpRecyclerView() {
        recentSongAdapter?.setOnSongClicked(this@IndexActivity)
        recyclerView.adapter = recentSongAdapter
        recyclerView.hasFixedSize()
    }
    override fun onBackPressed() {
        super.onBackPressed()

    }

    /**
     * Only writes a debug log; no native ad is shown.
     */
    override fun native(layout: FrameLayout) {
        Log.d("sdf", "native: dsfasdf")

    }

    /**
     * Intentionally empty; interstitials are shown through showSecondAd instead.
     */
    override fun displayInterstitial(count: Int) {
    }

    /**
     * Shows an interstitial on every second call: the first tap sets the counter to 1, and the
     * second reaches 2, shows the ad and resets the counter to 0.
     */
    @SuppressLint("SetTextI18n")
    fun showSecondAd() {
        clickNumber += 1
        if (2 == clickNumber) {
            this@IndexActivity.showInterstitial()
            clickNumber = 0
        }
    }

    /**
     * Intentionally empty; the screen does not use adapter positions.
     */
    override fun position(position: Int) {
    }
}
