/*
 * Binds Song records to track_item rows in a RecyclerView and handles what the user does on each
 * row. Rows are drawn from adapterSongList, which is either the full songsList filled by addSongs
 * or a title-filtered list set through getFilter. While binding, each row checks the
 * RecentDataBase favourites table for its path to set the heart icon, and the heart adds or
 * deletes that entry. A row tap records the song in the recent table, starts MusicFullScreen with
 * the row position, and either reports the song to SongClicked or toggles it in selectedSongs.
 * Selection mode starts on a long press and ends only through removeSelection.
 */
package com.video.videoPlayer.Utils.Audioutils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.icu.text.SimpleDateFormat
import android.icu.util.TimeZone
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.nativead.NativeAd
import com.video.videoPlayer.AudioUI.activities.MusicFullScreen
import com.video.videoPlayer.Audiomodels.Audiointerfaces.AdapterPosition
import com.video.videoPlayer.Audiomodels.RecentSongsModel
import com.video.videoPlayer.Audiomodels.Song
import com.video.videoPlayer.Database.RecentDataBase
import com.video.videoPlayer.R
import com.video.videoPlayer.UI.MainActivity

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecyclerAdapter(
    var context: Context, var list: List<Song>,
    var adapterPosition: AdapterPosition,
    var activity: Activity,
    var nativeAd: NativeAd? = null,
) :
    RecyclerView.Adapter<RecyclerAdapter.ViewHolder>(),
    Filterable {

    /**
     * The full, unfiltered songs. addSongs replaces its contents but keeps the same object, so
     * adapterSongList can point back at it.
     */
    var songsList: MutableList<Song> = mutableListOf()
    /**
     * Songs marked while selection mode is on. Membership uses equality, and a row is drawn
     * selected when its song is in here.
     */
    val selectedSongs: MutableList<Song> = mutableListOf()

    private var songsSelected: SongsSelected? = null
    /**
     * Set by a long press and cleared only by removeSelection. It decides whether a row tap
     * reports the song or toggles its selection.
     */
    private var selectionModeActive = false
    /**
     * Starts as the same list object as songsList. A non-empty filter points it to a separate
     * filtered list; addSongs fills songsList and points it back there, and updateRemoved removes
     * the song from both.
     */
    var adapterSongList = songsList
    private var onSongClicked: SongClicked? = null
    private var onLongClick: OnLongClick? = null
    /**
     * Counts row taps across all rows. Every second tap asks adapterPosition for an interstitial
     * and resets the count to 0.
     */
    private var clickNumber = 0

    /**
     * Holds the views of one track_item row. dataBase is assigned on every bind, before the lookup
     * and the listeners use it.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        lateinit var dataBase: RecentDataBase


        private val title: TextView = itemView.findViewById(R.id.textViewSongTitle)
        private val artist: TextView = itemView.findViewById(R.id.textViewArtistName)
        val mainItem: RelativeLayout = itemView.findViewById(R.id.mainConstraint)
        val trackItemMoreBtn: ImageView = itemView.findViewById(R.id.trackItemMoreBtn)
        var btnFavourite: ImageView = itemView.findViewById(R.id.btnFavourite)
        var view:ConstraintLayout= itemView.findViewById(R.id.nativeAdapter)
        var adFrame:FrameLayout=itemView.findViewById(R.id.nativeAdFrame)

        fun bind(song: Song) {
            title.text = song.title
            artist.text = song.artistName
        }

    }


    /**
     * Before each inflation, this reloads themeIndex from the "Themes" preferences (0 when nothing
     * is stored), stores it in MainActivity.themeIndex and sets the matching theme on the
     * activity.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewtype: Int): ViewHolder {

        val preferences = activity.getSharedPreferences("Themes", Context.MODE_PRIVATE)
        MainActivity.themeIndex= preferences.getInt("themeIndex",0)
        activity.setTheme(MainActivity.themesList[MainActivity.themeIndex])
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.track_item,viewGroup, false)

        return ViewHolder(view)
    }


    /**
     * Binds the text and selection state, starts the favourite lookup, and sets the heart, row,
     * long-press and menu listeners. Each listener captures this bind's position and song.
     */
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {

        // Favourite flag for this bind, shared by the lookup coroutine and the heart listener. It
        // starts false, so a heart tap before the lookup sets it adds the song.
        var checkFav = false

        holder.dataBase = RecentDataBase.getDatabase(context)

        // Position indexes adapterSongList, so it refers to the filtered list while a filter is
        // applied.
        val song = adapterSongList[position]
        holder.bind(song)

        holder.mainItem.isSelected = selectedSongs.contains(song)



        // song.year is read as seconds since the epoch. Multiplying by 1000L gives milliseconds as
        // a Long, so 1,600,000,000 becomes 1,600,000,000,000 without Int overflow.
        val date = Date(song.year * 1000L)

        @SuppressLint("SimpleDateFormat")
        val sdf = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        } else {

            TODO("VERSION.SDK_INT < N")

        }

        sdf.setTimeZone(TimeZone.getTimeZone("Etc/UTC"))
        val formattedDate = sdf.format(date)

        // The current local time in the same pattern. It is used only in the log lines below.
        val currentDateAndTime: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val current = LocalDateTime.now()
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            current.format(formatter)
        } else {
            TODO("VERSION.SDK_INT < O")

        }
        Log.d("date1", song.year.toString())
        Log.d("date1", "----------------------------------------------")
        Log.d("date1", currentDateAndTime)


        // Copies of the song fields, used to build the favourite and recent records inside the
        // listeners.
        val title = song.title
        val trackNumber = song.trackNumber
        val year = song.year
        val duration = song.duration
        val path = song.path
        val albumName = song.albumName
        val artistId = song.artistId
        val artistName = song.artistName

        // Mark the heart icon if this song's path is among the stored favourites. A recycled row
        // starts unfilled, and the tag lets a lookup that ends after the row is bound to another
        // song leave it alone.
        holder.btnFavourite.setImageResource(R.drawable.ic_favorit_heart_unfilled_icon)
        holder.btnFavourite.tag = song.path
        // Reads every stored favourite path off the main thread and switches to the main thread
        // for each icon change. An empty table leaves the icon unfilled.
        GlobalScope.launch {

            val favouriteDao = holder.dataBase.favouriteDao()
            val queryList = favouriteDao.getPath()

            if (queryList.isEmpty()) {
                return@launch
            }


            // Scans for an exact path match. A match fills the icon, sets checkFav and stops. A
            // non-match before the last entry sets the icon unfilled. For paths [a, b] and song b,
            // i=0 sets it unfilled and i=1 fills it.
            for (i in queryList.indices) {
                if (queryList[i] == song.path) {

                    withContext(Dispatchers.Main) {
                        if (holder.btnFavourite.tag == song.path) holder.btnFavourite.setImageResource(R.drawable.ic_favorit_heart_filled_icon)
                        checkFav = true
                    }
                    break
                } else {
                    if (i == queryList.size - 1) {
                        break
                    }

                    withContext(Dispatchers.Main) {
                        if (holder.btnFavourite.tag == song.path) holder.btnFavourite.setImageResource(R.drawable.ic_favorit_heart_unfilled_icon)
                    }
                }
            }

        }

        // Toggles the favourite based on checkFav. The icon, the flag and the toast change at
        // once, while the insert or delete runs in a coroutine.
        holder.btnFavourite.setOnClickListener {

            if (!checkFav) {
                holder.btnFavourite.setImageResource(R.drawable.ic_favorit_heart_filled_icon)
                GlobalScope.launch {

                    try {
                        val favouriteDao = holder.dataBase.favouriteDao()
                        // Builds the favourite record from the copied fields, with 0 as its first
                        // value. Any exception from the insert is caught inside the coroutine.
                        val favouriteSong = Song(
                            0,
                            title,
                            trackNumber,
                            year,
                            duration,
                            path,
                            albumName,
                            artistId,
                            artistName
                        )
                        favouriteDao.insertFavourite(favouriteSong)
                    } catch (e: Exception) {

                    }
                }

                checkFav = true


                Toast.makeText(context, "Added To Favourite", Toast.LENGTH_SHORT).show()


            } else {
                holder.btnFavourite.setImageResource(R.drawable.ic_favorit_heart_unfilled_icon)
                GlobalScope.launch {
                    val favouriteDao = holder.dataBase.favouriteDao()
                    // Deletes by path, the same key the lookup compares against.
                    favouriteDao.deleteFavourite(path.toString())
                }
                checkFav = false

                Toast.makeText(context, "Removed From Favourite", Toast.LENGTH_SHORT).show()

            }


        }



        // A row tap does four things in order: it records the song as recent, opens the player,
        // counts the tap toward an interstitial, and then either reports the song or toggles its
        // selection.
        holder.mainItem.setOnClickListener {


            GlobalScope.launch {

                val recentList = holder.dataBase.RecentSongsDAODao().getRecentSong()

                // With 0 to 9 recent entries, the song is inserted directly, so this path fills
                // the table to at most 10. At 10 or more, the else branch deletes one entry first.
                if (recentList.size <= 9) {
                    try {
                        val recentSongsDAODao = holder.dataBase.RecentSongsDAODao()

                        val recentSong = RecentSongsModel(
                            0,
                            title,
                            trackNumber,
                            year,
                            duration,
                            path,
                            albumName,
                            artistId,
                            artistName
                        )
                        recentSongsDAODao.insertRecentSong(recentSong)
                    } catch (e: Exception) {

                    }
                } else {

                    // Recent list is full: drop one entry before adding this song
                    GlobalScope.launch {

                        // The delete finishes before the insert starts, because both are
                        // sequential calls in the same coroutine.
                        holder.dataBase.RecentSongsDAODao().deleteRecentLastSong()

                        try {

                            val recentSongsDAODao = holder.dataBase.RecentSongsDAODao()

                            val recentSong = RecentSongsModel(
                                0,
                                title,
                                trackNumber,
                                year,
                                duration,
                                path,
                                albumName,
                                artistId,
                                artistName
                            )
                            recentSongsDAODao.insertRecentSong(recentSong)
                        } catch (e: Exception) {

                        }
                    }

                }


            }

            // Passes the position this row had in adapterSongList when it was bound. That is an
            // index into the filtered list while a filter is applied.
            val intent = Intent(
                context, MusicFullScreen::class.java
            )
            intent.putExtra("position", position)
            context.startActivity(intent)

            // The first tap makes the count 1. The second makes it 2, calls displayInterstitial(2)
            // and resets it to 0, no matter which rows were tapped.
            clickNumber++

            if (clickNumber == 2) {

                adapterPosition.displayInterstitial(clickNumber)
                clickNumber = 0
            }

            // Outside selection mode, the song goes to the SongClicked listener if one is set.
            // Inside it, the tap adds or removes the song, reports the whole selectedSongs list
            // and redraws this row so its selected state updates.
            if (!selectionModeActive) {
                if (onSongClicked != null) {

                    onSongClicked!!.onSongClicked(song)
                }
            } else {
                if (selectedSongs.contains(song)) {
                    selectedSongs.remove(song)
                    if (songsSelected != null) {
                        songsSelected!!.onSelectSongs(selectedSongs)
                    }
                } else {

                    selectedSongs.add(song)
                    if (songsSelected != null) {
                        songsSelected!!.onSelectSongs(selectedSongs)
                    }
                }
                notifyItemChanged(position)
            }

        }

        // A long press starts selection with this row. The action mode is started before the
        // selection is reported, so its title can show the count.
        holder.mainItem.setOnLongClickListener {
            selectionModeActive = true
            if (!selectedSongs.contains(song)) selectedSongs.add(song)
            onLongClick?.onSongLongClicked(position)
            songsSelected?.onSelectSongs(selectedSongs)
            notifyItemChanged(position)
            true
        }



        // Opens a popup with the share and details items. Icons are forced visible only on API 29
        // and above.
        holder.trackItemMoreBtn.setOnClickListener {

            val popUpMenu = PopupMenu(context, it)


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                popUpMenu.setForceShowIcon(true)
            }
            popUpMenu.menuInflater.inflate(R.menu.item_clicked_audio_menu, popUpMenu.menu)




            popUpMenu.setOnMenuItemClickListener {


                when (it.itemId) {

                    R.id.shareMenuItemBtn -> {

                        // Parses the song path as a Uri and offers it through a chooser, typed as
                        // any audio.
                        val uri = Uri.parse(song.path)
                        val share = Intent()
                        share.action = Intent.ACTION_SEND
                        share.type = "audio/*"
                        share.putExtra(Intent.EXTRA_STREAM, uri)
                        context.startActivity(Intent.createChooser(share, "Share Audio"))

                    }

                    R.id.DetailsMenuItemBtn -> {
                        // Hands the bind-time position to adapterPosition for the Details item.
                        adapterPosition.position(position)
                    }

                }


                // Returns true for every item, which marks the click handled even for ids not
                // matched above.
                return@setOnMenuItemClickListener true

            }

            popUpMenu.show()

        }
        // The ad container is hidden on every bind.
        holder.view.visibility=View.GONE

    }


    /**
     * Counts the shown list, filtered or full. This must match the list that onBindViewHolder
     * indexes.
     */
    override fun getItemCount(): Int {
        return adapterSongList.size

    }


    /**
     * Posts the change to the main looper, so it can be called from any thread. It swaps the list
     * contents and drops any filter by pointing adapterSongList back at songsList. An empty input
     * gives an empty list.
     */
    fun addSongs(songs: List<Song>) {

        val handler = Handler(Looper.getMainLooper())

        handler.post {
            songsList.clear()
            songsList.addAll(songs)
            adapterSongList = songsList
            notifyDataSetChanged()

        }
    }

    /**
     * Leaves selection mode and clears selectedSongs without calling SongsSelected, then redraws
     * every row to clear the highlights.
     */
    fun removeSelection() {
        selectionModeActive = false
        selectedSongs.clear()
        notifyDataSetChanged()
    }

    /**
     * Removes the first element equal to the song, from the full list as well while a filter is
     * applied, and redraws the whole list.
     */
    fun updateRemoved(song: Song) {
        if (adapterSongList !== songsList) songsList.remove(song)
        adapterSongList.remove(song)
        notifyDataSetChanged()
    }

    /**
     * One listener of each kind is held, and a later call replaces the earlier one. Unset
     * listeners are skipped through the null checks.
     */
    fun setOnSongClicked(songClick: SongClicked) {
        onSongClicked = songClick
    }

    fun setOnLongClick(longClick: OnLongClick) {
        onLongClick = longClick
    }

    fun setSongsSelected(selection: SongsSelected) {
        songsSelected = selection
    }


    /**
     * Receives the tapped song when selection mode is off.
     */
    interface SongClicked {

        fun onSongClicked(song: Song)
    }

    /**
     * Receives the long-pressed row's bind-time position as selection starts.
     */
    interface OnLongClick {

        fun onSongLongClicked(position: Int)
    }

    /**
     * Receives the adapter's own selectedSongs list, the same object that later taps change, after
     * each change.
     */
    interface SongsSelected {

        fun onSelectSongs(selectedSongs: List<Song>)
    }

    /**
     * Returns a new Filter on each call. It matches song titles in songsList by case-insensitive
     * substring.
     */
    override fun getFilter(): Filter {

        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val input = constraint.toString()
                // An empty constraint restores the full songsList. A null constraint becomes the
                // text "null" through toString and is matched like any other input. This runs on a
                // worker thread, so the shown list is replaced only in publishResults.
                val result = FilterResults()
                if (input.isEmpty()) {
                    result.values = songsList
                } else {
                    val mutableListSongs = mutableListOf<Song>()
                    for (song in songsList) {
                        // For the input "Lo", the title "Hello World" matches, because both are
                        // lowercased to "lo" and "hello world".
                        if (song.title.lowercase().contains(input.lowercase())) {
                            mutableListSongs.add(song)
                        }
                    }
                    result.values = mutableListSongs
                }
                return result
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Makes the result list the shown list. For an empty constraint this is songsList
                // itself, so later changes from addSongs and updateRemoved show up directly.
                adapterSongList = results?.values as MutableList<Song>
                notifyDataSetChanged()
            }

        }

    }

}
