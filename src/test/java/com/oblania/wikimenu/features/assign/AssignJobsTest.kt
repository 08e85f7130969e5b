/*
 * Assigns and unassigns couriers on a delivery order through the member picker. A StoreAdmin signs
 * in as each test's instance is created and makes a courier and a delivery in progress, then the
 * picker is launched for that order. A row is chosen by its texts, the assign fab is clicked, and
 * both the JSON result and the order stored in the repository are checked. The second test brings
 * in a separate fleet account, whose choice takes the courier off.
 */
package com.oblania.wikimenu.features.assign

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.oblania.wikimenu.AppDriver
import com.oblania.wikimenu.AppDriver.idle
import com.oblania.wikimenu.AppDriver.launch
import com.oblania.wikimenu.AppDriver.texts
import com.oblania.wikimenu.AppDriver.waitFor
import com.oblania.wikimenu.R
import com.oblania.wikimenu.StoreAdmin
import com.oblania.wikimenu.data.remote.model.request.LoginRequest
import com.oblania.wikimenu.domine.order.StatusOrder
import com.oblania.wikimenu.domine.order.TypeOrder
import com.oblania.wikimenu.domine.team.InviteMember
import com.oblania.wikimenu.domine.team.TeamRole
import com.oblania.wikimenu.domine.user.AppView
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.ResultAction
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AssignJobsTest {

    /**
     * JUnit builds a new instance for each test, so every test gets a fresh signed-in store.
     */
    private val s = StoreAdmin().signIn()

    @Test
    fun aCourierOfTheTeamIsAssignedToADelivery() {
        val courier = s.courierInTeam()
        val order = s.order(type = TypeOrder.DELIVERY, status = StatusOrder.DOING)
        val screen = launch(SelectMemberActivity::class.java, InitData(action = Action.ASSIGN_COURIER, orderId = order.id))
        val list = screen.findViewById<RecyclerView>(R.id.selectRecyclerView)
        waitFor { list.childCount > 0 }
        // Rows are found by their shown texts; the courier's row carries Rider.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "Rider" in texts(it) }

        row.performClick()
        // Lets the click's selection settle on the main looper before the fab reads it.
        idle()
        screen.findViewById<View>(R.id.selectAssignFab).performClick()

        waitFor { screen.isFinishing }
        // The picker returns its outcome as JSON in the results extra.
        val result = Gson().fromJson(shadowOf(screen).resultIntent.getStringExtra("results"), SelectMemberResult::class.java)
        assertEquals(ResultAction.ASSIGNED, result.result)
        assertEquals(courier, runBlocking { s.graph.orderRepository.fetch(order.id) }.courier?.user)
    }

    @Test
    fun aFleetMemberTakesTheCourierOffADelivery() {
        val courier = s.courierInTeam()
        val order = s.order(type = TypeOrder.DELIVERY, status = StatusOrder.DOING)
        // The courier is already assigned, so the fleet has someone to take off.
        runBlocking { s.graph.orderRepository.assignRole(order.id, courier, TeamRole.COURIER) }
        // A delivery company, with a fleet of its own, whom the store takes into its team as its fleet.
        val email = AppDriver.email("fleet")
        val login = AppDriver.register(email, "secret-123", name = "Fleet")
        val jwt = login["jwt"].asString
        // The fleet's own location, created under the fleet's token.
        AppDriver.http("POST", "/locations", """{"name":"Fleet","type":"FLEET"}""", jwt)
        val team = runBlocking { s.graph.teamRepository.fetchByLocation(s.storeId) }
        val member = runBlocking { s.graph.teamRepository.invite(InviteMember(team.id, email = email, role = TeamRole.FLEET)) }
            .members!!.first { it.user == login["user"].asJsonObject["id"].asString }
        // The fleet accepts the invite with its own token.
        AppDriver.http("PUT", "/members/accept/${member.id}", "{}", jwt)
        // The fleet signs in on its phone and opens the delivery's courier choice.
        runBlocking { s.graph.userRepository.localLogin(LoginRequest(email, "secret-123"), AppView.ADMIN) }
        val screen = launch(SelectMemberActivity::class.java, InitData(action = Action.ASSIGN_COURIER, orderId = order.id))
        val list = screen.findViewById<RecyclerView>(R.id.selectRecyclerView)
        waitFor { list.childCount > 0 }
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .single { screen.getString(R.string.assign_action_not_member) in texts(it) }

        row.performClick()
        idle()
        screen.findViewById<View>(R.id.selectAssignFab).performClick()

        waitFor { screen.isFinishing }
        val result = Gson().fromJson(shadowOf(screen).resultIntent.getStringExtra("results"), SelectMemberResult::class.java)
        assertEquals(ResultAction.UNASSIGNED, result.result)
        // The stored order no longer has any courier.
        assertNull(runBlocking { s.graph.orderRepository.fetch(order.id) }.courier)
    }
}
