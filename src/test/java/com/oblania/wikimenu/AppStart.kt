package com.oblania.wikimenu

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.oblania.wikimenu.inject.DaggerApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: Robolectric plays Android's part. It loads the app from its manifest (the manifest's
 * Application and content providers), launches the activity the manifest declares for MAIN/LAUNCHER
 * and follows the screens the app itself starts until it settles, then prints the screen showing with its texts and
 * saves it as app/target/start.png. The backend replacement answers at localhost:1337.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    /**
     * Started once per class, before any test, so the app's first calls find the backend
     * answering.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            Backend.start()
        }
    }

    @Test
    fun aFirstRunWithNoUserShowsTheWelcomeScreen() {
        val app = RuntimeEnvironment.getApplication()
        // Android creates the content providers the manifest declares as the process starts; Robolectric leaves that to the host.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() requires exactly one launcher activity in the manifest; none or two fails the
        // test here.
        var intent: Intent? = launcher.setClassName(app, app.packageManager.queryIntentActivities(launcher, 0)
            .single().activityInfo.name)
        var showing: Activity? = null
        var hops = 0
        // Five screens at most: a chain of screens that keep starting one another stops here
        // instead of looping.
        while (intent != null && hops++ < 5) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            // setup() takes the activity through create, start and resume and makes it visible, so
            // its views are laid out.
            showing = Robolectric.buildActivity(type, intent).setup().get()
            intent = settle(app)
        }
        // The loop body always runs at least once, so this only narrows the type.
        val screen = checkNotNull(showing)

        println("App: ${app.javaClass.name}")
        println("Showing: ${screen.javaClass.name}")
        texts(screen.window.decorView).forEach { println("  $it") }
        val root = screen.window.decorView
        // The decor view has its size from setup(); a zero width or height would make createBitmap
        // throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Resolved against the JVM's working directory; the target directory must already exist or
        // the stream fails to open.
        val png = File("target/start.png").absoluteFile
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $png")

        assertEquals("com.oblania.wikimenu.features.splash.WelcomeActivity", screen.javaClass.name)
        // androidx.startup's provider started the process lifecycle, which the shown screen moved on.
        assertTrue((app as DaggerApp).foreground)
    }

    /** Runs the main looper, while the app's background work answers, until it starts a screen or 10 s pass quietly. */
    private fun settle(app: Application): Intent? {
        // 100 rounds of 100 ms, about 10 s in all.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivity also removes the intent from the queue, so one start is never
            // followed twice.
            shadowOf(app).nextStartedActivity?.let { return it }
            // The pause lets background threads post their results to the main looper before the
            // next idle.
            Thread.sleep(100)
        }
        return null
    }

    /**
     * A hidden view drops its whole subtree; blank texts are skipped; other leaf views give their
     * content description.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOfNotNull(view.contentDescription?.toString())
    }
}
