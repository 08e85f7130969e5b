package com.oblania.wikimenu.features.splash

import android.view.View
import android.widget.CheckBox
import com.oblania.wikimenu.Backend
import com.oblania.wikimenu.J11Session.initData
import com.oblania.wikimenu.J11Session.launch
import com.oblania.wikimenu.J11Session.settle
import com.oblania.wikimenu.J11Session.shows
import com.oblania.wikimenu.J11Session.target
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
        val toRole = checkNotNull(settle())
        assertEquals("SelectRoleActivity", toRole.target())

        val select = launch<SelectRoleActivity>(toRole)
        select.findViewById<View>(R.id.courierRole).performClick()
        assertTrue(select.isFinishing)
        shadowOf(welcome).receiveResult(toRole, shadowOf(select).resultCode, shadowOf(select).resultIntent)

        val toSignIn = checkNotNull(settle())
        assertEquals("AuthProviderActivity", toSignIn.target())
        assertEquals(AppView.COURIER, toSignIn.initData().view)
        assertEquals(Action.AUTH_AND_SPLASH, toSignIn.initData().action)
    }

    @Test
    fun gettingStartedOpensTheHomeContents() {
        val welcome = launch<WelcomeActivity>(InitData(Action.AUTH_AND_SPLASH))
        welcome.findViewById<View>(R.id.welcomeStart).performClick()

        val next = checkNotNull(settle())
        assertEquals("HomeActivity", next.target())
        assertEquals(Action.HOME_CONTAINERS, next.initData().action)
        assertTrue(welcome.isFinishing)
    }

    @Test
    fun withThePolicyUntickedNoStartGoesOn() {
        val welcome = launch<WelcomeActivity>(InitData(Action.AUTH_AND_SPLASH))
        welcome.findViewById<CheckBox>(R.id.policyCheck).isChecked = false
        welcome.findViewById<View>(R.id.welcomeSignIn).performClick()

        assertNull(settle(1))
        assertTrue(welcome.shows(welcome.getString(R.string.message_need_accept_terms)))
    }

    @Test
    fun kitchenCannotBeChosen() {
        val select = launch<SelectRoleActivity>(InitData())
        assertEquals(false, select.findViewById<View>(R.id.kitchenRoll).isEnabled)
    }
}
