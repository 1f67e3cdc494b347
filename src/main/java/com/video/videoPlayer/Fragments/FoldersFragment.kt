/*
 * Fragment that lists video folders from the shared MainActivity.folderList in a vertical
 * RecyclerView and shows how many there are. The list and its count are read only when the view is
 * created, so later changes to folderList show up only after the view is rebuilt.
 */
package com.video.videoPlayer.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.video.videoPlayer.Adapters.VideoFoldersAdapter
import com.video.videoPlayer.R
import com.video.videoPlayer.UI.MainActivity
import com.video.videoPlayer.databinding.FragmentFoldersBinding

@Suppress("NAME_SHADOWING", "DEPRECATION")
class FoldersFragment : Fragment() {

    lateinit var binding: FragmentFoldersBinding
    lateinit var adapter: VideoFoldersAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Applies the selected theme before inflating, so the layout's theme attributes resolve
        // against that theme.
        requireContext().theme.applyStyle(MainActivity.themesList[MainActivity.themeIndex], true)
        val view  = inflater.inflate(R.layout.fragment_folders, container, false)
        binding = FragmentFoldersBinding.bind(view)
        loadNative()
        // A fixed size lets the RecyclerView skip relayout when the adapter contents change, and
        // up to 10 offscreen rows are kept cached.
        binding.FoldersRV.setHasFixedSize(true)
        binding.FoldersRV.setItemViewCacheSize(10)
        binding.totalFolders.text = "Total Folders: ${MainActivity.folderList.size}"
        binding.FoldersRV.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter = VideoFoldersAdapter( requireContext(), MainActivity.folderList,activity)
        binding.FoldersRV.adapter = adapter
        return view
    }

    private fun loadNative() {
    }
}
