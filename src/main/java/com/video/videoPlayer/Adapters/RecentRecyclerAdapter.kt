/*
 * Displays songs as title and artist rows in a RecyclerView and filters them by title. Tapping a
 * row stores the song in a recent-songs database capped at ten rows, opens MusicFullScreen with
 * the row's index, and counts taps to show an interstitial on every second tap. addSongs refills
 * songsList and getFilter builds a narrower list; filteredSongs always holds what is bound and
 * counted. When selection mode is on, taps toggle songs in selectedSongs instead, and each row's
 * selected state is redrawn from it.
 */
package com.video.videoPlayer.Adapters

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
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
import com.video.videoPlayer.Audiomodels.RecentSongsModel
import com.video.videoPlayer.Audiomodels.Song
import com.video.videoPlayer.Database.RecentDataBase
import com.video.videoPlayer.R

import java.util.Locale

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * adapterPosition receives the row index chosen from the details menu and the tap count when an
 * interstitial is due.
 */
class RecentRecyclerAdapter(
    var context: Context,
    var list: List<Song>,
    var adapterPosition: AdapterPosition
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Full, unfiltered source that performFiltering scans; addSongs clears and refills this same
     * list object.
     */
    var songsList: MutableList<Song> = mutableListOf()
    private var selectionModeActive = false
    /**
     * contains and remove here go by Song equality, and onBindViewHolder reads membership to set
     * each row's selected state.
     */
    val selectedSongs: MutableList<Song> = mutableListOf()
    private var onSongClicked: SongClicked? = null
    private var onLongClick: OnLongClick? = null
    private var songsSelected: SongsSelected? = null
/**
 * Rows and getItemCount read only this list, so every position in the adapter is an index into it,
 * not into songsList.
 */
var filteredSongs= mutableListOf<Song>()
    /**
     * filteredSongs starts as the very same list object as songsList. A filter assigns a
     * separate list; addSongs fills songsList and makes them share one list again.
     */
    init {
        filteredSongs = songsList

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewtype: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(R.layout.track_item_recent_list, viewGroup, false)
        )
    }

    /**
     * The listeners below capture this bind's position and song, so a tap reports the index within
     * the current filtered list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(filteredSongs[position], position)
        // The database handle is looked up again on every bind and kept on the holder for the tap
        // handler.
        holder.dataBase = RecentDataBase.getDatabase(context)
        holder.mainItem.isSelected = selectedSongs.contains(filteredSongs[position])
        // The song's fields are copied into locals here and then used to build the
        // RecentSongsModel rows inserted on tap, with id 0.
        val currentSong = filteredSongs[position]
        var songTitle = currentSong.title
        var songTrackNumber =currentSong.trackNumber
        var songYear = currentSong.year
        var songDuration =currentSong.duration
        var songPath =currentSong.path
        var songAlbumName = currentSong.albumName
var songArtistId =currentSong.artistId
var songArtistName =currentSong.artistName


        holder.mainItem.setOnClickListener {

            // Keep at most ten recent songs: once full, drop the oldest before inserting
            GlobalScope.launch {
                // Up to nine stored rows take an insert directly, giving at most ten. With ten
                // rows the else branch deletes one before inserting, so the count stays ten.
                // Insert exceptions are swallowed in both branches.
                var data = holder.dataBase.RecentSongsDAODao().getRecentSong()
                if (data.size<=9) {
                    try {
                        holder.dataBase.RecentSongsDAODao()
                            .insertRecentSong(RecentSongsModel(0,songTitle,songTrackNumber,songYear,songDuration,songPath,songAlbumName,songArtistId,songArtistName))
                    }catch (e:Exception){
                    }
                }else{
                    // Delete and insert run in order inside this inner coroutine, after the size
                    // check in the outer one.
                    GlobalScope.launch {
                        holder.dataBase.RecentSongsDAODao().deleteRecentLastSong()
                        try {
                            holder.dataBase.RecentSongsDAODao()
                                .insertRecentSong(RecentSongsModel(0,songTitle,songTrackNumber,songYear,songDuration,songPath,songAlbumName,songArtistId,songArtistName))
                        }catch (e:Exception){
                        }
                    }
                }
            }



            // The screen opens at once and does not wait for the database write started above.
            context.startActivity(Intent(context, MusicFullScreen::class.java).putExtra("position",position))
            // clickNumber sits in the companion object, so all adapter instances share it. Taps go
            // 1, then 2, which calls displayInterstitial(2) and resets the count to 0.
            clickNumber++
            if (clickNumber==2){
                adapterPosition.displayInterstitial(clickNumber)
                clickNumber=0
            }
            if (!selectionModeActive) {
                if (onSongClicked != null) {
                    onSongClicked!!.onSongClicked(currentSong)
                }
            } else {
                if (selectedSongs.contains(currentSong)) {
                    selectedSongs.remove(currentSong)
                    if (songsSelected != null) {
                        songsSelected!!.onSelectSongs(selectedSongs)
                    }
                } else {
                    selectedSongs.add(currentSong)
                    if (songsSelected != null) {
                        songsSelected!!.onSelectSongs(selectedSongs)
                    }
                }
                // Rebinds only this row so its isSelected reflects the updated selectedSongs.
                notifyItemChanged(position)
            }
        }
        holder.trackItemMoreBtn.setOnClickListener {
            val popupMenu = PopupMenu(context, it)
            // setForceShowIcon exists only from API 29, so older devices show the menu without
            // icons.
            if (Build.VERSION.SDK_INT >= 29)
                popupMenu.setForceShowIcon(true)
            popupMenu.menuInflater.inflate(R.menu.item_clicked_menu, popupMenu.menu)
            popupMenu.setOnMenuItemClickListener { btn ->
                when (btn.itemId) {
                    R.id.DetailsMenuItemBtn -> {
                        adapterPosition.position(position)
                    }
                    R.id.shareMenuItemBtn -> {
                        // The song's path string is parsed as the Uri attached as EXTRA_STREAM,
                        // with the MIME type set to any audio type.
                        val uri: Uri = Uri.parse(currentSong.path)
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = "audio/*"
                        intent.putExtra(Intent.EXTRA_STREAM, uri)
                        context.startActivity(
                            Intent.createChooser(
                                intent,
                                "Share Audio"
                            )
                        )
                    }
                }
                // Returning true marks every menu click as handled, including ids not matched
                // above.
                true
            }
            popupMenu.show()
        }

    }

    override fun getItemCount(): Int {
        return filteredSongs.size
    }

    /**
     * Posting to the main looper makes this callable from a background thread. Pointing
     * filteredSongs back at songsList drops any active filter.
     */
    fun addSongs(songs: List<Song>) {
        Handler(Looper.getMainLooper()).post {
            songsList.clear()
            songsList.addAll(songs)
            filteredSongs = songsList
            notifyDataSetChanged()
        }
    }

    fun removeSelection() {
        selectionModeActive = false
        selectedSongs.clear()
        notifyDataSetChanged()
    }

    /**
     * While filteredSongs is the same object as songsList, this also removes the song from
     * songsList. After a non-empty filter it removes the song only from the filtered list.
     */
    fun updateRemoved(song: Song) {
        filteredSongs.remove(song)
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

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var position: Int? = null
        private val title: TextView = itemView.findViewById(R.id.textViewSongTitle)
        private val artist: TextView = itemView.findViewById(R.id.textViewArtistName)
        val mainItem: RelativeLayout = itemView.findViewById(R.id.mainConstraint)
        val trackItemMoreBtn: ImageView = itemView.findViewById(R.id.trackItemMoreBtn)
        var btnFavourite: ImageView = itemView.findViewById(R.id.btnFavourite)
        lateinit var dataBase: RecentDataBase

        var deviceMusic: List<Song> = mutableListOf()

        /**
         * Sets the two text views and records the index this holder was last bound to.
         */
        fun bind(song: Song, pos: Int) {
            title.text = song.title
            artist.text = song.artistName
            this.position = pos


        }
    }

    override fun getFilter(): Filter {
        return object : Filter(){
            /**
             * Matching is a case-insensitive substring test with Locale.ROOT. For example, the
             * query "LoVe" keeps a title "Lovely Day".
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val query = constraint.toString()
                // This runs on a worker thread, so filteredSongs is assigned only in
                // publishResults.
                val filterResults = FilterResults()
                if (query.isEmpty()){
                    // An empty query returns songsList itself, not a copy, so publishing it makes
                    // the two lists share one object again.
                    filterResults.values = songsList

                }else{
                    val resultList = mutableListOf<Song>()
                    for (song in songsList){
                        if (song.title.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT))){
                            resultList.add(song)
                        }
                    }
                    filterResults.values = resultList
                }
                return filterResults
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                // The cast holds because performFiltering stores a MutableList in values in both
                // branches.
                filteredSongs = filterResults?.values as MutableList<Song>
                notifyDataSetChanged()
            }

        }
    }
    interface SongClicked {
        fun onSongClicked(song: Song)
    }

    interface OnLongClick {
        fun onSongLongClicked(position: Int)
    }

    interface SongsSelected {
        /**
         * The adapter passes its own selectedSongs list, so later taps change the list the
         * receiver already holds.
         */
        fun onSelectSongs(selectedSongs: List<Song>)
    }
    companion object{
        /**
         * Held in the companion object, so the count survives adapter instances and keeps going
         * for as long as the class stays loaded.
         */
        private var clickNumber:Int = 0
    }

}
