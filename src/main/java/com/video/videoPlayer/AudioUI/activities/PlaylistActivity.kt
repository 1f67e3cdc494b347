/*
 * Shows one list of songs, chosen by the IntentCondition extra (a folder, favourites, all songs or
 * recently added), and plays them through MusicService behind a mini player bar with play/pause,
 * next, previous, a seek bar, title and art. Each onResume reloads the list, sets the empty-state
 * views, then binds and starts the service, and each onPause unbinds. On connection the service's
 * PlayerAdapter gets a PlaybackListener. Its position callbacks move the seek bar, and its state
 * callbacks refresh the button icon and, for states other than PAUSED, the title, art and
 * notification. Row clicks hand the tapped song and the whole list to the adapter, and the search
 * box filters the adapter.
 */
package com.video.videoPlayer.AudioUI.activities

import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.icu.text.SimpleDateFormat
import android.icu.util.TimeZone
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.Html
import android.util.Log
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SearchView
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.video.videoPlayer.Ads.showInterstitial
import com.video.videoPlayer.AudioUI.blueprints.MainActivityBluePrint
import com.video.videoPlayer.Audiomodels.Song
import com.video.videoPlayer.R
import com.video.videoPlayer.UI.MainActivity
import com.video.videoPlayer.Utils.Audioutils.RecyclerAdapter
import com.video.videoPlayer.Utils.Audioutils.SongProvider
import com.video.videoPlayer.Utils.Audioutils.Utils
import com.video.videoPlayer.Utils.Audioutils.playback.MusicNotificationManager
import com.video.videoPlayer.Utils.Audioutils.playback.MusicService
import com.video.videoPlayer.Utils.Audioutils.playback.PlaybackInfoListener
import com.video.videoPlayer.Utils.Audioutils.playback.PlayerAdapter
import com.video.videoPlayer.ad.loadAdmobNativeAd

import java.util.ArrayList
import java.util.Date

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Serves as the click listener for the three transport buttons and as the SongClicked target for
 * list rows.
 */
