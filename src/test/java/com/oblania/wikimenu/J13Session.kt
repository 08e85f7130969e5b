package com.oblania.wikimenu

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.oblania.wikimenu.data.remote.model.request.RegisterRequest
import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.order.DetailsOrder
import com.oblania.wikimenu.domine.order.ItemOrder
import com.oblania.wikimenu.domine.order.OrderEntity
import com.oblania.wikimenu.domine.order.StatusOrder
import com.oblania.wikimenu.domine.order.TypeOrder
import com.oblania.wikimenu.domine.user.AppView
import com.oblania.wikimenu.domine.user.UserApp
import com.oblania.wikimenu.inject.DaggerApp
import com.oblania.wikimenu.stubs.InjectInstances
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.toParams
import com.google.gson.JsonParser
import com.oblania.wikimenu.domine.team.InviteMember
import com.oblania.wikimenu.domine.team.TeamRole
import kotlinx.coroutines.runBlocking
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

/**
 * Test helper of the order jobs: the app's graph as DaggerApp joins it, and a signed-in admin with
 * a store of their own (registered through the app's auth repository against the backend, the store
 * made through the location repository and its team through the team repository).
 */
class J13Session {
    init {
        if (System.getenv("J13_LOG") != null) ShadowLog.stream = System.out
    }

    val app = RuntimeEnvironment.getApplication() as DaggerApp
    val graph = InjectInstances().also { it.inject(app) }
    lateinit var user: UserApp
    lateinit var store: LocationEntity
    val storeId: String get() = store.id!!

    fun signInAdminWithStore(): J13Session = runBlocking {
        Backend.start()
        val email = "j13-${System.nanoTime()}@test.local"
        user = graph.userRepository.localRegister(RegisterRequest("j13", email, "secret-123"), AppView.ADMIN)
        store = graph.locationRepository.create(user.id, LocationEntity(name = "J13 store ${System.nanoTime()}"))
        graph.locationRepository.setCurrentLocation(storeId)
        graph.teamRepository.fetchByLocation(storeId)
        this@J13Session
    }

    /**
     * A second person, with an account of their own, whom the admin invites as a courier through the
     * app and who accepts from their own phone (over the backend). Gives the courier's user id.
     */
    fun courierInTeam(): String = runBlocking {
        val email = "j13-rider-${System.nanoTime()}@test.local"
        val login = JsonParser.parseString(
            http("POST", "/auth/local/register", """{"username":"Rider","email":"$email","password":"secret-123"}""")
        ).asJsonObject
        val id = login["user"].asJsonObject["id"].asString
        val team = graph.teamRepository.fetchByLocation(storeId)
        val member = graph.teamRepository.invite(InviteMember(team.id, email = email, role = TeamRole.COURIER))
            .members!!.first { it.user == id }
        http("PUT", "/members/accept/${member.id}", "{}", login["jwt"].asString)
        id
    }

    private fun http(method: String, path: String, body: String, jwt: String? = null): String =
        (URL(Backend.BASE_URL + path).openConnection() as HttpURLConnection).run {
            requestMethod = method
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            jwt?.let { setRequestProperty("Authorization", "Bearer $it") }
            outputStream.use { it.write(body.toByteArray()) }
            inputStream.bufferedReader().readText()
        }

    /** An order taken for the store over the backend, as a client or a counter elsewhere would. */
    fun order(client: String = "Ana", type: TypeOrder = TypeOrder.LOCAL, status: StatusOrder? = null): OrderEntity =
        runBlocking {
            val details = DetailsOrder(
                currency = null, deliveryData = null, targetAddress = null, pickupAddress = null,
                list = listOf(ItemOrder(1, 2, "Pizza", "7.5")), payMethod = null, totalPrice = 15f, clientInfo = null
            )
            val order = OrderEntity(
                id = "", location = storeId, status = StatusOrder.REQUEST, rtId = "", type = type,
                placeId = "3", client = client, details = details
            )
            val created = graph.orderRepository.create(order, true)
            if (status == null) created else graph.orderRepository.updateStatus(created, status)
        }

    /** Runs the block off the main thread (the database's blocking calls refuse it), then settles. */
    fun offMain(block: () -> Unit) {
        var failure: Throwable? = null
        thread { try { block() } catch (e: Throwable) { failure = e } }.join()
        failure?.let { throw it }
        idle()
    }

    /** Runs what the main looper has due, its clock moved on a frame or so (lists lay out on a frame). */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Runs the main looper while the app's background work answers, until the check holds (10 s). */
    fun <T> waitFor(check: () -> T?): T {
        repeat(300) {
            idle()
            check()?.takeIf { it != false }?.let { return it }
            Thread.sleep(100)
        }
        error("Timed out waiting")
    }

    fun <A : Activity> launch(type: Class<A>, data: InitData): A =
        Robolectric.buildActivity(type, Intent(app, type).putExtras(data.toParams())).setup().get()
            .also { idle() }

    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** Taps the accept button of the confirmation the screen shows. */
    fun confirm() {
        val dialog = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** The texts a screen shows. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)
}
