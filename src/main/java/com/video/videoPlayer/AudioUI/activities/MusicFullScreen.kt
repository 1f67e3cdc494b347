/*
 * Runs a full-screen player screen for songs played through a bound MusicService. The activity
 * binds and starts the service in onCreate and again on each resume, and unbinds on pause. On each
 * connection it takes the service's PlayerAdapter and notification manager and attaches a
 * PlaybackListener, which drives the seek bar, the play/pause icon and the animation. The
 * transport buttons and the seek bar send commands back to the adapter. The song list is rebuilt
 * from one of four sources chosen by a stored button name, and shuffle, repeat and favourite state
 * live in shared preferences or the database.
 */
package com.video.videoPlayer.AudioUI.activities

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Serves as the click listener for the three transport buttons and as the SongClicked callback, so
 * a song chosen from a list plays within deviceMusicFullScreen.
 */
class MusicFullScreen : MainActivityBluePrint(),View.OnClickListener, RecyclerAdapter.SongClicked {
    private lateinit var lottiAnimation: LottieAnimationView
    private lateinit var btnPlaylistFullScreen: ImageView
    private var next: ImageButton? = null
    private var playPause: ImageButton? = null
    private var previous: ImageButton? = null
    private var seekBar: SeekBar? = null
    private var songTitle: TextView? = null
    /**
     * Set in onServiceConnected and not cleared on disconnect. The click, seek and listener code
     * dereferences it with !!, so those paths rely on the service having connected at least once.
     */
    private var mPlayerAdapter: PlayerAdapter? = null
    private var mMusicService: MusicService? = null
    private var mMusicNotificationManager: MusicNotificationManager? = null
    private var mPlaybackListener: PlaybackListener? = null
    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch, so position updates from the
     * player do not move the thumb while the user drags it.
     */
    private var mUserIsSeeking = false
    /**
     * Null until the first doBindService, then true after each bind and false after each unbind,
     * so doUnbindService unbinds at most once per bind.
     */
    private var mIsBound: Boolean? = null
    /**
     * Both flags mirror the shuffle_key and repeat_key preferences. onCreate loads them and the
     * two buttons flip them.
     */
    var btnShuffleCond:Boolean =false
    var btnRepeatCond:Boolean =false
    private lateinit var imageViewControl: ImageView
    private lateinit var currentDurationSongTv: TextView
    private lateinit var totalDurationSongTv: TextView
    /**
     * Holds the current queue. onSongClicked passes it to the adapter as the song list, and
     * getStatusFavourite indexes it with position.
     */
    var deviceMusicFullScreen = mutableListOf<Song>()
    private lateinit var img_repeat_btn: ImageView
    private lateinit var img_shuffle_btn: ImageView
    /**
     * Read from the "FolderPath" preferences. Only the FoldersButton branch of the list loading
     * uses it.
     */
    lateinit var folderPath: String
    /**
     * Taken from the "position" intent extra, defaulting to 0. It selects which list entry
     * getStatusFavourite checks against the favourites.
     */
    var position:Int =0
    /**
     * Read from the "IndexButtonName" preferences. An empty or unrecognised value falls through to
     * the recent-songs branch wherever the list is loaded.
     */
    lateinit var buttonName:String
    lateinit var nativeAdFrame: FrameLayout
    lateinit var nativeAdSplash:View
    lateinit var btnFavouriteFullScreen: ImageView
    /**
     * True while the heart shows filled. getStatusFavourite sets it from the database, and the
     * favourite button flips it.
     */
    var favouritBtnCndBooleanFullScreen:Boolean =false


