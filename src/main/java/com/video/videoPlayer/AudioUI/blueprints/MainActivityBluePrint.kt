/*
 * Provides a base screen for song lists. Subclasses call one of the loader methods to fill the
 * shared deviceMusic list, which is then passed to the song adapter. The adapter reports long
 * clicks and selection changes back through the callbacks this class implements. Those callbacks
 * start, retitle or end a contextual action mode whose delete action removes the selected files
 * and their rows. onCreate must run before any loader or callback, because it sets the database,
 * the views and the adapter they use.
 */
package com.video.videoPlayer.AudioUI.blueprints

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.video.videoPlayer.R
import com.video.videoPlayer.Audiomodels.Audiointerfaces.AdapterPosition
import com.video.videoPlayer.Audiomodels.RecentSongsModel
import com.video.videoPlayer.Audiomodels.Song
import com.video.videoPlayer.Database.RecentDataBase
import com.video.videoPlayer.UI.MainActivity
import com.video.videoPlayer.Utils.Audioutils.RecentRecyclerAdapter
import com.video.videoPlayer.Utils.Audioutils.RecyclerAdapter
import com.video.videoPlayer.Utils.Audioutils.SongProvider
import com.video.videoPlayer.Utils.Audioutils.Utils
import com.video.videoPlayer.Utils.Audioutils.playback.MusicService
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class MainActivityBluePrint : AppCompatActivity(), ActionMode.Callback, RecyclerAdapter.OnLongClick, RecyclerAdapter.SongsSelected, RecyclerAdapter.SongClicked, AdapterPosition {

    lateinit var dataBase : RecentDataBase
    /**
     * Shared list that every loader fills and hands to the adapters; loaders that do not clear it
     * first append to whatever is already there.
     */
    var deviceMusic : MutableList<Song> = mutableListOf()
    private var mMusicService: MusicService? = null

    private var actionMode: ActionMode? = null

    private lateinit var toolbar: Toolbar
    private lateinit var recyclerView: RecyclerView
    var recentSongAdapter : RecentRecyclerAdapter? = null

    var songAdapter: RecyclerAdapter? = null
    var itemPosition : Int = 0

    /**
     * Folder path read in onCreate; getMusic uses it to pick which songs to load.
     */
    lateinit var folderPathExtra: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Get selected Theme
        val sharedPreference =  getSharedPreferences("Themes", Context.MODE_PRIVATE)
        // The stored theme index falls back to 0 when none has been saved. It is copied into
        // MainActivity's shared field, and setTheme runs before setContentView so the theme
        // applies to the inflated layout.
        MainActivity.themeIndex = sharedPreference.getInt("themeIndex", 0)
        setTheme(MainActivity.themesList[MainActivity.themeIndex])

        setContentView(R.layout.activity_audio_main)

        // A template turns a missing "path" extra into the text "null", so folderPathExtra is
        // never a null reference.
        folderPathExtra = "${intent.getStringExtra("path")}"

        dataBase = RecentDataBase.getDatabase(this)
        toolbar = findViewById(R.id.toolbar)
        recyclerView = findViewById(R.id.recyclerView)

        // Initialize the adapter
        songAdapter = RecyclerAdapter(this, deviceMusic, this, this)


    }
    /** action mode related methods **/
    override fun onSongLongClicked(position: Int) {
        // The null check keeps a second long click from starting another action mode while one is
        // open; onDestroyActionMode resets the field to null.
        if (actionMode == null) {
            actionMode = startActionMode(this)
        }
    }

    override fun onSelectSongs(selectedSongs: List<Song>) {
        // An empty selection closes the action mode, which also triggers onDestroyActionMode.
        // Otherwise the title shows the count, so three selected songs give "Delete 3 Songs".
        if (selectedSongs.isEmpty()) {
            actionMode?.finish()
            songAdapter?.removeSelection()
        } else {
            val selectedSize = selectedSongs.size
            val title = "Delete $selectedSize Songs"
            actionMode?.title = title
        }
    }

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        // Inflates the delete menu and hides the toolbar while the mode is shown; returning true
        // lets the mode start.
        mode?.menuInflater?.inflate(R.menu.action_mode_menu, menu!!)
        toolbar.visibility = View.GONE
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        // Returning false tells the framework that the menu was not changed.
        return false
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {

        Log.d("delete_", songAdapter!!.selectedSongs.toString())
        return when (item?.itemId) {
            // Each selected song's file is deleted and its row removed from the adapter before the
            // toast reports the count. Finishing the mode then brings the toolbar back.
            R.id.action_delete -> {
                val selectedSongs = songAdapter?.selectedSongs
                selectedSongs?.forEach {
                    val file = File(it.path)
                    Utils.delete(this, file)
                    songAdapter?.updateRemoved(it)
                }
                Toast.makeText(this, "Deleted ${selectedSongs?.size} Songs", Toast.LENGTH_SHORT).show()
                mode?.finish()
                songAdapter?.removeSelection()
                true
            }
            else -> false
        }
    }

    /**
     * Runs however the mode ends, so the selection is cleared, the toolbar is shown again and the
     * field is reset for the next long click.
     */
    override fun onDestroyActionMode(mode: ActionMode?) {
        songAdapter?.removeSelection()
        toolbar.visibility = View.VISIBLE
        actionMode = null
    }

    fun getMusic(){
        // Appends the songs found for folderPathExtra to deviceMusic without clearing it first,
        // then passes the whole list to the adapter.
        deviceMusic.addAll(SongProvider.getSpecific(folderPathExtra, this))
        songAdapter?.addSongs(deviceMusic)
    }

    fun getAllMusic(){
        deviceMusic.addAll(SongProvider.getAllDeviceSongs(this))
        songAdapter?.addSongs(deviceMusic)
    }

    fun getAllFavouriteMusic() {
        // Cleared on the calling thread before the database read runs in the coroutine. The list
        // is refilled on the UI thread, where the screen reads it.
        deviceMusic.clear()

        // The DAO read runs in a coroutine that is not tied to this activity's lifetime; only
        // applying its results happens on the UI thread.
        GlobalScope.launch {
            val favourites = dataBase.favouriteDao().getFavourite()
            runOnUiThread {
                deviceMusic.addAll(favourites)
                songAdapter?.addSongs(deviceMusic)
            }
        }

    }

    fun getAllRecentMusic() {
        GlobalScope.launch {
            val recentSongLists: List<RecentSongsModel> =
                dataBase.RecentSongsDAODao().getRecentSong()
            // The list is changed on the UI thread, where the screen reads it.
            runOnUiThread {

            if (recentSongLists.size == 0) {

                for (song in recentSongLists) {
                    deviceMusic.add(
                        Song(
                            song.id,
                            song.title,
                            song.trackNumber,
                            song.year,
                            song.duration,
                            song.path,
                            song.albumName,
                            song.artistId,
                            song.artistName
                        )
                    )
                }

                recentSongAdapter?.addSongs(deviceMusic)
                songAdapter?.addSongs(deviceMusic)


            } else {
                // Replaces the current list with the recent entries by copying each
                // RecentSongsModel field into a new Song. The same list is then handed to both the
                // recent adapter and the main adapter.
                deviceMusic.clear()
                for (song in recentSongLists) {
                    deviceMusic.add(
                        Song(
                            song.id,
                            song.title,
                            song.trackNumber,
                            song.year,
                            song.duration,
                            song.path,
                            song.albumName,
                            song.artistId,
                            song.artistName
                        )
                    )
                }

                recentSongAdapter?.addSongs(deviceMusic)
                songAdapter?.addSongs(deviceMusic)

            }
            }

        }

    }

    /**
     * Appends the matches for the query s, so repeated searches add to earlier results unless the
     * caller clears deviceMusic first.
     */
    fun getSearchMusic(s: String) {
        deviceMusic.addAll(SongProvider.getAllSearchSongs(this, s))
        songAdapter?.addSongs(deviceMusic)
    }

    /**
     * Ignores the given position and shows the current number of songs in deviceMusic.
     */
    override fun position(position: Int) {
        Toast.makeText(this, deviceMusic.size.toString(), Toast.LENGTH_SHORT).show()
    }

}
