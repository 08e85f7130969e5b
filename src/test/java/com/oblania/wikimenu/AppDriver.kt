package com.oblania.wikimenu

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.gson.JsonParser
import com.oblania.wikimenu.data.local.map.toLocationInfo
import com.oblania.wikimenu.data.remote.model.request.RegisterRequest
import com.oblania.wikimenu.domine.CategoryEntity
import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.MenuEntity
import com.oblania.wikimenu.domine.additions.AdditionsItemEntity
import com.oblania.wikimenu.domine.additions.AdditionsOptionType
import com.oblania.wikimenu.domine.additions.AdditionsType
import com.oblania.wikimenu.domine.additions.OptionEntity
import com.oblania.wikimenu.domine.item.ItemEntity
import com.oblania.wikimenu.domine.order.DetailsOrder
import com.oblania.wikimenu.domine.order.ItemOrder
import com.oblania.wikimenu.domine.order.OrderEntity
import com.oblania.wikimenu.domine.order.StatusOrder
import com.oblania.wikimenu.domine.order.TypeOrder
import com.oblania.wikimenu.domine.team.InviteMember
import com.oblania.wikimenu.domine.team.TeamRole
import com.oblania.wikimenu.domine.user.AppView
import com.oblania.wikimenu.domine.user.UserApp
import com.oblania.wikimenu.features.signin.AuthLocalActivity
import com.oblania.wikimenu.inject.DaggerApp
import com.oblania.wikimenu.stubs.InjectInstances
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.getInitData
import com.oblania.wikimenu.ui.toParams
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlin.concurrent.thread

/**
 * Test helper: drives the app as Android and a user would. It gives the app's graph as DaggerApp
 * joins it, makes accounts, stores, pages and add-on groups through the app's own repositories
 * against the backend replacement, starts screens with the InitData their callers send, and runs
 * the main looper while the app's background work answers. TEST_LOG set prints the app's log.
 */
object AppDriver {
    init {
        // Runs once, when the object first loads; any value of TEST_LOG, even an empty one, turns
        // the log on.
        if (System.getenv("TEST_LOG") != null) ShadowLog.stream = System.out
    }

    /**
     * Read again on every call, since Robolectric gives each test a fresh application.
     */
    val app: DaggerApp get() = RuntimeEnvironment.getApplication() as DaggerApp

    /** The app's graph, as DaggerApp joins it. */
    fun graph() = InjectInstances().also { it.inject(app) }

    fun email(tag: String) = "$tag-${System.nanoTime()}@test.local"

    /** Registers a new account through the app's own sign-up, with the given view, and signs it in. */
    fun signUp(tag: String, view: AppView = AppView.ADMIN): UserApp = runBlocking {
        // Started before the repository registers, because the sign-up goes over the backend.
        Backend.start()
        val email = email(tag)
        graph().userRepository.localRegister(RegisterRequest(email.substringBefore('@'), email, "secret-123"), view)
    }

    /** Signs a new account in through the email screen, as [view], and returns the screen the app goes to next. */
    fun signIn(email: String, view: AppView = AppView.ADMIN, password: String = "secret-pass"): Intent? {
        // The account already exists on the backend, so the screen only signs in.
        register(email, password)
        val screen = launch<AuthLocalActivity>(InitData(Action.AUTH_AND_SPLASH, view = view))
        screen.findViewById<TextView>(R.id.authLocalSignInEmail).text = email
        screen.findViewById<TextView>(R.id.authLocalSignInPassword).text = password
        screen.findViewById<View>(R.id.authLocalSignInButton).performClick()
        // Null when no screen starts within ten seconds.
        return awaitScreen()
    }

    /** An account made on the backend, as another client would make it; gives its login answer. */
    fun register(email: String, password: String, name: String = email) = JsonParser.parseString(
        http("POST", "/auth/local/register", """{"username":"$name","email":"$email","password":"$password"}""")
    ).asJsonObject

    /** Calls the backend replacement as a client other than the app would; gives the answer's body. */
    fun http(method: String, path: String, body: String, jwt: String? = null): String =
        (URL(Backend.start() + path).openConnection() as HttpURLConnection).run {
            requestMethod = method
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            jwt?.let { setRequestProperty("Authorization", "Bearer $it") }
            // Every call writes a body, so callers pass one even when there is nothing to send,
            // e.g. "{}".
            outputStream.use { it.write(body.toByteArray()) }
            // getInputStream throws for an error status, so a failing call fails the test with an
            // IOException.
            inputStream.bufferedReader().readText()
        }

