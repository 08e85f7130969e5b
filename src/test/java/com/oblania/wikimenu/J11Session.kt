package com.oblania.wikimenu

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import com.oblania.wikimenu.domine.user.AppView
import com.oblania.wikimenu.features.signin.AuthLocalActivity
import com.oblania.wikimenu.inject.DaggerApp
import com.oblania.wikimenu.stubs.InjectInstances
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.getInitData
import com.oblania.wikimenu.ui.toParams
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/**
 * Test helper of branch j11: starts the app's screens as AppStart does, waits for the app's own
 * work on the looper and follows the screens it starts; makes accounts on the backend replacement.
 */
object J11Session {

    val app: Application get() = RuntimeEnvironment.getApplication()

    fun email(tag: String) = "j11-$tag-${System.nanoTime()}@test.local"

    inline fun <reified T : Activity> launch(data: InitData = InitData()): T =
        launch(Intent(app, T::class.java).putExtras(data.toParams()))

    /** The user allows notifications when the app asks. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> launch(intent: Intent): T {
        freshFileRoots()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** FileProvider keeps each authority's roots in a static map, which outlives the folders of an earlier test. */
    fun freshFileRoots() = FileProvider::class.java.getDeclaredField("sCache")
        .apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }

    /** Runs the main looper, while the app's background work answers, until it starts a screen or [seconds] pass. */
    fun settle(seconds: Int = 10): Intent? {
        repeat(seconds * 10) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    /** Runs the main looper until [done] holds or [seconds] pass. */
    fun await(seconds: Int = 10, done: () -> Boolean): Boolean {
        repeat(seconds * 10) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(100)
        }
        return false
    }

    fun Intent.target(): String? = component?.className?.substringAfterLast('.')

    fun Intent.initData(): InitData = getInitData()

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun Activity.shows(text: String) = texts(window.decorView).any { it.contains(text) }

    /** Posts JSON to the backend replacement, as a client other than the app would. */
    fun post(path: String, json: String): Int =
        (URL(Backend.start() + path).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write(json.toByteArray()) }
            responseCode
        }

    /** The app's graph, as DaggerApp joins it. */
    fun graph() = InjectInstances().apply { inject(app as DaggerApp) }

    /** Signs a new account in through the email screen, as [view], and returns the screen the app goes to next. */
    fun signIn(email: String, view: AppView = AppView.ADMIN, password: String = "secret-pass"): Intent? {
        register(email, password)
        val screen = launch<AuthLocalActivity>(InitData(Action.AUTH_AND_SPLASH, view = view))
        screen.findViewById<TextView>(R.id.authLocalSignInEmail).text = email
        screen.findViewById<TextView>(R.id.authLocalSignInPassword).text = password
        screen.findViewById<View>(R.id.authLocalSignInButton).performClick()
        return settle()
    }

    fun register(email: String, password: String) =
        check(post("/auth/local/register", """{"username":"$email","email":"$email","password":"$password"}""") == 200)
}