class PlaylistActivity : MainActivityBluePrint(),
    View.OnClickListener, RecyclerAdapter.SongClicked {

    private var mMusicNotificationManager: MusicNotificationManager? = null
    private var deviceSongs: List<Song>? = null
    private lateinit var recyclerView: RecyclerView

    private var actionMode: ActionMode? = null
    /**
     * True from onStartTrackingTouch until onStopTrackingTouch. While it is set, position updates
     * from the player leave the seek bar alone, so the thumb stays under the finger.
     */
    private var mUserIsSeeking = false
    private var mMusicService: MusicService? = null

    /**
     * Null until the first doBindService in onResume. doUnbindService reads it with !!, so it
     * relies on onResume having run before onPause.
     */
    private var mIsBound: Boolean? = null
    private var mPlayerAdapter: PlayerAdapter? = null
    private var mPlaybackListener: PlaybackListener? = null
    private lateinit var previous: ImageButton
    private lateinit var next: ImageButton
    private lateinit var playPause: ImageButton
    private var seekBar: SeekBar? = null
    private var songTitle: TextView? = null
    private lateinit var imageViewControl: ImageView
    lateinit var toolbar: Toolbar
    lateinit var toolbarPlaylistActivity: Toolbar
    private lateinit var contratinItemClicked: ConstraintLayout
    private lateinit var noRecentMusic : LinearLayout

    var nativeAdFrame: FrameLayout? = null
    lateinit var nativeAdSplash: View
    lateinit var constrainAd: ConstraintLayout
    /**
     * Read from the IntentCondition extra. A missing extra becomes the text "null" through
     * toString(), which matches no branch in onResume, so no list is reloaded.
     */
    lateinit var intentCondition : String
    var deviceMusicCopy : MutableList<Song?> = ArrayList()

    /**
     * mMusicService, mPlayerAdapter and mMusicNotificationManager are filled only here, so each is
     * null until the first connection arrives.
     */
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            mMusicService = (service as MusicService.LocalBinder).getInstance()
            mPlayerAdapter = mMusicService!!.getMediaPlayerHolder()
            mMusicNotificationManager = mMusicService!!.getMusicNotificationManager()
            // The listener is created once per activity instance and set again on every
            // connection. restorePlayerStatus may later replace it with a fresh one.
            if (mPlaybackListener == null) {
                mPlaybackListener = PlaybackListener()
            }
            mPlayerAdapter!!.setPlaybackInfoListener(mPlaybackListener!!)

            // Only a player that is already playing restores the mini bar; otherwise the bar stays
            // hidden as onCreate left it.
            if (mPlayerAdapter != null && mPlayerAdapter!!.isPlaying){
                restorePlayerStatus()
            }

        }

        // Only the service reference is cleared; the adapter and notification manager keep their
        // last values.
        override fun onServiceDisconnected(arg0: ComponentName) {
            mMusicService = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme has to be set before setContentView so the inflated views take its attributes.
        // Index 0 is used when no theme was saved.
        val preferences: SharedPreferences = getSharedPreferences("Themes", MODE_PRIVATE)
        MainActivity.themeIndex = preferences.getInt("themeIndex", 0)
        setTheme(MainActivity.themesList[MainActivity.themeIndex])
        setContentView(R.layout.activity_audio_playlist)

        noRecentMusic = findViewById<LinearLayout>(R.id.noRecentMusic)
        deviceSongs = deviceMusic
        nativeAdFrame = findViewById(R.id.nativeAdFrame)
        nativeAdSplash = findViewById(R.id.nativeAdSplash)

        constrainAd = findViewById(R.id.constrainAd)

        loadNative()

        intentCondition = intent.getStringExtra("IntentCondition").toString()

        val folderPathPreferences : SharedPreferences = getSharedPreferences("FolderPath", MODE_PRIVATE)
        // Because clear() runs in the same edit before the put, the FolderPath file ends up
        // holding only the current folderPathExtra.
        val edit : SharedPreferences.Editor = folderPathPreferences.edit()
        edit.clear()
        edit.putString("folderPath", folderPathExtra)
        edit.apply()


        val sharedPreferences : SharedPreferences = getSharedPreferences(
            "setListName",
            MODE_PRIVATE
        )
        val editor : SharedPreferences.Editor = sharedPreferences.edit()
        editor.putString("listName",intentCondition)
        editor.apply()


        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        setViews()
        recyclerView = findViewById(R.id.recyclerView)

        // The adapter receives deviceMusic, which onResume clears and refills before each bind.
        songAdapter = RecyclerAdapter(this, deviceMusic,this,this)
        setUpRecyclerView()
        songAdapter?.notifyDataSetChanged()

        imageViewControl = findViewById(R.id.imageViewControl)

        contratinItemClicked = findViewById(R.id.contratinItemClicked)
        // Tapping the mini bar opens MusicFullScreen and passes the current folder path as path.
        contratinItemClicked.setOnClickListener {
            startActivity(Intent(this, MusicFullScreen::class.java).putExtra("path",folderPathExtra))
        }

        initializeSeekBar()

        // The mini bar stays hidden until updatePlayingInfo shows it for a restored or started
        // song.
        contratinItemClicked.visibility = View.GONE

    }

    /**
     * The service was also started with startService, so unbinding here does not stop it. The
     * adapter is told about the pause only when a media player exists.
     */
    override fun onPause() {
        super.onPause()
        doUnbindService()
        if (mPlayerAdapter != null && mPlayerAdapter!!.isMediaPlayer()) {
            mPlayerAdapter!!.onPauseActivity()
        }
    }

    /**
     * Reloads deviceMusic for the current list kind, sets the empty-state views from the result,
     * and only then binds the service.
     */
    override fun onResume() {

        when(intentCondition){
            "fileFolder" -> { deviceMusic.clear() ; getMusic()}
            "favouriteActivity" -> {
                deviceMusic.clear()
                getAllFavouriteMusic()
                // The favourite count is read off the main thread, and the views are changed back
                // on it. This can finish after the size check below and override that result.
                GlobalScope.launch {
                    val favouriteCount = dataBase.favouriteDao().getFavourite().size
                    runOnUiThread {
                        if (favouriteCount == 0){
                            noRecentMusic.visibility = View.VISIBLE
                            constrainAd.visibility = View.VISIBLE
                        }
                        else{
                            noRecentMusic.visibility = View.GONE
                        }
                    }
                }

            }
            "playlistActivity" -> { deviceMusic.clear(); getAllMusic()}
            "recentAddActivity" -> {
                deviceMusic.clear()
                getAllRecentMusic()
                GlobalScope.launch {
                    val recentCount = dataBase.RecentSongsDAODao().getRecentSong().size
                    runOnUiThread {
                        // Only hides the empty view. An empty recent list leaves whatever the size
                        // check below decided.
                        if (recentCount != 0) noRecentMusic.visibility = View.GONE
                    }
                }
            }
        }

        // Checks deviceMusic as the loaders have left it at this moment. For example, 0 songs
        // shows both the empty view and the ad container.
        if (deviceMusic.size == 0){
            noRecentMusic.visibility = View.VISIBLE
            constrainAd.visibility = View.VISIBLE
        }
        else{
            noRecentMusic.visibility = View.GONE
        }
        super.onResume()
        doBindService()
    }


    private fun setViews(){

        playPause = findViewById(R.id.buttonPlayPause)
        next = findViewById(R.id.buttonNext)
        previous = findViewById(R.id.buttonPrevious)
        seekBar = findViewById(R.id.seekBar)
        songTitle = findViewById(R.id.songTitle)

        playPause.setOnClickListener(this)
        next.setOnClickListener(this)
        previous.setOnClickListener(this)

    }

    /**
     * With restore true, the seek bar position and play icon are brought in line with a player
     * that is already running. With startPlay true, the media player starts and, 200 ms later, the
     * service goes to the foreground with a new notification. Both paths show the mini bar and
     * load title, duration and art from the adapter's current song.
     */
    private fun updatePlayingInfo(
        restore: Boolean,
        startPlay: Boolean
    ) {

        contratinItemClicked.visibility = View.VISIBLE

        if (startPlay) {
            mPlayerAdapter!!.mediaPlayer?.start()
            Handler(Looper.getMainLooper()).postDelayed({
                mMusicService!!.startForeground(
                    MusicNotificationManager.NOTIFICATION_ID,
                    mMusicNotificationManager!!.createNotification()
                )
            }, 200)
        }

        val selectedSong = mPlayerAdapter!!.getCurrentSong()

        songTitle?.text = selectedSong?.title
        // The song duration becomes the seek bar maximum, so positions from onPositionChanged and
        // values sent to seekTo share one scale.
        seekBar?.max = selectedSong?.duration!!

        imageViewControl.setImageBitmap(Utils.songArt(selectedSong!!.path!!,this@PlaylistActivity))

        if (restore) {
            seekBar!!.progress = mPlayerAdapter!!.getPlayerPosition()
            Log.d("restorePlaylist",mPlayerAdapter!!.state.toString())

            updatePlayingStatus()

            // After the delay, a service flagged as restored from pause leaves the foreground but
            // keeps its notification, which is reposted from the existing builder. The flag is
            // then cleared, so this runs once per restore.
            Handler(Looper.getMainLooper()).postDelayed({
                if (mMusicService!!.isRestoredFromPause) {
                    mMusicService!!.stopForeground(false)
                    mMusicService!!.musicNotificationManager!!.getNotificationManager().notify(
                        MusicNotificationManager.NOTIFICATION_ID, mMusicService!!.musicNotificationManager!!.getNotificationBuilder()!!.build()
                    )
                    mMusicService!!.isRestoredFromPause = false
                }
            }, 200)
        }
    }

    /**
     * Any state except PAUSED shows ic_pause, and PAUSED shows ic_play. The change is posted to
     * the button so it runs on the UI thread even when a listener callback calls it.
     */
    private fun updatePlayingStatus() {

        Log.d("cndPlayListp",mPlayerAdapter!!.state.toString())
        val drawable =
            if (mPlayerAdapter!!.state != PlaybackInfoListener.State.PAUSED) R.drawable.ic_pause else R.drawable.ic_play
        playPause.post { playPause.setImageResource(drawable) }
    }

    /**
     * The seek bar is enabled only when a media player exists. A new listener replaces the one set
     * on connection before the adapter is resumed.
     */
    private fun restorePlayerStatus() {
        seekBar!!.setEnabled(mPlayerAdapter!!.isMediaPlayer())
        mPlaybackListener = PlaybackListener()
        mPlayerAdapter!!.setPlaybackInfoListener(mPlaybackListener!!)

        if (mPlayerAdapter != null && mPlayerAdapter!!.isMediaPlayer()) {
            mPlayerAdapter!!.onResumeActivity()
            updatePlayingInfo(true, false)
        }
    }

    /**
     * BIND_AUTO_CREATE creates the service if needed, and the extra startService keeps it alive
     * after the unbind in onPause. mIsBound is set at once, before the connection callback
     * arrives.
     */
    private fun doBindService() {
        bindService(Intent(this, MusicService::class.java), connection, Context.BIND_AUTO_CREATE)
        mIsBound = true
        val startNotStickyIntent = Intent(this, MusicService::class.java)
        startService(startNotStickyIntent)
    }

    private fun doUnbindService() {
        if (mIsBound!!) {
            unbindService(connection)
            mIsBound = false
        }
    }
    /**
     * Hands the song and the full list to the adapter and then prepares the player. The UI follows
     * through the listener's state callbacks. Exceptions are only printed.
     */
    private fun onSongSelected(selectedSong: Song, songs: List<Song>) {
        if (!seekBar!!.isEnabled()) seekBar!!.setEnabled(true)

        try {
            mPlayerAdapter!!.setCurrentSong(selectedSong, songs)
            mPlayerAdapter!!.initMediaPlayer()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing until a media player exists; after that it calls instantReset rather than
     * skipping backwards.
     */
    private fun skipPrev() {
        if (checkIsPlayer()) {
            mPlayerAdapter!!.instantReset()
        }
    }

    /**
     * With no player yet, play starts the first of all device songs, queried fresh through
     * SongProvider instead of taken from the shown list. If the device has no songs, nothing
     * happens.
     */
    private fun resumeOrPause() {

        if (checkIsPlayer()) {
            mPlayerAdapter!!.resumeOrPause()
        } else {
            val songs: List<Song> = SongProvider.getAllDeviceSongs(this)
            if (songs.isNotEmpty()) onSongSelected(songs[0], songs)
        }
    }

    private fun skipNext() {
        if (checkIsPlayer()) {
            mPlayerAdapter!!.skip(true)
        }
    }

    /**
     * Dereferences mPlayerAdapter with !!, so it needs the service connection to have happened
     * first.
     */
    private fun checkIsPlayer(): Boolean {
        return mPlayerAdapter!!.isMediaPlayer()
    }


    override fun onClick(view: View) {
        when (view.id) {
            R.id.buttonPlayPause -> resumeOrPause()
            R.id.buttonNext -> skipNext()
            R.id.buttonPrevious -> skipPrev()
        }
    }


    /**
     * An inner class, so its callbacks read and change this activity's seek bar, buttons and
     * adapter directly.
     */
    inner class PlaybackListener : PlaybackInfoListener() {
        override fun onPositionChanged(position: Int) {
            // Progress updates are dropped while the user is dragging.
            if (!mUserIsSeeking) seekBar!!.progress = position
        }

        override fun onStateChanged(state: Int) {
            updatePlayingStatus()
            Log.d("updatePlayingStatus",mPlayerAdapter!!.getState().toString())

            // Any state other than PAUSED reloads title, art and duration, starts the player, and
            // posts the foreground notification.
            if (mPlayerAdapter!!.getState() != PlaybackInfoListener.State.PAUSED){
                updatePlayingInfo(false, true)
            }
        }

        override fun onPlaybackCompleted() {
        }
    }

    /**
     * Only progress that comes from the user is kept, and the player seeks once on release rather
     * than on every move. A touch released without any drag seeks to the last kept position, which
     * is 0 at first.
     */
    private fun initializeSeekBar() {
        seekBar!!.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            var userSelectedPosition = 0
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                mUserIsSeeking = true
            }

            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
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
     * The tapped song is played within deviceMusic, so next and previous move through that list.
     */
    override fun onSongClicked(song: Song) {
        onSongSelected(song, deviceMusic)
    }

    /**
     * Only a count of exactly 2 shows an interstitial; for example, 1 or 3 shows nothing.
     */
    override fun displayInterstitial(count: Int) {
        if (count == 2) showInterstitial()
    }

    override fun native(nativeAdFrame: FrameLayout) {
        TODO("Not yet implemented")
    }

    private fun setUpRecyclerView() {


        // Registers this activity for the adapter's long-click, selection and click callbacks
        // before the adapter is attached.
        songAdapter?.setOnLongClick(this)
        songAdapter?.setSongsSelected(this)
        songAdapter?.setOnSongClicked(this)
        recyclerView.adapter = songAdapter
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.hasFixedSize()
        recyclerView.adapter?.notifyDataSetChanged()

    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.playlist_menu, menu)
        val searchView = menu?.findItem(R.id.search_playlist)?.actionView as SearchView

        // The hint is wrapped in a white font tag so it shows as white text.
        searchView.setQueryHint(Html.fromHtml("<font color = #ffffff>" + resources.getString(R.string.searchSTring) + "</font>"))
        searchView.setOnQueryTextListener(object: SearchView.OnQueryTextListener{
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            // Every change, including empty or null text, goes to the adapter's filter. Returning
            // false leaves default handling in place.
            override fun onQueryTextChange(newText: String?): Boolean {
                songAdapter!!.filter.filter(newText)
                return false
            }
        })

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    /**
     * Shows title, path and a date for deviceMusic[position]. A position outside the list throws.
     */
    override fun position(position: Int) {

        val name = deviceMusic[position].title
        val path = deviceMusic[position].path
        val year = deviceMusic[position].year

        // year is treated as seconds since the epoch and formatted in UTC; for example, 86400
        // becomes 1970-01-02 00:00:00.
        val date = Date(year*1000L)
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        sdf.timeZone = TimeZone.getTimeZone("Etc/UTC")
        val formattedDate: String = sdf.format(date)

        val dialog = Dialog(this)
        dialog.setContentView(R.layout.details_audio_dialogue_box)

        val window = dialog.window
        // The transparent window background lets the dialog layout's own shape show through.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val detailsBoxTitle : TextView = dialog.findViewById(R.id.detailsBoxTitle)
        val detailsBoxPath : TextView = dialog.findViewById(R.id.detailsBoxPath)
        val detailsBoxTYear : TextView = dialog.findViewById(R.id.detailsBoxTYear)
        val btnDetailsBoxClose : TextView = dialog.findViewById(R.id.btnDetailsBoxClose)


        detailsBoxTitle.text = name
        detailsBoxPath.text = path
        detailsBoxTYear.text = formattedDate

        dialog.show()

        dialog.setCanceledOnTouchOutside(true)
        btnDetailsBoxClose.setOnClickListener {
            dialog.dismiss()
        }

    }

    /**
     * Loads only when the frame exists in the layout; nativeAdSplash is cast to ViewGroup for the
     * loader.
     */
    private fun loadNative() {
        if (nativeAdFrame != null) {
            loadAdmobNativeAd(this, nativeAdSplash as ViewGroup, nativeAdFrame!!, R.layout.custom_ad_small)
        }
    }

}
