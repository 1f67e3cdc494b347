package com.video.videoPlayer.Utils

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The rating view that RateUsDailogBoxBinding binds; no screen shows the rate-us dialog yet.
 */
class EmojiRatingBar(context: Context, attrs: AttributeSet?) : View(context, attrs)
