/*
 * Hosts the video screens and the state they share. onCreate applies the saved theme and sets up
 * the drawer toggle. With read permission it fills the shared videoList; without it, it asks and
 * waits for onRequestPermissionsResult. It then shows one of three fragments in fragmentFL, picked
 * by the "fragmentName" extra or the bottom navigation, and each switch resets the search flag. A
 * theme choice is stored in the "Themes" preferences and the activity is recreated. A permission
 * grant reloads the videos and rebuilds the tab. Delete results go to the Videos fragment's recent
 * adapter.
 */
package com.video.videoPlayer.UI

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.navigation.NavigationView
import com.video.videoPlayer.AudioUI.activities.IndexActivity
import com.video.videoPlayer.Fragments.FoldersFragment
import com.video.videoPlayer.Fragments.PlayOnlineFragment
import com.video.videoPlayer.Fragments.VideosFragment
import com.video.videoPlayer.R
import com.video.videoPlayer.Utils.Folder
import com.video.videoPlayer.Utils.Video
import com.video.videoPlayer.Utils.getAllVideos
import com.video.videoPlayer.databinding.ThemeViewBinding

/**
 * The launcher: the Videos, Folders and Play Online tabs, the audio section through the bottom
 * navigation, and the theme dialog in the drawer. The lists in the companion are shared by every
 * screen.
 */
class MainActivity : AppCompatActivity() {

    companion object {
        /**
         * Index into themesList; the other activities read it again from the "Themes" preferences
         * on creation.
         */
        var themeIndex: Int = 0
        /**
         * saveTheme only stores 0 to 5, the indices of this array, and the dialog's colours follow
         * this order.
         */
        val themesList = arrayOf(R.style.coolPinkNav, R.style.coolBlueNav, R.style.coolPurpleNav,
            R.style.coolGreenNav, R.style.coolRedNav, R.style.coolBlackNav)
        /**
         * Empty until read permission is granted; VideoPlayerActivity copies it for the
         * "AllVideos" source.
         */
        var videoList: ArrayList<Video> = ArrayList()
        var folderList: ArrayList<Folder> = ArrayList()
        /**
         * Copied by VideoPlayerActivity for the "recent" source.
         */
        var recentList: ArrayList<Video> = ArrayList()
        /**
         * Copied by VideoPlayerActivity for the "SearchedVideos" source.
         */
        var searchList: ArrayList<Video> = ArrayList()
        /**
         * True while a filtered list is on screen; VideoAdapter reads it to choose the source list
         * it names.
         */
        var search: Boolean = false
    }

    private lateinit var toggle: ActionBarDrawerToggle
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var bottomNav: BottomNavigationView

    override fun onCreate(savedInstanceState: Bundle?) {
        val sharedPreferences = getSharedPreferences("Themes", MODE_PRIVATE)
        themeIndex = sharedPreferences.getInt("themeIndex", 0)
        // The theme has to be applied before super.onCreate, which restores the tab's fragment
        // and builds the action bar on a recreate.
        setTheme(themesList[themeIndex])
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        drawerLayout = findViewById(R.id.drawerLayoutMA)
        toggle = ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close)
        drawerLayout.addDrawerListener(toggle)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Makes the action bar's drawer icon match the drawer's current open or closed state.
        toggle.syncState()

        // Without permission, videoList stays empty until onRequestPermissionsResult fills it.
        if (checkPermission()) {
            videoList = getAllVideos(this)
        } else {
            requestPermission()
        }