    /**
     * Delivered on the main thread after bindService returns, so the views found in onCreate
     * already exist when onServiceConnected runs.
     */
    private val mConnection = object : ServiceConnection{
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            mMusicService = (iBinder as MusicService.LocalBinder).getInstance()
            // The adapter and the notification manager come from the same service instance, so
            // updatePlayingInfo can start playback and then post that service's notification.
            mPlayerAdapter = mMusicService!!.getMediaPlayerHolder()
            mMusicNotificationManager = mMusicService!!.getMusicNotificationManager()
            // The activity rebinds on every onResume. The null check keeps a single listener per
            // activity instance, and each connection sets it on the player again.
            if (mPlaybackListener == null) {
                mPlaybackListener = PlaybackListener()
            }
            mPlayerAdapter!!.setPlaybackInfoListener(mPlaybackListener!!)
            // Restores the UI only when something is already playing. Opening the screen with
            // nothing playing leaves the default title, icon and seek bar.
            if (mPlayerAdapter != null && mPlayerAdapter!!.isPlaying) {
                restorePlayerStatus()
            }
            // Runs on every connection, so each resume rebind also reloads the list, or asks for
            // permission again if it is still missing.
            checkReadStoragePermissions()
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            // Clears only the service reference. mPlayerAdapter and mMusicNotificationManager keep
            // their last values.
            mMusicService = null
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before setContentView so that the layout inflates with it. The stored
        // index, default 0, is also written into MainActivity.themeIndex.
        val sharedTheme = getSharedPreferences("Themes", MODE_PRIVATE)
        MainActivity.themeIndex = sharedTheme.getInt("themeIndex", 0)
        setTheme(MainActivity.themesList[MainActivity.themeIndex])
        setContentView(R.layout.activity_music_full_screen)
        imageViewControl = findViewById(R.id.imageViewControl)
        img_repeat_btn = findViewById(R.id.img_repeat_btn)
        img_shuffle_btn = findViewById(R.id.img_shuffle_btn)
        currentDurationSongTv = findViewById(R.id.currentDurationSongTv)
        totalDurationSongTv = findViewById(R.id.totalDurationSongTv)
        lottiAnimation = findViewById(R.id.lottiAnimation)
        btnFavouriteFullScreen =findViewById(R.id.btnFavouriteFullScreen)
        btnPlaylistFullScreen =findViewById(R.id.btnPlaylistFullScreen)

        // Shows the back arrow in the action bar. onSupportNavigateUp turns a tap on it into a
        // back press.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        position =intent.getIntExtra("position",0)
        val sharedButtonName = getSharedPreferences("IndexButtonName", MODE_PRIVATE)
        buttonName = sharedButtonName.getString("buttonName", "").toString()
         val sharedFolderPath = getSharedPreferences("FolderPath", MODE_PRIVATE)
        folderPath = sharedFolderPath.getString("folderPath", "").toString()

        nativeAdFrame =findViewById(R.id.nativeAdFrame)
        nativeAdSplash =findViewById(R.id.nativeAdSplash)
        // Runs after both ad views are looked up, because loadNative passes them on.
        loadNative()
        btnFavouriteFullScreen.setOnClickListener{
            // selectedSong is assigned only by updatePlayingInfo. A click before then does nothing.
            if (!::selectedSong.isInitialized) return@setOnClickListener
            // Copies the song's fields before the coroutine starts, so the database write uses the
            // song shown at click time even if a later track change reassigns selectedSong.
            val title =selectedSong.title
            val trackNumber =selectedSong.trackNumber
            val year =selectedSong.year
            val duration =selectedSong.duration
            val path =selectedSong.path
            val albumName =selectedSong.albumName
            val artistId =selectedSong.artistId
            val artistName =selectedSong.artistName
            // Updates the icon, flag and toast at once, without waiting for the database. The
            // insert or delete runs on a GlobalScope coroutine that is not tied to this activity's
            // lifecycle.
            if (favouritBtnCndBooleanFullScreen ==false) {
                btnFavouriteFullScreen.setImageResource(R.drawable.ic_favorit_heart_filled_icon)
                GlobalScope.launch {
                    insertFavouriteSong(title, trackNumber, year, duration, path, albumName, artistId, artistName)
                }
                Toast.makeText(this, "Add to Favourite", Toast.LENGTH_SHORT).show()
                favouritBtnCndBooleanFullScreen =true
            }
            else{
                btnFavouriteFullScreen.setImageResource(R.drawable.ic_favorit_heart_unfilled_icon)
                GlobalScope.launch {
                    deleteFavouriteSong(path)
                }
                favouritBtnCndBooleanFullScreen =false
                Toast.makeText(this, "Removed from Favourite", Toast.LENGTH_SHORT).show()
            }

        }
        btnPlaylistFullScreen.setOnClickListener {
            // The "IntentCondition" extra tells PlaylistActivity which mode it was opened from.
            val intent =Intent(this,PlaylistActivity::class.java)
            intent.putExtra("IntentCondition", "playlistActivity")
            startActivity(intent)
        }
        // The two flags live in separate preference files. Each toggle below writes its file with
        // apply(), which saves in the background.
        val sharedShuffleCond = getSharedPreferences("getShuffleCondition", MODE_PRIVATE)
        val sharedRepeatCond = getSharedPreferences("getRepeatCondition", MODE_PRIVATE)
        if(sharedShuffleCond.getBoolean("shuffle_key", false)){
            img_shuffle_btn.setImageResource(R.drawable.ic_shuffle_colored)
            btnShuffleCond =true
        }
        else
            img_shuffle_btn.setImageResource(R.drawable.ic_shuffle)

        if(sharedRepeatCond.getBoolean("repeat_key", false)){
            img_repeat_btn.setImageResource(R.drawable.ic_repeat_colored)
            btnRepeatCond =true
        }
        else
            img_repeat_btn.setImageResource(R.drawable.ic_repeat)

        img_shuffle_btn.setOnClickListener {
            // Flips the flag, swaps the icon to the coloured or plain version, stores the new
            // value under shuffle_key, and shows a toast. This class does not read btnShuffleCond
            // for any other purpose.
            if (btnShuffleCond ==false) {
                img_shuffle_btn.setImageResource(R.drawable.ic_shuffle_colored)
                val shuffleEdit = sharedShuffleCond.edit()
                btnShuffleCond =true
                shuffleEdit.putBoolean("shuffle_key", btnShuffleCond)
                shuffleEdit.apply()
                Toast.makeText(this, "Shuffle ON", Toast.LENGTH_SHORT).show()
            }
            else{
                img_shuffle_btn.setImageResource(R.drawable.ic_shuffle)
                val editShuffle = sharedShuffleCond.edit()
                btnShuffleCond =false
                editShuffle.putBoolean("shuffle_key", btnShuffleCond)
                editShuffle.apply()
                Toast.makeText(this, "Shuffle OFF", Toast.LENGTH_SHORT).show()
            }

        }
        img_repeat_btn.setOnClickListener {
            // Works like the shuffle toggle, using repeat_key and the repeat icons.
            if (btnRepeatCond ==false) {
                img_repeat_btn.setImageResource(R.drawable.ic_repeat_colored)
                val repeatEdit = sharedRepeatCond.edit()
                btnRepeatCond =true
                repeatEdit.putBoolean("repeat_key", btnRepeatCond)
                repeatEdit.apply()
                Toast.makeText(this, "Repeat ON", Toast.LENGTH_SHORT).show()
            }
            else{
                img_repeat_btn.setImageResource(R.drawable.ic_repeat)
                val editRepeat = sharedRepeatCond.edit()
                btnRepeatCond =false
                editRepeat.putBoolean("repeat_key", btnRepeatCond)
                editRepeat.apply()
                Toast.makeText(this, "Repeat OFF", Toast.LENGTH_SHORT).show()
            }

        }
         // Starts the bind before setViews and initializeSeekBar. The connection callback can
         // arrive only after onCreate returns, by which time the seek bar and buttons are wired.
         doBindService()
        setViews()
        initializeSeekBar()
    }

