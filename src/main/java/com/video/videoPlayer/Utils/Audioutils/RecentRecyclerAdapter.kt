/*
 * Shows songs as rows with title and artist and lets the user open, select, share or filter them.
 * The displayed rows come from filteredSongs, which either shares songsList or holds a filter
 * result or a copy of list. A tap opens MusicFullScreen with the row index and either reports the
 * song to a listener or, in selection mode, toggles it in selectedSongs. A counter in the
 * companion object, shared by all adapter instances, asks AdapterPosition for an interstitial on
 * every second tap. The filter matches titles by case-insensitive substring against songsList.
 */
package com.video.videoPlayer.Utils.Audioutils

import android.content.Context
import android.content.Intent
import android.icu.text.DateFormat
import android.icu.text.SimpleDateFormat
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
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.video.videoPlayer.AudioUI.activities.MusicFullScreen
import com.video.videoPlayer.Audiomodels.Audiointerfaces.AdapterPosition
import com.video.videoPlayer.Audiomodels.Song
import com.video.videoPlayer.R

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

/**
 * list is read only by updateList; songsList is filled through addSongs.
 */
class RecentRecyclerAdapter(
    var context: Context,
    var list: List<Song>,
    var adapterPosition: AdapterPosition,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Cleared and refilled in place by addSongs, so a filteredSongs that shares this list sees
     * every change.
     */
    var songsList = mutableListOf<Song>()

    private var selectionModeActive = false
    /**
     * Membership uses Song equality, both when toggling and when onBindViewHolder marks a row as
     * selected.
     */
    val selectedSongs: MutableList<Song> = ArrayList()
    /**
     * Starts as the same list object as songsList. A filter or updateList assigns a new list here;
     * addSongs and an empty constraint make them share one list again.
     */
    var filteredSongs: MutableList<Song> = songsList
    private var onLongClick: OnLongClick? = null
    /**
     * Called on a tap only while selection mode is off.
     */
    private var onSongClicked: SongClicked? = null
    private var songsSelected: SongsSelected? = null


    /**
     * Holds the views of one track_item_recent_list row.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val mainItem: RelativeLayout = itemView.findViewById(R.id.mainConstraint)
        private val title: TextView = itemView.findViewById(R.id.textViewSongTitle)
        private val artist: TextView = itemView.findViewById(R.id.textViewArtistName)
        val trackItemMoreBtn: ImageView = itemView.findViewById(R.id.trackItemMoreBtn)
        var btnFavourite: ImageView = itemView.findViewById(R.id.btnFavourite)

        var deviceMusic: MutableList<Song> = arrayListOf()
        private var position: Int? = null


        /**
         * Sets only the text; all click handling is wired in onBindViewHolder.
         */
        fun bind(song: Song, pos: Int) {
            title.text = song.title
            artist.text = song.artistName
            position = pos
        }

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewtype: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.track_item_recent_list, viewGroup, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // position indexes filteredSongs, so the rows follow the current filter.
        val song = filteredSongs[position]
        (holder as ViewHolder).bind(song, position)
        //to change the background color
        holder.mainItem.isSelected = selectedSongs.contains(song)

        // year is treated as seconds since the epoch and scaled to milliseconds, e.g.
        // 1,700,000,000 becomes 1,700,000,000,000.
        val date = Date(song.year * 1000L)

        val sdf: DateFormat

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

            // Formatting in UTC makes the output independent of the device time zone.
            sdf.timeZone = android.icu.util.TimeZone.getTimeZone("Etc/UTC")
        } else {
            TODO("VERSION.SDK_INT < N")
        }

        val formattedDate = sdf.format(date)

        val currentDateTime = LocalDateTime.now()

        val formatter: DateTimeFormatter

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

        } else {
            TODO("VERSION.SDK_INT < O")
        }

        val formattedDateTime = currentDateTime.format(formatter)


        Log.d("date1", song.year.toString())
        Log.d("date1", "----------------------------------------------")

        Log.d("date1", formattedDateTime)


