/*
 * Covers inviting members to a store's team in four ways: by email from the members list, with a
 * malformed email refused before the backend, with an unknown user id reported, and through a
 * WhatsApp invite link opened via the splash screen. The invite helper walks through the dialog
 * and the invite screen. It returns that screen either closed or in its error state. Each test
 * then reads the team back through teamRepository.fetchByLocation to see what was stored.
 */
package com.oblania.wikimenu.features.location.team

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.oblania.wikimenu.AppDriver
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.TakeOrder
import com.oblania.wikimenu.domine.Whatsapp
import com.oblania.wikimenu.domine.team.StatusMember
import com.oblania.wikimenu.domine.team.TeamRole
import com.oblania.wikimenu.features.splash.SplashActivity
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.toParams
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TeamMembersActivityTest {

    /**
     * Reads the stored team for a location, blocking the test thread until the repository returns.
     */
    private fun team(locationId: String) = runBlocking { AppDriver.graph().teamRepository.fetchByLocation(locationId) }

    private fun invite(team: TeamMembersActivity, text: String): InviteMemberActivity {
        // The fab opens a dialog, and actionPos is the choice clicked there; the first test
        // expects the resulting member to have the POS role.
        team.findViewById<View>(R.id.inviteFab).performClick()
        AppDriver.settle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.actionPos).performClick()
        AppDriver.settle()
        // The started intent is only recorded, so the invite screen is built from it here and set
        // up by hand.
        val screen = Robolectric.buildActivity(InviteMemberActivity::class.java, AppDriver.nextStarted()).setup().get()
        AppDriver.settle()
        screen.findViewById<TextView>(R.id.inviteEdit).text = text
        screen.findViewById<View>(R.id.inviteSendButton).performClick()
        // The screen closes on success and shows its inline message on any failure.
        AppDriver.waitFor { screen.isFinishing || screen.findViewById<View>(R.id.inviteInfo).isShown }
        return screen
    }

    @Test
    fun anAdminInvitesAPosByEmailSeesItListedAndRemovesIt() {
        val member = AppDriver.signUp("member")
        val store = AppDriver.store(AppDriver.signUp("team"), "Team")
        val controller = Robolectric.buildActivity(TeamMembersActivity::class.java,
            Intent(AppDriver.app, TeamMembersActivity::class.java).putExtras(
                com.oblania.wikimenu.ui.InitData(locationId = store.id).toParams())).setup()
        AppDriver.settle()
        // signUp returns the user whose email is typed, and a finished screen is the success
        // outcome the helper waits for.
        assertTrue(invite(controller.get(), member.email).isFinishing)
        // Pausing and resuming the list lets it show the new member before its rows are read.
        controller.pause().resume()
        AppDriver.settle()
        // single fails if the member is missing or listed more than once. A fresh invite is
        // expected to be POS and INVITED.
        val invited = team(store.id!!).members!!.single { it.user == member.id }
        assertEquals(TeamRole.POS to StatusMember.INVITED, invited.role to invited.status)

        val list = controller.get().findViewById<RecyclerView>(R.id.teamRecyclerView)
        // The list is measured and laid out so every row gets a view. The 3000 height has to fit
        // all rows, or a null view holder fails the !! below.
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        // The row is picked because its visible texts contain the member's id, and that row's own
        // toolbar menu carries the remove action.
        val row = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .single { AppDriver.texts(it).contains(invited.id) }
        row.findViewById<MaterialToolbar>(R.id.teamToolbar).menu.performIdentifierAction(R.id.actionRemove, 0)
        AppDriver.settle()
        assertTrue(team(store.id!!).members!!.none { it.user == member.id })
    }

    @Test
    fun aMalformedEmailIsRefusedBeforeReachingTheBackend() {
        val store = AppDriver.store(AppDriver.signUp("bad"), "Bad cafe")
        val team = Robolectric.buildActivity(TeamMembersActivity::class.java,
            Intent(AppDriver.app, TeamMembersActivity::class.java).putExtras(
                InitData(locationId = store.id).toParams())).setup().get()
        AppDriver.settle()
        val screen = invite(team, "someone@nowhere")
        // The screen stays open with its inline message, and the team still holds exactly one
        // member, so no invitation was stored.
        assertTrue(!screen.isFinishing)
        assertTrue(screen.findViewById<View>(R.id.inviteInfo).isShown)
        assertEquals(1, team(store.id!!).members!!.size)
    }

    @Test
    fun anUnknownUserIdIsReportedAsNotFound() {
        val store = AppDriver.store(AppDriver.signUp("id"), "Id cafe")
        val team = Robolectric.buildActivity(TeamMembersActivity::class.java,
            Intent(AppDriver.app, TeamMembersActivity::class.java).putExtras(
                InitData(locationId = store.id).toParams())).setup().get()
        AppDriver.settle()
        val screen = invite(team, "999999999")
        // Expects the not-found message, formatted with the entered id, among the screen's visible
        // texts.
        assertTrue(AppDriver.texts(screen.window.decorView)
            .contains(screen.getString(R.string.invite_error_user_not_found, "999999999")))
    }

    @Test
    fun aWhatsappLinkInvitesItsCodeToTheSingleOnlineStore() {
        val user = AppDriver.signUp("link")
        val store = AppDriver.store(user, "Link")
        runBlocking {
            // Only active is set. This user's single store with WhatsApp ordering is the one the
            // link's code is invited into.
            AppDriver.graph().locationRepository.updateTakeOrder(store.id!!, TakeOrder(whatsapp = Whatsapp(active = true)))
        }
        // The nanoTime suffix gives each run a distinct code.
        val code = "j12code${System.nanoTime()}"
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://wikimenu.test/invite-whatsapp?code=$code"))
            .setClass(AppDriver.app, SplashActivity::class.java)
        Robolectric.buildActivity(SplashActivity::class.java, link).setup()
        var next: Intent? = null
        // Polls until a started intent appears and keeps it in next; the WhatsApp invite screen is
        // then built from that intent.
        AppDriver.waitFor { AppDriver.nextStarted()?.also { next = it } != null }
        val screen = Robolectric.buildActivity(InviteWhatsappWebActivity::class.java, next).setup().get()
        AppDriver.waitFor { screen.findViewById<View>(R.id.inviteSendButton).isEnabled }
        screen.findViewById<View>(R.id.inviteSendButton).performClick()
        AppDriver.waitFor { screen.isFinishing }
        // A member invited by code is stored with an empty user, which is how it is picked out
        // here.
        val invited = team(store.id!!).members!!.single { it.user.isEmpty() }
        assertEquals(TeamRole.POS to StatusMember.INVITED, invited.role to invited.status)
    }
}
