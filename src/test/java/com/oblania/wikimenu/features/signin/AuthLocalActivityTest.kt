/*
 * Exercises the e-mail sign-in screen, where the sign-in, sign-up, forgot and reset forms share
 * one activity, against a backend started once for the class. Tests register accounts through
 * AppDriver where needed, type into the form fields and click. Success is read as the next started
 * screen being the splash. A refusal is read as no screen starting within the short wait given to
 * awaitScreen, together with the matching error text on screen.
 */
package com.oblania.wikimenu.features.signin

import android.view.View
import android.widget.TextView
import com.oblania.wikimenu.AppDriver.awaitScreen
import com.oblania.wikimenu.AppDriver.email
import com.oblania.wikimenu.AppDriver.graph
import com.oblania.wikimenu.AppDriver.launch
import com.oblania.wikimenu.AppDriver.register
import com.oblania.wikimenu.AppDriver.shows
import com.oblania.wikimenu.AppDriver.target
import com.oblania.wikimenu.AppDriver.waitFor
import com.oblania.wikimenu.Backend
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.user.AppView
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.InitData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Sign in with email and password, register, forgot and reset the password, on the email screen. */
@RunWith(RobolectricTestRunner::class)
class AuthLocalActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            Backend.start()
        }
    }

    /**
     * Launched with AUTH_AND_SPLASH and the admin view; in these tests a successful sign-in then
     * leads to the splash.
     */
    private fun screen() = launch<AuthLocalActivity>(InitData(Action.AUTH_AND_SPLASH, view = AppView.ADMIN))

    private fun AuthLocalActivity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

    private fun AuthLocalActivity.click(id: Int) = findViewById<View>(id).performClick()

    /**
     * Both fields are typed before the click, because the button's enabled state follows them.
     */
    private fun AuthLocalActivity.signIn(mail: String, password: String) {
        type(R.id.authLocalSignInEmail, mail)
        type(R.id.authLocalSignInPassword, password)
        click(R.id.authLocalSignInButton)
    }

    @Test
    fun signInWithEmailAndPasswordGoesBackToTheSplash() {
        val mail = email("signin")
        register(mail, "secret-pass")
        val screen = screen()
        screen.type(R.id.authLocalSignInEmail, mail)
        screen.type(R.id.authLocalSignInPassword, "secret-pass")
        // With both fields filled, the button is enabled.
        assertTrue(screen.findViewById<View>(R.id.authLocalSignInButton).isEnabled)
        screen.click(R.id.authLocalSignInButton)

        assertEquals("SplashActivity", awaitScreen()?.target())
    }

    @Test
    fun aRecreatedScreenStillTakesTheTypedCredentialsAndSignsIn() {
        val mail = email("recreated")
        register(mail, "secret-pass")
        // Rebuilt from a first screen's intent and recreated before typing, so the sign-in runs on
        // the new instance.
        val screen = Robolectric.buildActivity(AuthLocalActivity::class.java, screen().intent).setup().recreate().get()
        screen.signIn(mail, "secret-pass")

        assertEquals("SplashActivity", awaitScreen()?.target())
    }

    @Test
    fun aWrongPasswordIsRefusedAsBadCredentials() {
        val mail = email("wrong")
        register(mail, "secret-pass")
        val screen = screen()
        screen.signIn(mail, "other-pass")

        // No screen starts, and the bad-credentials error is shown.
        assertNull(awaitScreen(3))
        assertTrue(screen.shows(screen.getString(R.string.error_bad_credentials)))
    }

    @Test
    fun anEmptyPasswordKeepsSignInOff() {
        val screen = screen()
        screen.signIn(email("empty"), "")

        // An empty password keeps the button disabled, and no screen starts.
        assertFalse(screen.findViewById<View>(R.id.authLocalSignInButton).isEnabled)
        assertNull(awaitScreen(1))
    }

    @Test
    fun registerAnAccountThenSignInWithIt() {
        val mail = email("register")
        val screen = screen()
        // The sign-up title switches to the sign-up form.
        screen.click(R.id.authLocalSignUpTitle)
        screen.type(R.id.authLocalSignUpEmail, mail)
        screen.type(R.id.authLocalSignUpPassword, "new-secret")
        screen.type(R.id.authLocalSignUpPasswordConfirm, "new-secret")
        assertTrue(screen.findViewById<View>(R.id.authLocalSignUpButton).isEnabled)
        screen.click(R.id.authLocalSignUpButton)
        assertEquals("SplashActivity", awaitScreen()?.target())

        // A fresh screen signs in with the account just registered.
        screen().signIn(mail, "new-secret")
        assertEquals("SplashActivity", awaitScreen()?.target())
    }

    @Test
    fun aTakenEmailCannotRegisterAgain() {
        val mail = email("taken")
        register(mail, "secret-pass")
        val screen = screen()
        screen.click(R.id.authLocalSignUpTitle)
        screen.type(R.id.authLocalSignUpEmail, mail)
        screen.type(R.id.authLocalSignUpPassword, "new-secret")
        screen.type(R.id.authLocalSignUpPasswordConfirm, "new-secret")
        screen.click(R.id.authLocalSignUpButton)

        // The taken-email error is waited on, because the refusal comes back from the backend.
        assertTrue(waitFor { screen.shows(screen.getString(R.string.error_email_is_taken)) })
        assertNull(awaitScreen(1))
    }

    @Test
    fun forgotSendsACodeAndResetWithItSetsTheNewPassword() {
        val mail = email("reset")
        register(mail, "old-secret")
        val screen = screen()
        screen.click(R.id.authLocalForgotTitle)
        screen.findViewById<View>(R.id.authLocalForgotEmail).requestFocus()
        screen.type(R.id.authLocalForgotEmail, mail)
        screen.click(R.id.authLocalForgotButton)
        // Once a code is sent, the reset card replaces the forgot card.
        assertTrue(waitFor { screen.findViewById<View>(R.id.authLocalResetCard).visibility == View.VISIBLE })
        assertEquals(View.GONE, screen.findViewById<View>(R.id.authLocalForgotCard).visibility)

        // The reset code the backend issued for this address is read straight from the test
        // backend.
        screen.type(R.id.authLocalResetCode, Backend.resetCode(mail))
        screen.type(R.id.authLocalResetPassword, "new-secret")
        screen.type(R.id.authLocalResetPasswordConfirm, "new-secret")
        screen.click(R.id.authLocalResetButton)
        assertEquals("SplashActivity", awaitScreen()?.target())
        // The session signs in again on its own with the new password.
        runBlocking { graph().userRepository.refreshToken() }

        // The new password works from a fresh screen.
        screen().signIn(mail, "new-secret")
        assertEquals("SplashActivity", awaitScreen()?.target())
    }

    @Test
    fun forgotForAnUnknownEmailIsRefused() {
        val screen = screen()
        screen.click(R.id.authLocalForgotTitle)
        screen.type(R.id.authLocalForgotEmail, email("nobody"))
        screen.click(R.id.authLocalForgotButton)

        assertNull(awaitScreen(3))
        assertTrue(screen.shows(screen.getString(R.string.error_email_not_fond)))
    }

    @Test
    fun aWrongResetCodeIsRefused() {
        val screen = screen()
        // The reset title opens the reset form directly, without going through forgot.
        screen.click(R.id.authLocalResetTitle)
        screen.type(R.id.authLocalResetCode, "0".repeat(128))
        screen.type(R.id.authLocalResetPassword, "new-secret")
        screen.type(R.id.authLocalResetPasswordConfirm, "new-secret")
        screen.click(R.id.authLocalResetButton)

        // A code the backend never issued starts no screen and shows the bad-reset-code error.
        assertNull(awaitScreen(3))
        assertTrue(screen.shows(screen.getString(R.string.error_bad_reset_code)))
    }
}