//songs play on item click
        holder.mainItem.setOnClickListener {

            // The extra is the index within filteredSongs at the time the row was bound.
            val intent = Intent(context, MusicFullScreen::class.java)
            intent.putExtra("position", position)
            context.startActivity(intent)

            // Counts 1, then 2, at which point it calls displayInterstitial(2) and resets to 0.
            // Because the counter lives in the companion object, taps in every adapter instance
            // add to it.
            clickNumber += 1
            if (clickNumber == 2) {
                adapterPosition.displayInterstitial(clickNumber)
                clickNumber = 0
            }


            // In selection mode a tap adds or removes the song and reports the whole list;
            // notifyItemChanged rebinds the row so its isSelected state updates.
            if (!selectionModeActive) {

                onSongClicked?.onSongClicked(song)

            } else {

                if (selectedSongs.contains(song)) {
                    selectedSongs.remove(song)
                    songsSelected?.onSelectSongs(selectedSongs)
                } else {
                    selectedSongs.add(song)
                    songsSelected?.onSelectSongs(selectedSongs)
                }
                notifyItemChanged(position)
            }
        }

//popup menu for item actions
        holder.trackItemMoreBtn.setOnClickListener {

            val popUpMenu = PopupMenu(context, it)

            // setForceShowIcon is only available from API 29.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                popUpMenu.setForceShowIcon(true)
            }

            popUpMenu.menuInflater.inflate(R.menu.item_clicked_menu, popUpMenu.menu)
            popUpMenu.setOnMenuItemClickListener { item ->

                when (item.itemId) {

                    R.id.shareMenuItemBtn -> {
                        // song.path is parsed as a URI and attached as the shared stream.
                        val uri = Uri.parse(song.path)

                        val share = Intent(Intent.ACTION_SEND)
                        share.type = "audio/*"
                        share.putExtra(Intent.EXTRA_STREAM, uri)
                        context.startActivity(Intent.createChooser(share, "Share Audio"))

                    }



                    R.id.DetailsMenuItemBtn -> {
                        // Details hands the row index to the AdapterPosition callback.
                        adapterPosition.position(position)
                    }
                }

                // Returning true marks every menu click as handled, including ids not matched
                // above.
                return@setOnMenuItemClickListener true
            }
            popUpMenu.show()

        }
    }


    override fun getItemCount(): Int {

        // Counts filteredSongs, the same list that onBindViewHolder indexes.
        return filteredSongs.size
    }


    fun addSongs(songs: List<Song>) {
        // The post runs the list update and the refresh on the main thread, so callers on other
        // threads can use this.
        Handler(Looper.getMainLooper()).post {
            songsList.clear()
            songsList.addAll(songs)
            // Clears any filter; filteredSongs shares songsList again.
            filteredSongs = songsList
            notifyDataSetChanged()
        }
    }

    /**
     * Ends selection mode, and the full refresh clears the highlight on every row.
     */
    fun removeSelection() {

        selectionModeActive = false
        selectedSongs.clear()
        notifyDataSetChanged()
    }

    fun updateRemoved(song: Song) {

        // Removes the song only from filteredSongs. When this is a filter result, songsList keeps
        // the song and it shows again once the filter is cleared.
        filteredSongs.remove(song)
        notifyDataSetChanged()        //refreshing recycler
    }

    /**
     * Fills a new list with the contents of list, so filteredSongs no longer shares songsList.
     */
    fun updateList() {
        filteredSongs = mutableListOf()
        filteredSongs.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnSongClicked(songClick: SongClicked) {
        this.onSongClicked = songClick
    }

    fun setOnLongClick(longClick: OnLongClick) {
        this.onLongClick = longClick
    }

    fun setSongsSelected(selection: SongsSelected) {
        this.songsSelected = selection
    }

    interface SongClicked {
        fun onSongClicked(song: Song)
    }

    interface OnLongClick {
        fun onSongLongClicked(position: Int)
    }

    interface SongsSelected {
        fun onSelectSongs(songs: MutableList<Song>)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs on a worker thread, so filteredSongs is assigned only in publishResults.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val query = constraint.toString()
                val filteredResults = FilterResults()
                // An empty query returns songsList itself, not a copy, so publishResults makes
                // filteredSongs share it again.
                if (query.isEmpty()) {
                    filteredResults.values = songsList
                } else {
                    val filteredList = mutableListOf<Song>()
                    for (song in songsList) {
                        // Case-insensitive substring match, e.g. the query "LOVE" matches the
                        // title "Endless Love".
                        if (song.title.lowercase(Locale.ROOT)
                                .contains(query.lowercase(Locale.ROOT))
                        ) {
                            filteredList.add(song)
                        }
                    }
                    filteredResults.values = filteredList
                }

                return filteredResults
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Runs on the main thread; the cast holds because performFiltering always stores a
                // MutableList of Song.
                filteredSongs = results?.values as MutableList<Song>
                notifyDataSetChanged()
            }
        }
    }

    companion object {
        /**
         * Tap counter shared by every instance of this adapter.
         */
        private var clickNumber: Int = 0

    }

}