    /**
     * Unbinds first, then tells the adapter that the activity paused, but only when a media player
     * exists.
     */
    override fun onPause() {
        super.onPause()
        doUnbindService()
        mPlayerAdapter?.let {
            if (it.isMediaPlayer) {
                it.onPauseActivity()
            }
        }
    }
        override fun onResume() {
            // Each of the four list sources clears and refills deviceMusicFullScreen. The two
            // database branches read on a background coroutine and refill the list on the UI
            // thread, so it changes only after onResume returns.
            when (buttonName) {
                "PlaylistButton" -> {
                    deviceMusicFullScreen.clear()
                    deviceMusicFullScreen.addAll(SongProvider.getAllDeviceSongs(this))
                    getStatusFavourite()
                }
                "FavourriteButton" -> {

                    GlobalScope.launch {
                        val favourites = dataBase.favouriteDao().getFavourite()
                        runOnUiThread {
                        deviceMusicFullScreen.clear()
                        deviceMusicFullScreen.addAll(favourites)
                        getStatusFavourite()
                        }
                    }
                }
                "FoldersButton" -> {
                    deviceMusicFullScreen.clear()
                    deviceMusicFullScreen.addAll(SongProvider.getSpecific(folderPath, this))
                    getStatusFavourite()
                }
                else -> {

                    GlobalScope.launch {
                        val songData = dataBase.RecentSongsDAODao().getRecentSong()
                        runOnUiThread {
                        deviceMusicFullScreen.clear()
                        for (model in songData) {
                            deviceMusicFullScreen.add(
                                Song(
                                    model.id,
                                    model.title,
                                    model.trackNumber,
                                    model.year,
                                    model.duration,
                                    model.path,
                                    model.albumName,
                                    model.artistId,
                                    model.artistName,

                                    )
                            )
                        }
                        Log.d("data__1", deviceMusicFullScreen.size.toString())
                        getStatusFavourite()
                        }
                    }
                }
            }
            // Binds again after the list work has started, so onServiceConnected runs the
            // permission check and list load once more on every resume.
            super.onResume()
            doBindService()
        }