    /** A store created for [user] through the app's LocationRepository, made the current one. */
    fun store(user: UserApp, name: String, place: Boolean = true): LocationEntity = runBlocking {
        val repository = graph().locationRepository
        val entity = LocationEntity(name = name)
        // With place, the store gets fixed coordinates 40.41/-3.70. Without it, the entity keeps
        // its defaults. The created entity must carry an id, or the !! throws.
        repository.create(user.id, if (place) entity.copy(address = "Main 1", latitude = 40.41, longitude = -3.70) else entity)
            .also { repository.setCurrentLocation(it.id!!) }
    }

    /** A new admin's current store, with no place. */
    fun adminStore(tag: String): LocationEntity = store(signUp(tag), "Store $tag", place = false)

    fun group(
        store: String, name: String, vararg options: Pair<String, Float?>, max: Int = 1,
        type: AdditionsType = AdditionsType.OPTIONAL, optionType: AdditionsOptionType = AdditionsOptionType.ON_OFF
    ): AdditionsItemEntity = runBlocking {
        // Option ids count from 1 in the order given, e.g. ("Small", null) and ("Big", 1.5f)
        // become options 1 and 2.
        graph().additionsRepository.insert(store, AdditionsItemEntity(0, name, max, type, optionType,
            options.mapIndexed { i, (option, price) -> OptionEntity(i + 1L, option, price) }))
    }

    fun groups(store: String) = runBlocking { graph().additionsRepository.getByLocation(store) }.list

    /** A menu page "Lunch" of [store] with one category "Mains" holding [items]; gives its items as stored. */
    fun page(store: LocationEntity, vararg items: ItemEntity): List<ItemEntity> = runBlocking {
        val graph = graph()
        val menu = MenuEntity(title = "Lunch", categories = listOf(CategoryEntity(name = "Mains", position = 0, items = items.toList())))
        val page = graph.containerRepository.insertWithContent(ContainerEntity(name = "Lunch", content = menu, location = store.toLocationInfo()))
        // Read back through the menu repository so the items carry what was stored; single()
        // throws unless the page holds exactly one category.
        graph.menuRepository.find((page.content as MenuEntity).uid)!!.categories.single().items!!
    }

    /** A paid Store plan, as only a test may set it on the billing stand-in. */
    fun paidPlan() = BillingClient.setPurchasesForTest(
        Purchase(listOf("store"), "token-${System.nanoTime()}", Purchase.PurchaseState.PURCHASED, System.currentTimeMillis()))

    inline fun <reified T : Activity> launch(data: InitData = InitData()): T = launch(T::class.java, data)

    fun <T : Activity> launch(type: Class<T>, data: InitData = InitData()): T =
        launch(Intent(app, type).putExtras(data.toParams()))

