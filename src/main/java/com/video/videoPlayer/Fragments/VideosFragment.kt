/*
 * Shows the device's videos in a list and the recently played videos in a flexbox strip, both
 * backed by lists kept on MainActivity. onCreateView builds both adapters over those lists and
 * wires the clear-all, pull-to-refresh and now-playing controls. onResume empties the recent list,
 * then reloads it from the database on background coroutines and switches to the UI thread to
 * refill the adapter and set the empty-state views. The search menu filters the video list into
 * MainActivity.searchList on each keystroke. dataBase and recentAdapter are set in onCreateView,
 * which the fragment lifecycle runs before onResume reads them.
 */
package com.video.videoPlayer.Fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.video.videoPlayer.Adapters.RecentVideoAdapter
import com.video.videoPlayer.Adapters.VideoAdapter
import com.video.videoPlayer.Database.RecentDataBase
import com.video.videoPlayer.R
import com.video.videoPlayer.UI.MainActivity
import com.video.videoPlayer.UI.VideoPlayerActivity
import com.video.videoPlayer.Utils.Video
import com.video.videoPlayer.Utils.getAllVideos
import com.video.videoPlayer.databinding.FragmentVideosBinding
import java.util.Locale
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class VideosFragment : Fragment() {
    private lateinit var binding: FragmentVideosBinding
    /**
     * Assigned in onCreateView; the refresh and search listeners push new lists into it through
     * updateList.
     */
    lateinit var adapter: VideoAdapter
    /**
     * Read by the clear-all handler, onResume and getAllRecentMusic, all of which run after
     * onCreateView has assigned it.
     */
    lateinit var dataBase :RecentDataBase
    lateinit var recentAdapter: RecentVideoAdapter




    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Applied before inflation so the layout's attributes resolve against the theme picked by
        // MainActivity.themeIndex.
        requireContext().theme.applyStyle(MainActivity.themesList[MainActivity.themeIndex], true)
        val root =  inflater.inflate(R.layout.fragment_videos, container, false)
        binding = FragmentVideosBinding.bind(root)
        // The list's own size does not change with its contents; up to 10 off-screen row views are
        // kept before recycling.
        binding.VideoRV.setHasFixedSize(true)
        binding.VideoRV.setItemViewCacheSize(10)
        binding.VideoRV.layoutManager = LinearLayoutManager(requireContext())
        adapter = VideoAdapter(requireContext(), videoList = MainActivity.videoList ,false,activity)
        binding.VideoRV.adapter = adapter
        // The count is written here and in the refresh listener only; search results do not change
        // it.
        binding.totalVideos.text = "Total Videos: ${MainActivity.videoList.size}"

        dataBase = RecentDataBase.getDatabase(requireContext())

      loadNativeExitDialog()
       // Items are laid out vertically and wrap into another column when one fills, centred on
       // both axes.
       val flexBoxLayoutManager = FlexboxLayoutManager(requireContext())
        flexBoxLayoutManager.apply {
          justifyContent = JustifyContent.CENTER
          alignItems = AlignItems.CENTER
          flexDirection = FlexDirection.COLUMN
          flexWrap = FlexWrap.WRAP
        }

        binding.RecentRecyclerView.layoutManager = flexBoxLayoutManager
        binding.RecentRecyclerView.setHasFixedSize(true)
        binding.RecentRecyclerView.setItemViewCacheSize(10)
        recentAdapter = RecentVideoAdapter(requireContext(), MainActivity.recentList, false)
        binding.RecentRecyclerView.adapter = recentAdapter
        // Deletes every recent row off the main thread, then on the UI thread empties the shared
        // list and adapter and re-queries the row count to pick the empty-state views. The toast
        // is shown as soon as the click is handled, before the delete has finished.
        binding.btnRecentClearAll.setOnClickListener {
            GlobalScope.launch {
                dataBase.RecentVideoSongsDAODao().deleteRecentSong()
                activity?.runOnUiThread {
                    MainActivity.recentList.clear()
                    recentAdapter.updateList(MainActivity.recentList)
                    GlobalScope.launch {
                        val recentCount = dataBase.RecentVideoSongsDAODao().getVideoRecentSong().size
                        activity?.runOnUiThread {
                            // A count of 0 shows the no-recent message and hides the clear-all
                            // bar; any other count does the reverse.
                            if (recentCount == 0) {
                                binding.noRecentMusic.visibility = View.VISIBLE
                                binding.relativeLayoutClearAll.visibility = View.GONE
                            } else {
                                binding.noRecentMusic.visibility = View.GONE
                                binding.relativeLayoutClearAll.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
            Toast.makeText(activity , "Recent Cleared", Toast.LENGTH_SHORT).show()
        }

        // Checked once when the view is built; a later refresh does not re-evaluate this message.
        if (MainActivity.videoList.size == 0) {
            binding.noAlltMusic.visibility = View.VISIBLE
        } else {
            binding.noAlltMusic.visibility = View.GONE
        }


        // The root is the pull-to-refresh container: a refresh rescans with getAllVideos on the
        // main thread, replaces MainActivity.videoList, updates the adapter and count, then stops
        // the spinner.
        binding.root.setOnRefreshListener {
            MainActivity.videoList=getAllVideos(requireContext())
            adapter.updateList(MainActivity.videoList)
            binding.totalVideos.text = "Total Videos: ${MainActivity.videoList.size}"
            binding.root.isRefreshing = false
        }

        binding.nowPlayingBtn.setOnClickListener {
            // Passes the string "NowPlaying" under the key "class" to VideoPlayerActivity.
            Intent(requireContext(), VideoPlayerActivity::class.java).apply {
                putExtra("class", "NowPlaying")
                startActivity(this)
            }
        }


        return root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is not invoked and the search field never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search_view,menu)
        // The non-null cast requires the inflated menu to hold an item with that id whose action
        // view is a SearchView; otherwise it throws.
        val searchView = menu.findItem(R.id.searchView)?.actionView as androidx.appcompat.widget.SearchView


        searchView.setOnQueryTextListener(object :
            androidx.appcompat.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
        // Submitting does nothing extra, because filtering already happens on every text change.
        return true

            }

            // Rebuilds searchList from scratch on each change with a case-insensitive substring
            // match on the title, lowercased with Locale.ROOT. For "cat", a title "My Cat Clip"
            // matches; empty text matches every video. search is set to true here and is not reset
            // in this class.
            override fun onQueryTextChange(newText: String?): Boolean {
                if (newText != null) {
                    MainActivity.searchList=ArrayList()
                    for (video in MainActivity.videoList) {
                        if (video.title.lowercase(Locale.ROOT).contains(newText.lowercase(Locale.ROOT)))
                            MainActivity.searchList.add(video)
                    }
                    MainActivity.search=true
                    adapter.updateList(searchList = MainActivity.searchList)
                }
                return true
            }

        })
        return super.onCreateOptionsMenu(menu, inflater)
    }

    @OptIn(DelicateCoroutinesApi::class)
    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        // The shared recent list is cleared before reloading so stale rows never show; the reload
        // and the row count run in separate coroutines, and each ends on the UI thread.
        activity?.runOnUiThread {
            MainActivity.recentList.clear()
            recentAdapter.updateList(MainActivity.recentList)
            GlobalScope.launch {
                getAllRecentMusic()
                GlobalScope.launch {
                    val recentCount = dataBase.RecentVideoSongsDAODao().getVideoRecentSong().size
                    // The views are changed on the UI thread; Android refuses it from this coroutine's thread.
                    activity?.runOnUiThread {
                    if (recentCount==0) {
                        binding.noRecentMusic.visibility = View.VISIBLE
                        binding.relativeLayoutClearAll.visibility = View.GONE

                    }else{
                        binding.noRecentMusic.visibility = View.GONE
                        binding.relativeLayoutClearAll.visibility = View.VISIBLE
                        binding.RecentRecyclerView.visibility = View.VISIBLE

                    }
                    }

                }
            }
        }

        // Any position other than -1 shows the now-playing button; this method never hides it.
        if (VideoPlayerActivity.position != -1){
            binding.nowPlayingBtn.visibility = View.VISIBLE
        }
        super.onResume()
    }

    @OptIn(DelicateCoroutinesApi::class)
    fun getAllRecentMusic() {
        GlobalScope.launch {
            val recentVideos = dataBase.RecentVideoSongsDAODao().getVideoRecentSong()
            // The shared list is changed on the UI thread only, where onResume clears it too.
            activity?.runOnUiThread {
            if (recentVideos.size == 0) {
                for (data in recentVideos) {
                    MainActivity.recentList.add(
                        Video(data.refreshId, data.title, data.duration,
                            data.folderName, data.size, data.path, data.artUri)
                    )
                }
                recentAdapter.updateList(MainActivity.recentList)

            } else {
                // Clearing before refilling keeps repeated calls, such as two quick resumes, from
                // duplicating entries.
                MainActivity.recentList.clear()
                for (data in recentVideos) {
                    MainActivity.recentList.add(
                        Video(data.refreshId, data.title, data.duration,
                            data.folderName, data.size, data.path, data.artUri)
                    )
                }
                recentAdapter.updateList(MainActivity.recentList)
            }
            }
        }
    }

    private fun loadNativeExitDialog(){
    }

}
