/*
 * Checks under Robolectric how BaseActivity.solveOnError sorts errors: an invalid-token 401 is
 * handled by opening AuthProviderActivity with the AUTH_AND_SPLASH action, while
 * subscription-limit and not-app-user errors return false and start nothing.
 */
package com.oblania.wikimenu.ui

import android.app.Application
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.features.signin.AuthProviderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// A plain Application: these rules need no app start-up.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseActivityTest {

    /**
     * Adds nothing to BaseActivity, so the behaviour under test is BaseActivity's own.
     */
    class TestActivity : BaseActivity()

    /**
     * get() is called without create(), so the tests call solveOnError on an activity that has not
     * been through onCreate.
     */
    private val activity = Robolectric.buildActivity(TestActivity::class.java).get()

    @Test
    fun anExpiredSessionGoesToSignInAndThenToTheSplash() {
        assertTrue(activity.solveOnError(ErrorData(code = ErrorData.UNAUTHORIZED_INVALID_TOKEN_401)))

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(AuthProviderActivity::class.java.name, started.component?.className)
        assertEquals(Action.AUTH_AND_SPLASH, started.getInitData().action)
    }

    @Test
    fun errorsAScreenHandlesItselfAreLeftToIt() {
        assertFalse(activity.solveOnError(ErrorData(code = ErrorData.SUBSCRIPTION_LIMITS)))
        assertFalse(activity.solveOnError(ErrorData(code = ErrorData.NOT_APP_USER)))
        // Null means neither of the two calls above started any activity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