    /** Starts the screen as Android would; the user allows notifications when the app asks. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> launch(intent: Intent): T {
        // Cleared before each start, because FileProvider's static cache would otherwise keep
        // roots that point into an earlier test's folders.
        freshFileRoots()
        // Granted before setup, so the app's permission check passes without a system prompt.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val type = Class.forName(intent.component!!.className) as Class<T>
        // setup() takes the activity through create, start and resume; idle() then runs what those
        // steps posted.
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    /** FileProvider keeps each authority's roots in a static map, which outlives the folders of an earlier test. */
    fun freshFileRoots() = FileProvider::class.java.getDeclaredField("sCache")
        .apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }

    /** Runs what the main looper has due, its clock moved on a frame or so (lists lay out on a frame). */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Runs the main looper for two seconds while the app's background work answers. */
    fun settle() = repeat(20) {
        // The looper runs first and the real sleep follows, giving background threads wall-clock
        // time; 20 rounds take about two seconds.
        idle()
        Thread.sleep(100)
    }

    /** Runs the main looper while the app's background work answers, until the check holds or [seconds] pass. */
    fun <T> waitFor(seconds: Int = 30, check: () -> T?): T {
        repeat(seconds * 10) {
            idle()
            // A result of null or false keeps waiting; any other value, true included, is
            // returned, e.g. waitFor { rows.size > 2 } gives true.
            check()?.takeIf { it != false }?.let { return it }
            Thread.sleep(100)
        }
        // The timeout fails the test with an IllegalStateException.
        error("Timed out waiting")
    }

    /** Runs the main looper, while the app's background work answers, until it starts a screen or [seconds] pass. */
    fun awaitScreen(seconds: Int = 10): Intent? {
        repeat(seconds * 10) {
            // Runs only the tasks already due, without moving the looper clock as idle() does.
            shadowOf(Looper.getMainLooper()).idle()
            nextStarted()?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    /**
     * nextStartedActivity consumes the intent, so each started screen is returned once.
     */
    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * The simple class name, e.g. "HomeActivity" for "com.example.HomeActivity".
     */
    fun Intent.target(): String? = component?.className?.substringAfterLast('.')

    fun Intent.initData(): InitData = getInitData()

    /** Runs the block off the main thread (the database's blocking calls refuse it), then idles. */
    fun offMain(block: () -> Unit) {
        var failure: Throwable? = null
        // join waits for the block to end, and the failure is rethrown on the calling thread so an
        // assertion inside the block fails the test.
        thread { try { block() } catch (e: Throwable) { failure = e } }.join()
        failure?.let { throw it }
        idle()
    }

    /** Taps the accept button of the confirmation the screen shows. */
    fun confirm() {
        // Waits for a showing AlertDialog; a latest dialog of another kind, or one already
        // dismissed, keeps it waiting.
        val dialog = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** The texts a screen shows. */
    fun texts(view: View): List<String> = when {
        // A hidden or gone view counts as having no text, and so do its children.
        view.visibility != View.VISIBLE -> emptyList()
        // Blank texts are skipped; an EditText is a TextView, so typed text counts too.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /**
     * Matches substrings, so "Store" also matches "Store 12".
     */
    fun Activity.shows(text: String) = texts(this).any { it.contains(text) }

    /**
     * Only the children laid out now, not every adapter item, so rows scrolled out of view are
     * missing.
     */
    fun rows(screen: Activity, list: Int): List<View> =
        screen.findViewById<RecyclerView>(list).let { view -> (0 until view.childCount).map { view.getChildAt(it) } }
}

/**
 * A signed-in admin with a store of their own (registered through the app's auth repository against
 * the backend, the store made through the location repository and its team through the team
 * repository), and the orders and team members of that store.
 */
class StoreAdmin {
    /**
     * Built when the object is made, before signIn.
     */
    val graph = AppDriver.graph()
    lateinit var user: UserApp
    lateinit var store: LocationEntity
    /**
     * Valid only after signIn has set the store.
     */
    val storeId: String get() = store.id!!

    fun signIn(): StoreAdmin = runBlocking {
        user = AppDriver.signUp("admin")
        store = graph.locationRepository.create(user.id, LocationEntity(name = "Store ${System.nanoTime()}"))
        graph.locationRepository.setCurrentLocation(storeId)
        graph.teamRepository.fetchByLocation(storeId)
        this@StoreAdmin
    }

    /**
     * A second person, with an account of their own, whom the admin invites as a courier through the
     * app and who accepts from their own phone (over the backend). Gives the courier's user id.
     */
    fun courierInTeam(): String = runBlocking {
        val email = AppDriver.email("rider")
        val login = AppDriver.register(email, "secret-123", name = "Rider")
        // The courier's id comes from the backend's login answer, under user.id.
        val id = login["user"].asJsonObject["id"].asString
        val team = graph.teamRepository.fetchByLocation(storeId)
        // The invite returns the team, and the new member is picked out of it by the courier's
        // user id.
        val member = graph.teamRepository.invite(InviteMember(team.id, email = email, role = TeamRole.COURIER))
            .members!!.first { it.user == id }
        // Accepted with the courier's own token, as it would be from the courier's phone.
        AppDriver.http("PUT", "/members/accept/${member.id}", "{}", login["jwt"].asString)
        id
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
            // A null status leaves the order in REQUEST; any other status is applied as an update
            // after creation.
            if (status == null) created else graph.orderRepository.updateStatus(created, status)
        }
}
