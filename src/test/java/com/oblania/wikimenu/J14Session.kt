package com.oblania.wikimenu

import android.os.Looper
import com.oblania.wikimenu.data.remote.model.request.RegisterRequest
import com.oblania.wikimenu.domine.user.AppView
import com.oblania.wikimenu.domine.user.UserApp
import com.oblania.wikimenu.inject.DaggerApp
import com.oblania.wikimenu.stubs.InjectInstances
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Test helper of branch j14: the app's graph as DaggerApp joins it, a new account, and waiting for the app. */
object J14Session {

    fun graph(): InjectInstances = InjectInstances().also {
        (RuntimeEnvironment.getApplication() as DaggerApp).appComponent.inject(it)
    }

    /** Registers a new account on the backend through the app's own sign-up, with the given view. */
    fun signUp(view: AppView, tag: String): UserApp = runBlocking {
        val email = "j14-$tag-${System.nanoTime()}@test.local"
        graph().userRepository.localRegister(RegisterRequest(email.substringBefore('@'), email, "secret-123"), view)
    }

    /** Runs the main looper, while the app's background work answers, until done() or 10 s pass. */
    fun waitFor(done: () -> Boolean): Boolean {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(100)
        }
        return false
    }
}