    /**
     * Request code 1 matches the request made in checkReadStoragePermissions. Only the first
     * result, the read permission, is checked: a denial shows a toast and closes the screen. A
     * grant, or any other request code, rebuilds the list with the same four-way choice used in
     * onResume.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show()
            finish()
        } else {
            when (buttonName) {
                "PlaylistButton" -> {
                    deviceMusicFullScreen.clear()
                    deviceMusicFullScreen.addAll(SongProvider.getAllDeviceSongs(this))
                    getStatusFavourite()
                }
                "FavourriteButton" -> {

                    GlobalScope.launch {
                        val favourites = dataBase.favouriteDao().getFavourite()
                        runOnUiThread {
                        deviceMusicFullScreen.clear()
                        deviceMusicFullScreen.addAll(favourites)
                        getStatusFavourite()
                        }
                    }
                }
                "FoldersButton" -> {
                    deviceMusicFullScreen.clear()
                    deviceMusicFullScreen.addAll(SongProvider.getSpecific(folderPath, this))
                    getStatusFavourite()
                }
                else -> {

                    GlobalScope.launch {
                        val songData = dataBase.RecentSongsDAODao().getRecentSong()
                        runOnUiThread {
                        deviceMusicFullScreen.clear()
                        for (model in songData) {
                            deviceMusicFullScreen.add(
                                Song(
                                    model.id,
                                    model.title,
                                    model.trackNumber,
                                    model.year,
                                    model.duration,
                                    model.path,
                                    model.albumName,
                                    model.artistId,
                                    model.artistName,

                                    )
                            )
                        }
                        Log.d("data__1", deviceMusicFullScreen.size.toString())
                        getStatusFavourite()
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the transport views in nullable fields and points all three at this activity's
     * onClick.
     */
    private fun setViews() {
        playPause = findViewById(R.id.buttonPlayPause)
        next = findViewById(R.id.buttonNext)
        previous = findViewById(R.id.buttonPrevious)
        seekBar = findViewById(R.id.seekBar)
        songTitle = findViewById(R.id.songTitle)
        playPause!!.setOnClickListener(this)
        next!!.setOnClickListener(this)
        previous!!.setOnClickListener(this)
    }

