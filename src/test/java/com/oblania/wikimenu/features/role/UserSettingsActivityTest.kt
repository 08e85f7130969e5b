/*
 * Runs the member profile screen against a backend started once for the class. invited signs up a
 * member, has one owner per store create a store and team and invite the member by e-mail, then
 * signs the member back in, so the screen opens with one invitation per store. A row's primary
 * action accepts an invitation, and its toolbar menu pauses, resumes or removes a membership. The
 * tests read the adapter's list to see each outcome. Signing out, or opening the screen with no
 * user, leads to the splash.
 */
package com.oblania.wikimenu.features.role

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.oblania.wikimenu.AppDriver
import com.oblania.wikimenu.AppDriver.waitFor
import com.oblania.wikimenu.Backend
import com.oblania.wikimenu.R
import com.oblania.wikimenu.data.remote.model.request.LoginRequest
import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.team.InviteMember
import com.oblania.wikimenu.domine.team.StatusMember
import com.oblania.wikimenu.domine.team.TeamRole
import com.oblania.wikimenu.domine.user.AppView
import com.oblania.wikimenu.features.splash.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A team member's profile: the member's own teams, and what the member does with them. */
@RunWith(RobolectricTestRunner::class)
class UserSettingsActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            // Started before any test in the class, since invited's sign-ups and repository calls
            // need it running.
            Backend.start()
        }
    }

    /** The owner of each of some new stores invites a new member by e-mail; the member is then the one signed in. */
    private fun invited(view: AppView, role: TeamRole, stores: Int = 1): List<String> = runBlocking {
        val graph = AppDriver.graph()
        // The role's name in lower case is passed to signUp, together with the app view.
        val member = AppDriver.signUp(role.name.lowercase(), view)
        // Each owner below is signed up and then logged out in turn, so the member is signed in
        // last and is the user the screen loads.
        graph.userRepository.logout()
        val names = List(stores) {
            val owner = AppDriver.signUp("owner", AppView.ADMIN)
            // nanoTime keeps store names distinct, which lets the tests tell one membership's
            // store from another's by name.
            val store = graph.locationRepository.create(owner.id, LocationEntity(name = "Store ${System.nanoTime()}"))
            val team = graph.teamRepository.create(store.id!!)
            graph.teamRepository.invite(InviteMember(team.id, email = member.email, role = role))
            graph.userRepository.logout()
            store.name!!
        }
        // Signs the member back in locally with the member's e-mail and the chosen view, after
        // every owner has logged out.
        graph.userRepository.localLogin(LoginRequest(member.email, "secret-123"), view)
        names
    }

    private fun open(): UserSettingsActivity {
        val screen = Robolectric.buildActivity(UserSettingsActivity::class.java).setup().get()
        // Returns only once the adapter holds memberships, and fails the test if none arrive
        // within waitFor.
        assertTrue(waitFor { members(screen).isNotEmpty() })
        return screen
    }

    private fun row(screen: UserSettingsActivity, i: Int = 0) =
        screen.findViewById<RecyclerView>(R.id.listMenuRecyclerView).getChildAt(i)

    /**
     * Reads the adapter's list directly, so assertions see the statuses the screen last applied.
     */
    private fun members(screen: UserSettingsActivity) =
        (screen.findViewById<RecyclerView>(R.id.listMenuRecyclerView).adapter as TeamRoleAdapter).list

    @Test
    fun aCourierAcceptsAnInvitationThenLeavesTheTeamAndLogsOut() {
        val store = invited(AppView.COURIER, TeamRole.COURIER).single()
        val screen = open()
        assertEquals(StatusMember.INVITED, members(screen).single().status)
        assertEquals(store, members(screen).single().location?.name)

        // Accepting the only invitation turns it ACTIVE.
        row(screen).findViewById<View>(R.id.primaryAction).performClick()
        assertTrue(waitFor { members(screen).singleOrNull()?.status == StatusMember.ACTIVE })

        row(screen).findViewById<Toolbar>(R.id.teamToolbar).menu.performIdentifierAction(R.id.actionRemove, 0)
        // Leaving the only team empties the screen: the help text shows and the list is hidden.
        assertTrue(waitFor { screen.findViewById<View>(R.id.teamListHelp).visibility == View.VISIBLE })
        assertEquals(View.GONE, screen.findViewById<View>(R.id.listMenuRecyclerView).visibility)

        // Signing out starts the splash and clears the local user.
        screen.findViewById<Toolbar>(R.id.teamToolbar).menu.performIdentifierAction(R.id.actionSignOut, 0)
        assertTrue(waitFor { shadowOf(screen).peekNextStartedActivity() != null })
        assertEquals(SplashActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertNull(runBlocking { AppDriver.graph().userRepository.localAppUser() })
    }

    @Test
    fun aMemberOfTwoStoresPausesOneTakesItUpAgainAndLeavesItWhileTheOtherStays() {
        invited(AppView.COURIER, TeamRole.COURIER, stores = 2)
        val screen = open()
        row(screen).findViewById<View>(R.id.primaryAction).performClick()
        // Only one of the two is accepted, and rows may move after the change, so the active one's
        // index is looked up rather than assumed.
        assertTrue(waitFor { members(screen).count { it.status == StatusMember.ACTIVE } == 1 })
        val first = members(screen).indexOfFirst { it.status == StatusMember.ACTIVE }
        // With two rows, 1 - first is the other index: first 0 gives 1, and first 1 gives 0.
        val other = members(screen)[1 - first].location?.name

        row(screen, first).findViewById<Toolbar>(R.id.teamToolbar).menu.performIdentifierAction(R.id.actionPause, 0)
        // Sorting the statuses keeps this check free of row order: one PAUSE and one INVITED.
        assertTrue(waitFor { members(screen).map { it.status }.sorted() == listOf(StatusMember.INVITED, StatusMember.PAUSE) })
        row(screen, first).findViewById<Toolbar>(R.id.teamToolbar).menu.performIdentifierAction(R.id.actionActive, 0)
        assertTrue(waitFor { members(screen).getOrNull(first)?.status == StatusMember.ACTIVE })

        row(screen, first).findViewById<Toolbar>(R.id.teamToolbar).menu.performIdentifierAction(R.id.actionRemove, 0)
        // After leaving, only the other store's membership remains and the list stays visible.
        assertTrue(waitFor { members(screen).size == 1 })
        assertEquals(other, members(screen).single().location?.name)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.listMenuRecyclerView).visibility)
    }

    @Test
    fun aPosMemberWithAnActiveTeamCannotAcceptASecondOne() {
        invited(AppView.POS, TeamRole.POS, stores = 2)
        val screen = open()
        row(screen, 0).findViewById<View>(R.id.primaryAction).performClick()
        assertTrue(waitFor { members(screen).any { it.status == StatusMember.ACTIVE } })

        val second = members(screen).indexOfFirst { it.status == StatusMember.INVITED }
        // With one team already active, accepting the second invitation opens a dialog and leaves
        // it INVITED.
        row(screen, second).findViewById<View>(R.id.primaryAction).performClick()
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertEquals(StatusMember.INVITED, members(screen)[second].status)
    }

    @Test
    fun withNoUserSignedInTheProfileGoesBackToTheStart() {
        // Opened without invited, so this test signs no member in, and the screen goes to the
        // splash.
        val screen = Robolectric.buildActivity(UserSettingsActivity::class.java).setup().get()
        assertTrue(waitFor { shadowOf(screen).peekNextStartedActivity() != null })
        assertEquals(SplashActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }
}
