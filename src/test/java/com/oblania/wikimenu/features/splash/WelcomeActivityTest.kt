/*
 * Covers the first-run welcome screen and the role chooser it opens. The team-member test walks
 * the hand-off by hand. The welcome starts the chooser, and the chooser is launched from that same
 * intent. Its click sets a result and finishes it, and that result is fed back to the welcome,
 * which then starts sign-in for the chosen role. The other tests check three things. Getting
 * started opens the home contents and closes the welcome. An unticked policy box stops sign-in
 * with a message. The kitchen role is disabled.
 */
package com.oblania.wikimenu.features.splash

import android.view.View
import android.widget.CheckBox
import com.oblania.wikimenu.AppDriver.awaitScreen
import com.oblania.wikimenu.AppDriver.initData
import com.oblania.wikimenu.AppDriver.launch
import com.oblania.wikimenu.AppDriver.shows
import com.oblania.wikimenu.AppDriver.target
import com.oblania.wikimenu.Backend
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.user.AppView
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.InitData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The first run: the welcome screen, its privacy policy box and the choice of the app role. */
@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            Backend.start()
        }
    }

    @Test
    fun aTeamMemberChoosesTheRoleAndIsSentToSignInAsThatRole() {
        val welcome = launch<WelcomeActivity>(InitData(Action.AUTH_AND_SPLASH))
        welcome.findViewById<View>(R.id.startTeamMember).performClick()
        // checkNotNull fails here if the team-member button started nothing.
        val toRole = checkNotNull(awaitScreen())
        assertEquals("SelectRoleActivity", toRole.target())

        // Launched from the intent the welcome started, so the chooser sees the same InitData.
        val select = launch<SelectRoleActivity>(toRole)
        select.findViewById<View>(R.id.courierRole).performClick()
        // Picking a role finishes the chooser at once, leaving its result code and intent set.
        assertTrue(select.isFinishing)
        // Hands the chooser's own result back to the welcome as the answer to toRole, as the
        // system would once the chooser finishes.
        shadowOf(welcome).receiveResult(toRole, shadowOf(select).resultCode, shadowOf(select).resultIntent)

        val toSignIn = checkNotNull(awaitScreen())
        assertEquals("AuthProviderActivity", toSignIn.target())
        // The chosen role becomes the view, while the original auth-then-splash action is kept.
        assertEquals(AppView.COURIER, toSignIn.initData().view)
        assertEquals(Action.AUTH_AND_SPLASH, toSignIn.initData().action)
    }

    @Test
    fun gettingStartedOpensTheHomeContents() {
        val welcome = launch<WelcomeActivity>(InitData(Action.AUTH_AND_SPLASH))
        welcome.findViewById<View>(R.id.welcomeStart).performClick()

        val next = checkNotNull(awaitScreen())
        assertEquals("HomeActivity", next.target())
        assertEquals(Action.HOME_CONTAINERS, next.initData().action)
        assertTrue(welcome.isFinishing)
    }

    @Test
    fun withThePolicyUntickedNoStartGoesOn() {
        val welcome = launch<WelcomeActivity>(InitData(Action.AUTH_AND_SPLASH))
        // Unticked explicitly, so the test does not depend on the box's starting state.
        welcome.findViewById<CheckBox>(R.id.policyCheck).isChecked = false
        welcome.findViewById<View>(R.id.welcomeSignIn).performClick()

        // No screen may start; the accept-terms message is shown instead.
        assertNull(awaitScreen(1))
        assertTrue(welcome.shows(welcome.getString(R.string.message_need_accept_terms)))
    }

    @Test
    fun kitchenCannotBeChosen() {
        // An empty InitData is enough to build the chooser.
        val select = launch<SelectRoleActivity>(InitData())
        assertEquals(false, select.findViewById<View>(R.id.kitchenRoll).isEnabled)
    }
}
