/*
 * Fragment that takes a typed link and decides how to open it. A tap on the play button first
 * checks connectivity, then requires a non-empty link that URLUtil accepts as valid. Links
 * containing "youtu", and links that are not file URLs, get a snackbar whose action opens them in
 * a custom tab. File URLs are stored in linkToPlay and UrlVideoPlayerActivity is started to play
 * them.
 */
package com.video.videoPlayer.Fragments

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import com.google.android.material.color.MaterialColors
import com.google.android.material.snackbar.Snackbar
import com.video.videoPlayer.R
import com.video.videoPlayer.UI.UrlVideoPlayerActivity
import com.video.videoPlayer.Ads.isInternetOn
import com.video.videoPlayer.databinding.FragmentPlayOnlineBinding

class PlayOnlineFragment : Fragment() {
    companion  object{
        /**
         * Set just before UrlVideoPlayerActivity starts, because the link travels through this
         * static field rather than as an intent extra. It keeps the last played link until it is
         * overwritten.
         */
        var linkToPlay = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentPlayOnlineBinding.inflate(layoutInflater)

        binding.playBtn.setOnClickListener {

            // Connectivity is checked on every tap rather than once at creation, so a connection
            // that changes between taps is taken into account.
            if (requireContext().isInternetOn()){
                val link = binding.addedLink.text.toString()
                val isValidUrl = URLUtil.isValidUrl(link)
                // An empty link already fails isValidUrl, and either check sends bad input to the
                // "Enter A Proper Link" snackbar.
                if (link.isNotEmpty() && isValidUrl){
                    // The match ignores case, so both "YouTube.com" and "youtu.be" links take this
                    // branch before the file check.
                    if (link.contains("youtu",true)){
                        Snackbar.make(binding.root, "Use Youtube Feature To Play It. \uD83D\uDC49", 5000)
                            .setAction("Play") {
                                val builder = CustomTabsIntent.Builder()
                                // The toolbar uses the theme's themeColor attribute and falls back
                                // to red if the theme does not define it.
                                builder.setToolbarColor(
                                    MaterialColors.getColor(
                                        requireContext(),
                                        R.attr.themeColor,
                                        Color.RED
                                    )
                                )
                                val customTabsIntent = builder.build()
                                // Pinning the package makes the tab open in that one browser
                                // instead of letting the system pick.
                                customTabsIntent.intent.setPackage("com.android.chrome")
                                customTabsIntent.launchUrl(requireContext(), Uri.parse(link))

                            }.show()
                    }
                    else{
                        val isFileUrl =URLUtil.isFileUrl(link)
                        if (isFileUrl) {
                            linkToPlay = link
                            startActivity(
                                Intent(
                                    requireContext(),
                                    UrlVideoPlayerActivity::class.java
                                )
                            )
                        } else {
                            Snackbar.make(binding.root, "Use Browser Feature To Play It. \uD83D\uDC49", 5000)
                                .setAction("Play") {
                                    val builder = CustomTabsIntent.Builder()
                                    builder.setToolbarColor(MaterialColors.getColor(
                                        requireContext(),
                                        R.attr.themeColor,
                                        Color.RED))
                                    val customTabsIntent = builder.build()
                                    customTabsIntent.intent.setPackage("com.android.chrome")
                                    customTabsIntent.launchUrl(requireContext(), Uri.parse(link))

                                }.show()
                        }
                    }
                }
                else{
                    Snackbar.make(binding.root, "Enter A Proper Link First!! \uD83D\uDE03", 3000)
                        .show()

                }
            }else{
                Snackbar.make(binding.root, "\uD83C\uDF10 Internet Not Connected.", 3000).show()
            }

        }
        return binding.root
    }
}
