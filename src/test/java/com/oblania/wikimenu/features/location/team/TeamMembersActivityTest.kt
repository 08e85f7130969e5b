package com.oblania.wikimenu.features.location.team

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.oblania.wikimenu.J12Session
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

    private fun team(locationId: String) = runBlocking { J12Session.graph().teamRepository.fetchByLocation(locationId) }

    private fun invite(team: TeamMembersActivity, text: String): InviteMemberActivity {
        team.findViewById<View>(R.id.inviteFab).performClick()
        J12Session.settle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.actionPos).performClick()
        J12Session.settle()
        val screen = Robolectric.buildActivity(InviteMemberActivity::class.java, J12Session.nextStarted()).setup().get()
        J12Session.settle()
        screen.findViewById<TextView>(R.id.inviteEdit).text = text
        screen.findViewById<View>(R.id.inviteSendButton).performClick()
        J12Session.settle { screen.isFinishing }
        return screen
    }

    @Test
    fun anAdminInvitesAPosByEmailSeesItListedAndRemovesIt() {
        val member = J12Session.signIn("member")
        val store = J12Session.store(J12Session.signIn("team"), "J12 Team")
        val controller = Robolectric.buildActivity(TeamMembersActivity::class.java,
            Intent(J12Session.app, TeamMembersActivity::class.java).putExtras(
                com.oblania.wikimenu.ui.InitData(locationId = store.id).toParams())).setup()
        J12Session.settle()
        assertTrue(invite(controller.get(), member.email).isFinishing)
        controller.pause().resume()
        J12Session.settle()
        val invited = team(store.id!!).members!!.single { it.user == member.id }
        assertEquals(TeamRole.POS to StatusMember.INVITED, invited.role to invited.status)

        val list = controller.get().findViewById<RecyclerView>(R.id.teamRecyclerView)
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        val row = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .single { J12Session.texts(it).contains(invited.id) }
        row.findViewById<MaterialToolbar>(R.id.teamToolbar).menu.performIdentifierAction(R.id.actionRemove, 0)
        J12Session.settle()
        assertTrue(team(store.id!!).members!!.none { it.user == member.id })
    }

    @Test
    fun aMalformedEmailIsRefusedBeforeReachingTheBackend() {
        val store = J12Session.store(J12Session.signIn("bad"), "J12 Bad")
        val team = Robolectric.buildActivity(TeamMembersActivity::class.java,
            Intent(J12Session.app, TeamMembersActivity::class.java).putExtras(
                InitData(locationId = store.id).toParams())).setup().get()
        J12Session.settle()
        val screen = invite(team, "someone@nowhere")
        assertTrue(!screen.isFinishing)
        assertTrue(screen.findViewById<View>(R.id.inviteInfo).isShown)
        assertEquals(1, team(store.id!!).members!!.size)
    }

    @Test
    fun anUnknownUserIdIsReportedAsNotFound() {
        val store = J12Session.store(J12Session.signIn("id"), "J12 Id")
        val team = Robolectric.buildActivity(TeamMembersActivity::class.java,
            Intent(J12Session.app, TeamMembersActivity::class.java).putExtras(
                InitData(locationId = store.id).toParams())).setup().get()
        J12Session.settle()
        val screen = invite(team, "999999999")
        assertTrue(J12Session.texts(screen.window.decorView)
            .contains(screen.getString(R.string.invite_error_user_not_found, "999999999")))
    }

    @Test
    fun aWhatsappLinkInvitesItsCodeToTheSingleOnlineStore() {
        val user = J12Session.signIn("link")
        val store = J12Session.store(user, "J12 Link")
        runBlocking {
            J12Session.graph().locationRepository.updateTakeOrder(store.id!!, TakeOrder(whatsapp = Whatsapp(active = true)))
        }
        val code = "j12code${System.nanoTime()}"
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://wikimenu.test/invite-whatsapp?code=$code"))
            .setClass(J12Session.app, SplashActivity::class.java)
        Robolectric.buildActivity(SplashActivity::class.java, link).setup()
        var next: Intent? = null
        J12Session.settle { J12Session.nextStarted()?.also { next = it } != null }
        val screen = Robolectric.buildActivity(InviteWhatsappWebActivity::class.java, next).setup().get()
        J12Session.settle { screen.findViewById<View>(R.id.inviteSendButton).isEnabled }
        screen.findViewById<View>(R.id.inviteSendButton).performClick()
        J12Session.settle { screen.isFinishing }
        val invited = team(store.id!!).members!!.single { it.user.isEmpty() }
        assertEquals(TeamRole.POS to StatusMember.INVITED, invited.role to invited.status)
    }
}
