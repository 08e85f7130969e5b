/*
 * Drives the sign-in screen under Robolectric, against a backend started once for the class. Each
 * test launches the screen, or launches it with no role set, and judges the result by the next
 * screen the app starts, read through awaitScreen and target. The Google test answers the account
 * chooser by hand with an account name, and expects the splash next. The email test checks that
 * the ADMIN role given in InitData reaches the email screen. Without a role, the role choice opens
 * instead of either sign-in path.
 */
package com.oblania.wikimenu.features.signin

import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.view.View
import com.oblania.wikimenu.AppDriver.awaitScreen
import com.oblania.wikimenu.AppDriver.email
import com.oblania.wikimenu.AppDriver.initData
import com.oblania.wikimenu.AppDriver.launch
import com.oblania.wikimenu.AppDriver.target
import com.oblania.wikimenu.Backend
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.user.AppView
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.InitData
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The sign-in screen: Google through the account chooser, or on to the email screen, for the role chosen. */
@RunWith(RobolectricTestRunner::class)
class AuthProviderActivityTest {

    /**
     * Backend.start runs once, before any test of this class.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            Backend.start()
        }
    }

    /**
     * Launches the screen for the ADMIN role with the auth-then-splash action. It then calls
     * awaitScreen(1) and drops that result, so a test only receives the activity itself.
     */
    private fun screen() = launch<AuthProviderActivity>(InitData(Action.AUTH_AND_SPLASH, view = AppView.ADMIN))
        .also { awaitScreen(1) }

    @Test
    fun signInWithTheGoogleAccountChosenGoesBackToTheSplash() {
        val screen = screen()
        screen.findViewById<View>(R.id.signInGoogleRequestButton).performClick()
        // The intent the Google button started; checkNotNull fails the test here if the click
        // started nothing.
        val chooser = checkNotNull(awaitScreen())

        // Replays the chooser's answer: RESULT_OK with the chosen account under KEY_ACCOUNT_NAME,
        // delivered for the same chooser intent the screen started.
        val account = Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, email("google"))
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, account)
        assertEquals("SplashActivity", awaitScreen()?.target())
    }

    @Test
    fun theEmailButtonOpensTheEmailScreenForTheRole() {
        screen().findViewById<View>(R.id.signInEmailRequestButton).performClick()

        val local = awaitScreen()
        assertEquals("AuthLocalActivity", local?.target())
        // The role given at launch must arrive unchanged in the email screen's InitData.
        assertEquals(AppView.ADMIN, local?.initData()?.view)
    }

    @Test
    fun withNoRoleTheRoleChoiceOpensFirst() {
        // This InitData has no view, so no role is set.
        launch<AuthProviderActivity>(InitData(Action.AUTH_AND_SPLASH))

        assertEquals("SelectRoleActivity", awaitScreen()?.target())
    }
}
