/*
 * Boots the app under Robolectric from the manifest's launcher intent, not from a named activity,
 * so it starts whatever the manifest declares. It then reports the first screen twice: the visible
 * texts go to standard output, and the decor view is drawn into a PNG, which native graphics mode
 * renders with real pixels.
 */
package com.video.videoPlayer

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as its host would: the launcher activity named by the manifest, with the storage
 * permission granted. Prints the texts on the screen and writes target/start-screen.png.
 * Not a test of the normal run: `mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val application = RuntimeEnvironment.getApplication()
        // Granted before the activity is built, so its permission checks pass from its first
        // onCreate.
        shadowOf(application).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO
        )
        // Resolves the MAIN/LAUNCHER activity; the !! ends the run if the manifest declares none.
        val launch = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val root = activity.window.decorView
        println("Started ${launcher.name}; texts on the screen:")
        printTexts(root)
        // setup() has already laid out the decor view; a zero width or height would make
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Relative to the working directory; the target folder must already exist or the stream
        // cannot be opened.
        val picture = File("target/start-screen.png")
        picture.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture of the screen: ${picture.absolutePath}")
    }

    private fun printTexts(view: View) {
        // isShown also requires every ancestor to be visible, so hidden subtrees are skipped
        // whole.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
