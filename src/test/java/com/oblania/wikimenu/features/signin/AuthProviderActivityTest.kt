package com.oblania.wikimenu.features.signin

import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.view.View
import com.oblania.wikimenu.Backend
import com.oblania.wikimenu.J11Session.email
import com.oblania.wikimenu.J11Session.initData
import com.oblania.wikimenu.J11Session.launch
import com.oblania.wikimenu.J11Session.settle
import com.oblania.wikimenu.J11Session.target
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

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            Backend.start()
        }
    }

    private fun screen() = launch<AuthProviderActivity>(InitData(Action.AUTH_AND_SPLASH, view = AppView.ADMIN))
        .also { settle(1) }

    @Test
    fun signInWithTheGoogleAccountChosenGoesBackToTheSplash() {
        val screen = screen()
        screen.findViewById<View>(R.id.signInGoogleRequestButton).performClick()
        val chooser = checkNotNull(settle())

        val account = Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, email("google"))
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, account)
        assertEquals("SplashActivity", settle()?.target())
    }

    @Test
    fun theEmailButtonOpensTheEmailScreenForTheRole() {
        screen().findViewById<View>(R.id.signInEmailRequestButton).performClick()

        val local = settle()
        assertEquals("AuthLocalActivity", local?.target())
        assertEquals(AppView.ADMIN, local?.initData()?.view)
    }

    @Test
    fun withNoRoleTheRoleChoiceOpensFirst() {
        launch<AuthProviderActivity>(InitData(Action.AUTH_AND_SPLASH))

        assertEquals("SelectRoleActivity", settle()?.target())
    }
}