    /**
     * If read access is missing, asks for read and write access with request code 1, and the
     * answer arrives in onRequestPermissionsResult. If read access is already granted, it loads
     * the list directly from the source that buttonName selects.
     */
    private fun checkReadStoragePermissions() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(this, arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), 1)
        } else {
            when (buttonName) {
                "PlaylistButton" -> {
                    deviceMusicFullScreen.clear()
                    deviceMusicFullScreen.addAll(SongProvider.getAllDeviceSongs(this))
                    getStatusFavourite()
                }
                "FavourriteButton" -> {

                    GlobalScope.launch {
                        val favourites = dataBase.favouriteDao().getFavourite()
                        runOnUiThread {
                        deviceMusicFullScreen.clear()
                        deviceMusicFullScreen.addAll(favourites)
                        getStatusFavourite()
                        }
                    }
                }
                "FoldersButton" -> {
                    deviceMusicFullScreen.clear()
                    deviceMusicFullScreen.addAll(SongProvider.getSpecific(folderPath, this))
                    getStatusFavourite()
                }
                else -> {

                    GlobalScope.launch {
                        val songData = dataBase.RecentSongsDAODao().getRecentSong()
                        runOnUiThread {
                        deviceMusicFullScreen.clear()
                        for (model in songData) {
                            deviceMusicFullScreen.add(
                                Song(
                                    model.id,
                                    model.title,
                                    model.trackNumber,
                                    model.year,
                                    model.duration,
                                    model.path,
                                    model.albumName,
                                    model.artistId,
                                    model.artistName,

                                    )
                            )
                        }
                        Log.d("data__1", deviceMusicFullScreen.size.toString())
                        getStatusFavourite()
                        }
                    }
                }
            }
        }
    }

    /**
     * Makes the adapter's current song the selected song and refreshes the title, artwork and seek
     * range from it. onStateChanged calls it with (false, true) to start playback and promote the
     * service to the foreground. restorePlayerStatus calls it with (true, false) to resync an
     * existing session without restarting it.
     */
    private fun updatePlayingInfo(restore: Boolean,startPlay: Boolean) {
        selectedSong = mPlayerAdapter!!.currentSong!!
        if (startPlay) {
            // The safe call skips start() when the adapter has no media player. The foreground
            // notification below is still scheduled after 200 ms.
            mPlayerAdapter!!.mediaPlayer?.start()
            Handler().postDelayed({
                mMusicService!!.startForeground(
                    MusicNotificationManager.NOTIFICATION_ID,
                    mMusicNotificationManager!!.createNotification()
                )
            }, 200)
        }
        songTitle?.text = selectedSong.title
        // Setting the seek range to the song's duration puts the progress values from
        // onPositionChanged and the value passed to seekTo on that same scale.
        seekBar?.max = selectedSong.duration!!
        imageViewControl.setImageBitmap(Utils.songArt((selectedSong.path)!!, this))
        if (restore) {
                // Puts the thumb at the player's current position and refreshes the play/pause
                // icon before the delayed notification work.
                seekBar!!.progress = mPlayerAdapter!!.playerPosition
                updatePlayingStatus()
                Handler().postDelayed({
                    // After 200 ms, a service flagged as restored from pause leaves the foreground
                    // with its notification kept (stopForeground(false)). It then re-posts the
                    // notification under the same id and clears the flag so this runs once.
                    if (mMusicService!!.isRestoredFromPause) {
                        mMusicService!!.stopForeground(false)
                        mMusicService!!.musicNotificationManager!!.notificationManager
                            .notify(
                                MusicNotificationManager.NOTIFICATION_ID,
                                mMusicService!!.musicNotificationManager!!.notificationBuilder!!.build()
                            )
                        mMusicService!!.isRestoredFromPause = false
                    }
                }, 200)

        }
    }

    /**
     * Receives playback callbacks from the adapter. It is an inner class so it can update this
     * activity's views and fields.
     */
    inner class PlaybackListener : PlaybackInfoListener() {
        override fun onPositionChanged(position: Int) {
            if (!mUserIsSeeking) {
                // Player-driven progress is dropped while the user drags, so the thumb stays under
                // the finger until release.
                seekBar!!.progress = position
            }
        }

        override fun onStateChanged(state: Int) {
            updatePlayingStatus()
            Log.d("updatePlayingStatusFull", mPlayerAdapter!!.state.toString())
            // Any state other than PAUSED refreshes the title and artwork and calls start() on the
            // player.
            if (mPlayerAdapter!!.state != PlaybackInfoListener.State.PAUSED) {
                // Example: a state change to any non-PAUSED value calls updatePlayingInfo(false,
                // true), which refreshes the title and artwork, calls start() and schedules the
                // foreground notification.
                updatePlayingInfo(false,true)
            }
        }

        /**
         * Completion needs no handling on this screen.
         */
        override fun onPlaybackCompleted() {
        }
    }
    /**
     * Any state other than PAUSED shows the pause icon and runs the animation. PAUSED shows the
     * play icon and pauses the animation.
     */
    private fun updatePlayingStatus() {
        Log.d("cndFullScreen", mPlayerAdapter!!.state.toString() )
        val drawable =
            if (mPlayerAdapter!!.state != PlaybackInfoListener.State.PAUSED) R.drawable.ic_pause else R.drawable.ic_play
        if (drawable == R.drawable.ic_pause) {
            lottiAnimation.playAnimation()
        } else {
            lottiAnimation.pauseAnimation()
        }
        // Posting through the button queues the icon change on the UI thread, whichever thread
        // sent the state callback.
        playPause!!.post { playPause!!.setImageResource(drawable) }
    }

    /**
     * Enables the seek bar only when a media player exists. Only then does it tell the adapter
     * that the activity resumed and restore the playing info.
     */
    private fun restorePlayerStatus() {
        seekBar!!.isEnabled = mPlayerAdapter!!.isMediaPlayer
        if (mPlayerAdapter != null && mPlayerAdapter!!.isMediaPlayer) {
            mPlayerAdapter!!.onResumeActivity()
            updatePlayingInfo(true, false)
        }
    }
    /**
     * BIND_AUTO_CREATE creates the service if needed. startService also starts it, so the service
     * keeps running after this activity unbinds on pause.
     */
    private fun doBindService() {
        val intent = Intent(this, MusicService::class.java)
        bindService(intent, mConnection, Context.BIND_AUTO_CREATE)
        mIsBound = true
        startService(Intent(this, MusicService::class.java))
    }
    /**
     * Guarded by mIsBound so that unbindService is never called twice for one bind.
     */
    private fun doUnbindService() {
        if (mIsBound!!) {
            unbindService(mConnection)
            mIsBound = false
        }
    }
    /**
     * Assigned only in updatePlayingInfo from the adapter's current song. The favourite button
     * reads it.
     */
    lateinit var selectedSong:Song
    /**
     * Enables the seek bar, gives the adapter the song and its surrounding list, and prepares the
     * media player. Any exception is printed and swallowed, leaving the previous playback state in
     * place.
     */
    private fun onSongSelected(song: Song,songInList: List<Song>) {
        if (!seekBar!!.isEnabled) {
            seekBar!!.isEnabled = true
        }
        try {
            mPlayerAdapter!!.setCurrentSong(song, songInList)
            mPlayerAdapter!!.initMediaPlayer()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Does nothing until a media player exists. Otherwise instantReset is left to decide what
     * previous means.
     */
    private fun skipPrev() {
        if (checkIsPlayer()) {
            mPlayerAdapter!!.instantReset()
        }
    }

    private fun resumeOrPause() {
        if (checkIsPlayer()) {
            mPlayerAdapter!!.resumeOrPause()
        }
        else
        {
            // With no media player yet, play/pause starts the first song of the folderPathExtra
            // folder. An empty folder does nothing.
            val songs : List<Song> = SongProvider.getSpecific(folderPathExtra, this)
            // Example: a folder with three songs plays songs[0] with all three as the list. An
            // empty folder changes nothing.
            if (songs.isNotEmpty()) {
                onSongSelected(songs[0], songs)
            }
        }
    }

    /**
     * skip(true) moves forward. It runs only when a media player exists.
     */
    private fun skipNext() {
        if (checkIsPlayer()) {
            mPlayerAdapter!!.skip(true)
        }
    }

    /**
     * Reads the adapter's flag directly, so it needs the service to have connected at least once.
     */
    private fun checkIsPlayer(): Boolean {
        return mPlayerAdapter!!.isMediaPlayer
    }

    /**
     * Dispatches by view id. Clicks from any other view fall through and are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.buttonPlayPause -> resumeOrPause()
            R.id.buttonNext -> skipNext()
            R.id.buttonPrevious -> skipPrev()
        }
    }

    /**
     * userSelectedPosition keeps the last value the user dragged to, and the seek happens only on
     * release. Example: dragging to 45000 and letting go calls seekTo(45000), while player-driven
     * progress leaves the stored value alone.
     */
    private fun initializeSeekBar() {
        seekBar!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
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
                // Both time labels refresh on every progress change, whether the player or the
                // user caused it, reading from the service's player holder.
                currentDurationSongTv.text =
                    mMusicService!!.mediaPlayerHolder!!.currentSongDuration()
                totalDurationSongTv.text = mMusicService!!.mediaPlayerHolder!!.totalSongDuration()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                mUserIsSeeking = false
                // Clears the seeking flag before seeking, so the next player position update moves
                // the thumb again.
                mPlayerAdapter!!.seekTo(userSelectedPosition)
            }
        })
    }

    /**
     * Plays the clicked song within whatever deviceMusicFullScreen currently holds.
     */
    override fun onSongClicked(song: Song) {
        onSongSelected(song,deviceMusicFullScreen)
    }

    /**
     * This screen loads its ad through loadNative instead, so this override only logs.
     */
    override fun native(layout: FrameLayout) {
        Log.d("sdf", "native: dsfasdf")
    }

    /**
     * Treats the action bar's up arrow as a back press and reports the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Both bounds are inclusive, so rand(1, 3) returns 1, 2 or 3. require throws
     * IllegalArgumentException when start is greater than end.
     */
    fun rand(start: Int, end: Int): Int {
        require(start <= end) { "Illegal Argument" }
        return (start..end).random()
    }
    /**
     * Compares the path of the song at position with every favourite path on a background
     * coroutine, and switches to the main thread for each icon change. Example with paths [a, b]
     * and the song at b: index 0 misses, is not last, and sets the heart unfilled. Index 1 then
     * matches, fills the heart and stops.
     */
    fun getStatusFavourite(){

        GlobalScope.launch {
            // With position outside deviceMusicFullScreen there is no song, and no favourite
            // matches.
            val song = deviceMusicFullScreen.getOrNull(position)
            val favouriteSongData = dataBase.favouriteDao().getPath()
            // An empty favourites table leaves the heart and the flag as they were.
            if(favouriteSongData.isEmpty())
            {
                // do nothing
            }

            else{
                for (i in favouriteSongData.indices){
                    if(favouriteSongData[i] == song?.path){
                        withContext(Dispatchers.Main) {
                            btnFavouriteFullScreen.setImageResource(R.drawable.ic_favorit_heart_filled_icon)
                            favouritBtnCndBooleanFullScreen = true
                        }
                        break
                    }
                    if(i == favouriteSongData.size-1) break
                    withContext(Dispatchers.Main) {
                        favouritBtnCndBooleanFullScreen = false
                        btnFavouriteFullScreen.setImageResource(R.drawable.ic_favorit_heart_unfilled_icon)
                    }
                }
            }
        }
    }
    /**
     * Passes the placeholder view and the frame found in onCreate, along with the small ad layout,
     * to the shared ad loader.
     */
    private  fun loadNative() {
        loadAdmobNativeAd(this, nativeAdSplash as ViewGroup, nativeAdFrame, R.layout.custom_ad_small)
    }

    /**
     * This screen shows no interstitial, so the override is empty.
     */
    override fun displayInterstitial(count: Int) {

    }




}