        bottomNav = findViewById(R.id.bottomNav)
        // A recreated screen (after a theme change) keeps its restored tab and fragment.
        if (savedInstanceState == null) {
            // For example, "playOnline" selects playOnlineView, and a missing or unknown name
            // falls back to the Videos tab.
            when (intent.getStringExtra("fragmentName")) {
                "foldersView" -> bottomNav.selectedItemId = R.id.foldersView
                "playOnline" -> bottomNav.selectedItemId = R.id.playOnlineView
                else -> bottomNav.selectedItemId = R.id.videoView
            }
            // The selection above is made before the listener below is registered, so it does not
            // fire, and the tab is shown here directly.
            showTab(bottomNav.selectedItemId)
        }
        // Returning true marks the tapped item as selected.
        bottomNav.setOnItemSelectedListener { menuItem ->
            if (menuItem.itemId == R.id.youtubeView) {
                // The audio section comes back here through its own bottom navigation.
                startActivity(Intent(this, IndexActivity::class.java))
                // This activity is finished so it is not left underneath the audio section.
                finish()
            } else {
                showTab(menuItem.itemId)
            }
            true
        }

        findViewById<NavigationView>(R.id.navView).setNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.themesNav -> showThemeDialog()
            }
            // The drawer closes after any item, including ones with no action.
            drawerLayout.closeDrawer(GravityCompat.START)
            true
        }
    }

    private fun showTab(itemId: Int) {
        // A new tab starts unfiltered, so VideoAdapter's taps name the whole list again.
        search = false
        // Any id other than the two named ones shows the Videos tab.
        when (itemId) {
            R.id.foldersView -> setFragment(FoldersFragment())
            R.id.playOnlineView -> setFragment(PlayOnlineFragment())
            else -> setFragment(VideosFragment())
        }
    }

    /**
     * Replacing without a back stack entry means Back leaves the activity instead of stepping
     * through earlier tabs.
     */
    private fun setFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragmentFL, fragment)
        transaction.disallowAddToBackStack()
        transaction.commit()
    }

    /**
     * The six colours follow the order of themesList; a choice is stored and the screen recreated
     * with it.
     */
    private fun showThemeDialog() {
        val binding = ThemeViewBinding.inflate(layoutInflater)
        val dialog = MaterialAlertDialogBuilder(this).setView(binding.root).create()
        dialog.show()
        binding.cancelDailoug.setOnClickListener { dialog.dismiss() }
        binding.themePink.setOnClickListener { saveTheme(0, dialog) }
        binding.themeBlue.setOnClickListener { saveTheme(1, dialog) }
        binding.themePurple.setOnClickListener { saveTheme(2, dialog) }
        binding.themeGreen.setOnClickListener { saveTheme(3, dialog) }
        binding.themeRed.setOnClickListener { saveTheme(4, dialog) }
        binding.themeBlack.setOnClickListener { saveTheme(5, dialog) }
    }

    private fun saveTheme(index: Int, dialog: AlertDialog) {
        val editor = getSharedPreferences("Themes", MODE_PRIVATE).edit()
        editor.putInt("themeIndex", index)
        // apply() writes to disk in the background, but the in-memory preferences change at once,
        // so the recreated onCreate reads the new index.
        editor.apply()
        dialog.dismiss()
        // On recreate savedInstanceState is not null, so the current tab and fragment are restored
        // instead of reselected.
        recreate()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toggle consumes taps on the home icon to open or close the drawer.
        if (toggle.onOptionsItemSelected(item)) {
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun storagePermission(): String {
        // From Android 13 (TIRAMISU) video reads need READ_MEDIA_VIDEO; earlier versions use
        // READ_EXTERNAL_STORAGE.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_VIDEO
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
    }

    private fun checkPermission(): Boolean {
        return ContextCompat.checkSelfPermission(this, storagePermission()) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermission() {
        // Request code 13 is matched in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, arrayOf(storagePermission()), 13)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResults is empty when the request is cancelled; only one permission is asked for,
        // so index 0 is its result.
        if (requestCode == 13 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            videoList = getAllVideos(this)
            // The tab on screen was built from the empty lists, so it is built again.
            showTab(bottomNav.selectedItemId)
        }
    }

    /**
     * The result of the system delete request that RecentVideoAdapter starts (request code 123).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the Videos fragment has a recent adapter, so the result is dropped while another
        // tab is shown.
        val fragment = supportFragmentManager.findFragmentById(R.id.fragmentFL)
        if (fragment is VideosFragment) {
            fragment.recentAdapter.onResult(requestCode, resultCode)
        }
    }
}
