/*
 * Lists the top level of external storage in a RecyclerView. onCreate applies the saved theme,
 * loads a native ad, and asks for write-storage permission if it is missing. It then reads the
 * directory straight away, so the first listing may run before the user answers the permission
 * prompt. When the prompt is granted, onRequestPermissionsResult calls recreate(), which runs
 * onCreate again so the listing is read with access. The adapter calls back into this activity
 * through the AdapterPosition interface; displayInterstitial is where it asks for an interstitial
 * ad.
 */
package com.video.videoPlayer.AudioUI.activities

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.video.videoPlayer.Ads.showInterstitial
import com.video.videoPlayer.Audiomodels.Audiointerfaces.AdapterPosition
import com.video.videoPlayer.Audiomodels.Song
import com.video.videoPlayer.R
import com.video.videoPlayer.UI.MainActivity.Companion.themeIndex
import com.video.videoPlayer.UI.MainActivity.Companion.themesList
import com.video.videoPlayer.Utils.Audioutils.FilesDirectoryAdapter
import com.video.videoPlayer.ad.loadAdmobNativeAd
import com.video.videoPlayer.databinding.ActivityFileAudioListBinding
import java.io.File

class FileListActivity : AppCompatActivity(), AdapterPosition {
    lateinit var binding: ActivityFileAudioListBinding
    lateinit var rootPath: String
    var songs: MutableList<Song> = ArrayList()
    lateinit var recyclerView: RecyclerView
    lateinit var filesDirectoryAdapter: FilesDirectoryAdapter
    var allFoldersList: List<String> = emptyList()
    lateinit var nativeAdFrame: FrameLayout
    lateinit var nativeAdSplash: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved index goes into the companion field shared through MainActivity, so other
        // screens read the same value; 0 is used when nothing has been saved yet.
        val sharedPreferences = getSharedPreferences("Themes", MODE_PRIVATE)
        themeIndex = sharedPreferences.getInt("themeIndex", 0)
        // setTheme must run before the layout is inflated below, or the views will not pick up the
        // theme's attributes.
        setTheme(themesList.get(themeIndex))
        binding = ActivityFileAudioListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle("Folders")


        nativeAdFrame = findViewById(R.id.nativeAdFrame)
        nativeAdSplash = findViewById(R.id.nativeAdSplash)

        // loadNative reads views through binding, so it can only run after binding is assigned
        // above.
        loadNative()

        // rootPath is the external storage root; only its immediate children are listed, not
        // nested folders.
        rootPath = Environment.getExternalStorageDirectory().path
        // requestPermissions is asynchronous, so execution carries on to the listing below without
        // waiting for the user's answer.
        if (!checkPermission()) {
            requestPermission()
        }
        recyclerView = findViewById(R.id.recycler_view)
        val noFiles = findViewById<TextView>(R.id.nofiles_textview)
        // listFiles returns null when the path cannot be read as a directory, for example without
        // access; null and an empty array both show the no-files text.
        val files = File(rootPath).listFiles()
        if (files == null || files.size == 0) {
            noFiles.visibility = View.VISIBLE
        } else {
            noFiles.visibility = View.INVISIBLE
            recyclerView.layoutManager = LinearLayoutManager(this)
            // filesDirectoryAdapter is lateinit and is assigned only in this branch, so reading it
            // after the no-files branch throws UninitializedPropertyAccessException.
            filesDirectoryAdapter = FilesDirectoryAdapter(this, files, this, this)
            recyclerView.adapter = filesDirectoryAdapter
        }
    }

    override fun native(layout: FrameLayout) {
        Log.d("sdf", "native: dsfasdf")
    }

    /**
     * Only WRITE_EXTERNAL_STORAGE is checked; read access is not checked on its own.
     */
    private fun checkPermission(): Boolean {
        val result = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        return result == PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermission() {
        // After an earlier denial, only a toast is shown and the permission dialog is not opened
        // again.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            Toast.makeText(
                this@FileListActivity,
                "Storage permission is requires,please allow from settings",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // Request code 111 must match the value tested in onRequestPermissionsResult, or a
            // grant will not trigger recreate().
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 111
            )
        }
    }

    /** Once storage access is granted, the screen is built again so the listing can be read. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 111 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) recreate()
    }

    /**
     * Returning true tells the framework that the up navigation has been handled here.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        onBackPressed()
        return true
    }

    override fun position(position: Int) {
        TODO("Not yet implemented")
    }

    override fun displayInterstitial(interstitialNum: Int) {

        // Only the value 2 shows an interstitial; every other value is ignored.
        if (interstitialNum == 2) {
            showInterstitial()
        }
    }

    private fun loadNative() {
        // The ad root and the frame both come from the included nativeAdSplash layout, and the ad
        // is drawn with the small custom ad layout.
        loadAdmobNativeAd(
            this,
            binding.nativeAdSplash.root,
            binding.nativeAdSplash.nativeAdFrame,
            R.layout.custom_ad_small,

            )
    }
}
