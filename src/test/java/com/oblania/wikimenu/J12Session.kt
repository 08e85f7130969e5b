package com.oblania.wikimenu

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.oblania.wikimenu.data.remote.model.request.RegisterRequest
import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.user.AppView
import com.oblania.wikimenu.domine.user.UserApp
import com.oblania.wikimenu.inject.DaggerApp
import com.oblania.wikimenu.stubs.InjectInstances
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.toParams
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Test helper of branch j12: an admin registered against the backend replacement through the
 * app's own AuthDataRepository, its graph (InjectInstances), and screens launched with the
 * InitData their callers send, settled the way AppStart does.
 */
object J12Session {
    val app: DaggerApp get() = RuntimeEnvironment.getApplication() as DaggerApp

    fun graph() = InjectInstances().also { it.inject(app) }

    fun signIn(tag: String): UserApp {
        Backend.start()
        val email = "j12-$tag-${System.nanoTime()}@test.local"
        return runBlocking {
            graph().userRepository.localRegister(RegisterRequest(tag, email, "secret123"), AppView.ADMIN)
        }
    }

    /** A store created for the signed-in user through the app's LocationRepository. */
    fun store(user: UserApp, name: String, place: Boolean = true): LocationEntity = runBlocking {
        val repository = graph().locationRepository
        val entity = LocationEntity(name = name)
        repository.create(user.id, if (place) entity.copy(address = "Main 1", latitude = 40.41, longitude = -3.70) else entity).also { repository.setCurrentLocation(it.id!!) }
    }

    fun <A : Activity> launch(type: Class<A>, data: InitData = InitData()): A =
        Robolectric.buildActivity(type, Intent(app, type).putExtras(data.toParams())).also { J11Session.freshFileRoots() }.setup().get()
            .also { settle() }

    /** Runs the main looper while background work answers, until [done] holds or 10 s pass (2 s without). */
    fun settle(done: (() -> Boolean)? = null) {
        repeat(if (done == null) 20 else 300) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            if (done?.invoke() == true) return
            Thread.sleep(100)
        }
    }

    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
