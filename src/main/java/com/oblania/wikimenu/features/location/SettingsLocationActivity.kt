/*
 * Shows a settings screen for one location, built from feature rows whose state follows events
 * from SettingsLocationViewModel. onCreate binds views and registers observers before the view
 * model receives the launch InitData, so the first settings, sign-status and logout events find
 * the rows and toolbar ready. Each LocationSettings update is cached, then passed to per-row
 * handlers that set the active state, the message and the click action; disabled rows show an info
 * dialog instead of navigating. Toolbar menu clicks lead to sign-in, sign-out, profile, about and
 * a mute-help toggle. Every navigation packs an InitData as Gson JSON under the "params" extra.
 */
package com.oblania.wikimenu.features.location

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.ProgressBar
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.user.AppView
import com.oblania.wikimenu.domine.user.UserApp
import com.oblania.wikimenu.features.client.ClientInfoActivity
import com.oblania.wikimenu.features.location.team.TeamMembersActivity
import com.oblania.wikimenu.features.online.OnlineStoreActivity
import com.oblania.wikimenu.features.order.OrderTaskActivity
import com.oblania.wikimenu.features.order.OrderTaskParams
import com.oblania.wikimenu.features.pay.PaySettingsActivity
import com.oblania.wikimenu.features.printer.PrinterSettingsActivity
import com.oblania.wikimenu.features.selforder.SelfOrderActivity
import com.oblania.wikimenu.features.signin.GoogleAuthHelper
import com.oblania.wikimenu.features.splash.SplashActivity
import com.oblania.wikimenu.inject.AppComponent
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.BaseActivity
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.LogHelper
import com.oblania.wikimenu.ui.custom.ItemFeatureView
import com.oblania.wikimenu.ui.getInitData
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import java.util.Locale
import javax.inject.Inject

class SettingsLocationActivity : BaseActivity() {

    @Inject
    lateinit var viewModel: SettingsLocationViewModel

    @Inject
    lateinit var logApp: LogHelper


    /**
     * Signed-in user from the latest SignEvent. It is null when signed out, and launchProfile then
     * does nothing.
     */
    var user: UserApp? = null

    private lateinit var locationsView: ItemFeatureView
    private lateinit var whatsappView: ItemFeatureView
    private lateinit var teamsView: ItemFeatureView
    private lateinit var printerView: ItemFeatureView
    private lateinit var todoView: ItemFeatureView
    private lateinit var selfOrderView: ItemFeatureView

    private lateinit var settingsToolbar: MaterialToolbar

    /**
     * Stays false until the toolbar long press. Every refresh of the mute-help item passes it as
     * the visible flag, so the item stays hidden until then and stays shown afterwards for this
     * activity instance.
     */
    private var muteHelpVisible = false

    /**
     * Latest settings from the view model. It is null until the first emission, so the location
     * row click and the long press do nothing before then. The long press replays it to refresh
     * the menu.
     */
    private var locationSettings: LocationSettings? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings_location)
        binViews()
        setObservers()
        // The view model gets the parsed launch params and any saved state only after the
        // observers exist.
        viewModel.onCreateView(intent.getInitData(), savedInstanceState)
        // Registering the view model as a lifecycle observer lets it receive this activity's
        // lifecycle events.
        lifecycle.addObserver(viewModel)
    }



    override fun onInject(appComponent: AppComponent) = appComponent.editLocationComponent.inject(this)

    override fun setObservers() {
        setupObservers(viewModel, findViewById<ProgressBar>(R.id.settingsProgress))
        viewModel.onLocationSettings(this) { onLocationSettings(it) }
        viewModel.onSigStatus(this) { onSignStatus(it) }
        viewModel.onLogOut(this) { onLogOutEvent(it) }
    }

    override fun binViews() {
        locationsView = findViewById(R.id.featureLocation)
        whatsappView = findViewById(R.id.featureWhatsapp)
        teamsView = findViewById(R.id.featureTeam)
        selfOrderView = findViewById(R.id.featureSelfOrder)
        // The click reads locationSettings when it fires, so it opens the editor for the most
        // recent location. onLocationObserver later turns clicks off when the id is null or empty.
        locationsView.setOnClickListener { locationSettings?.location?.let { launchEditLocation(it.id!!) } }

        settingsToolbar = findViewById(R.id.settingsToolbar)
        // The navigation icon acts as back.
        settingsToolbar.setNavigationOnClickListener { onBackPressed() }
        settingsToolbar.setOnMenuItemClickListener { onMenuClick(it) }
        // A long press on the toolbar reveals the mute-help menu item
        settingsToolbar.setOnLongClickListener {
            muteHelpVisible = true
            locationSettings?.let { onLocationSettings(it) }
            true
        }
        // The printer row's click is fixed here, but its active state is set later by
        // onTodoObserver.
        printerView = findViewById(R.id.featurePrinter)
        printerView.setOnClickListener { launchSelectPrinter() }
        // The task row's listener is set per settings update in onTodoObserver.
        todoView = findViewById(R.id.featureTodo)
    }

    /**
     * Maps each item id to its action. Two entries, the overflow item and the text item, both lead
     * to sign-in. Every click is reported as handled, including ids not listed.
     */
    private fun onMenuClick(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.actionSignOut -> viewModel.logout()
            R.id.actionSignIn -> launchSignIn()
            R.id.actionAbout -> launchAbout()
            R.id.actionSignInText -> launchSignIn()
            R.id.actionUser -> launchProfile()
            R.id.actionHelpFab -> onButtonHelp()
        }
        return true
    }


    /**
     * Only asks the view model to flip the flag. The item's checked state and icon change when the
     * next settings or sign-status event reaches setMuteHelp.
     */
    private fun onButtonHelp() {
        viewModel.toggleMuteHelp()
    }


    /**
     * Stores the user for launchProfile and rebuilds the sign-in related toolbar items.
     */
    private fun onSignStatus(status: SignEvent) {
        user = status.user
        setupToolBar(status)
    }

    /**
     * The "google" provider hands the sign-out to the view model, together with a GoogleAuthHelper
     * built from the server client id. Any other provider clears the task and restarts at the
     * splash screen.
     */
    private fun onLogOutEvent(event: LogOutEvent) {
        if (event.provider == "google") {
            GoogleAuthHelper(getString(R.string.server_client_id), this).also {
                viewModel.logoutGoogle(googleAuthHelper = it)
            }
        } else {
            // finishAffinity finishes this activity and those below it in the task before the
            // splash starts, so back cannot return to them.
            finishAffinity()
            startActivity(Intent(this, SplashActivity::class.java).also {
                val gson = Gson()
                // Every launch passes an InitData serialized with Gson under the "params" extra.
                // When data is non-null, it is also serialized into jsonData so the receiver can
                // parse it without knowing its type. Here data is empty, so InitData goes out
                // unchanged.
                val params = InitData().let { initData ->
                    if (initData.data != null) initData.copy(jsonData = gson.toJson(initData.data)) else initData
                }.let { gson.toJson(it) }
                it.putExtras(Bundle().also { it.putString("params", params) })
            })
        }
    }


    /**
     * The overflow item must have a sub-menu, since subMenu is forced non-null. For example, user
     * = null gives isLogged false: sign-out and user are hidden, and both sign-in entries appear.
     * Signed in reverses this.
     */
    private fun setupToolBar(event: SignEvent) {
        val isLogged = event.user != null
        val profile = settingsToolbar.menu.findItem(R.id.overflow).subMenu!!
        profile.findItem(R.id.actionSignOut).setVisible(isLogged)
        profile.findItem(R.id.actionUser).setVisible(isLogged)
        profile.findItem(R.id.actionSignIn).setVisible(!isLogged)
        settingsToolbar.menu.findItem(R.id.actionSignInText).setVisible(!isLogged)
        // Mute-help is refreshed here as well, and its visibility is still governed by
        // muteHelpVisible.
        setMuteHelp(muteHelp = event.muteHelp, visible = muteHelpVisible)


    }

    /**
     * Caches the settings first, so the long-press replay and the location click see this update.
     * Then it refreshes every row and the mute-help item.
     */
    private fun onLocationSettings(settings: LocationSettings) {
        locationSettings = settings
        onLocationObserver(settings.location)
        onTodoObserver(settings)
        onWhatsappObserver(settings)
        onTeamOptionsObserver(settings)
        setMuteHelp(muteHelp = settings.muteHelp, visible = muteHelpVisible)
        onSelfOrder(settings.selfOrderSettings)
    }

    /**
     * Uses the same overflow sub-menu as setupToolBar. isChecked is written only when it differs.
     * muteHelp false gives the disabled-visible icon and true gives the visibility icon. The
     * item's visibility depends only on the visible argument, so a checked item can still be
     * hidden.
     */
    private fun setMuteHelp(muteHelp: Boolean, visible: Boolean) {
        val drawer = settingsToolbar.menu.findItem(R.id.overflow).subMenu!!
        val helpMenu = drawer.findItem(R.id.actionHelpFab)
        helpMenu.apply {
            if (isChecked != muteHelp) isChecked = muteHelp
            if (!muteHelp) {
                setIcon(R.drawable.ic_baseline_disabled_visible)
            } else {
                setIcon(R.drawable.ic_baseline_visibility_24)
            }
            setVisible(visible)
        }
    }


    /**
     * An enabled self-order row shows settings.active and opens self-order for
     * settings.locationId. A disabled row shows inactive, and a click shows an info dialog with
     * the no-location message.
     */
    private fun onSelfOrder(settings: SelfOrderSettings) {
        if (settings.enable) {
            selfOrderView.setActive(isActive = settings.active)
            selfOrderView.setOnClickListener { launchSelfOrder(settings.locationId) }
        } else {
            selfOrderView.setActive(isActive = false)
            selfOrderView.setOnClickListener {
                runWithAlertInfo(title = R.string.self_order_label, message = R.string.settings_message_no_location)
            }
        }
    }

    /**
     * Reads the online-orders active flag, which drives both the printer row and the task row.
     * Only when it is true does the task row open the task screen. Otherwise a click explains that
     * online orders are missing.
     */
    private fun onTodoObserver(settings: LocationSettings) {
        val todoSettings = settings.whatsAppSettings
        val active = todoSettings.whatsapp.active
        printerView.setActive(active)
        if (active) {
            todoView.setActive(isActive = true)
            todoView.setOnClickListener { launchTask() }
        } else {
            todoView.setActive(isActive = false)
            todoView.setOnClickListener {
                runWithAlertInfo(title = R.string.task_title, message = R.string.settings_miss_online_orders)
            }
        }
    }

    /**
     * A null or empty id counts as no location: the row shows the no-location message and is
     * dimmed.
     */
    private fun onLocationObserver(location: LocationEntity) {
        locationsView.setVisible()
        if (location.id.isNullOrEmpty()) {
            locationsView.setMessage(getString(R.string.settings_message_no_location))
            locationsView.setActive(false)
            // setClickable runs after binViews has set the listener, which also makes a view
            // clickable. This call is what keeps the listener from firing.
            locationsView.setClickable(false)
        } else {
            // Upper-cased name (empty if null), then the address. For example, name "Centro" and
            // address "Main 1" give "CENTRO: Main 1".
            locationsView.setMessage("${location.name?.uppercase(Locale.getDefault()) ?: ""}: ${location.address}")
            locationsView.setActive(true)
            locationsView.setClickable(true)
        }
    }


    /**
     * The active flag comes from the online-orders settings. The status chooses both the message
     * resource and the click action.
     */
    private fun onWhatsappObserver(settings: LocationSettings) {
        val whatsAppSettings = settings.whatsAppSettings.whatsapp
        val status = settings.whatsAppSettings.status
        val location = settings.location
        whatsappView.setActive(whatsAppSettings.active)
        whatsappView.setMessage(getString(status.toResources()))
        when (status) {
            // Open, closed and disabled statuses all open the online-store screen for this
            // location.
            OnlineOrdersStatus.ACTIVE_OPEN, OnlineOrdersStatus.DISABLE, OnlineOrdersStatus.ACTIVE_CLOSE -> {
                whatsappView.setOnClickListener { launchWhatsappSettings(location) }
            }
            OnlineOrdersStatus.NO_CONTENT -> {
                whatsappView.setOnClickListener {
                    runWithAlertInfo(
                        title = R.string.label_online_orders,
                        message = R.string.settings_whatsapp_not_content
                    )
                }
            }
            else -> {}
        }
        // The row is made visible only after it has been configured.
        whatsappView.setVisible()
    }

    private fun onTeamOptionsObserver(settings: LocationSettings) {
        val teamSettings = settings.teamSettings.team
        val whatsappSettings = settings.whatsAppSettings
        // The team row's active state also follows the online-orders flag, not the team settings.
        teamsView.setActive(whatsappSettings.whatsapp.active)
        // Navigation needs both a team and a location id. Otherwise a click shows the missing
        // online-orders dialog.
        if (teamSettings != null && settings.location.id != null) {
            teamsView.setOnClickListener {
                launchTeamMembers(
                    locationId = settings.location.id
                )
            }
            teamsView.setMessage(getString(R.string.team_message_team_options_none))
        } else {
            teamsView.setMessage(getString(R.string.team_message_team_options_none))
            teamsView.setOnClickListener {
                runWithAlertInfo(
                    title = R.string.team_label_team_options,
                    message = R.string.settings_miss_online_orders
                )
            }
        }
    }

    private fun launchTeamMembers(locationId: String?) {
        startActivity(Intent(this, TeamMembersActivity::class.java).also {
            val gson = Gson()
            // The location id travels as locationId. It may be null when the team screen opens.
            val params = InitData(locationId = locationId).let { initData ->
                if (initData.data != null) initData.copy(jsonData = gson.toJson(initData.data)) else initData
            }.let { gson.toJson(it) }
            it.putExtras(Bundle().also { it.putString("params", params) })
        })
    }

    /**
     * Reached only from the location row, which forces the id non-null.
     */
    private fun launchEditLocation(locationId: String) {
        startActivity(Intent(this, LocationActivity::class.java).also {
            val gson = Gson()
            // With data explicitly null, only locationId is sent.
            val params = InitData(locationId = locationId, data = null).let { initData ->
                if (initData.data != null) initData.copy(jsonData = gson.toJson(initData.data)) else initData
            }.let { gson.toJson(it) }
            it.putExtras(Bundle().also { it.putString("params", params) })
        })
    }

    /**
     * Opens the online-store screen carrying only the location's id. A null id is passed through
     * as it is.
     */
    private fun launchWhatsappSettings(location: LocationEntity) {
        startActivity(Intent(this, OnlineStoreActivity::class.java).also {
            val gson = Gson()
            val params = InitData(locationId = location.id).let { initData ->
                if (initData.data != null) initData.copy(jsonData = gson.toJson(initData.data)) else initData
            }.let { gson.toJson(it) }
            it.putExtras(Bundle().also { it.putString("params", params) })
        })
    }

    /**
     * Opens delivery-fee settings for the location, packing the params the same way as the other
     * launchers.
     */
    private fun launchDeliveryFees(location: LocationEntity) {
        startActivity(Intent(this, DeliveryFeesSettingsActivity::class.java).also {
            val gson = Gson()
            // The edit action tells the delivery-fees screen to load the existing location,
            // identified by locationId.
            val params = InitData(action = Action.EDIT, locationId = location.id).let { initData ->
                if (initData.data != null) initData.copy(jsonData = gson.toJson(initData.data)) else initData
            }.let { gson.toJson(it) }
            it.putExtras(Bundle().also { it.putString("params", params) })
        })
    }

    /**
     * Same EDIT action and location id as the delivery-fee launcher, but targets the payment
     * settings screen.
     */
    private fun launchPaymentSettings(location: LocationEntity) {
        startActivity(Intent(this, PaySettingsActivity::class.java).also {
            val gson = Gson()
            val params = InitData(action = Action.EDIT, locationId = location.id).let { initData ->
                if (initData.data != null) initData.copy(jsonData = gson.toJson(initData.data)) else initData
            }.let { gson.toJson(it) }
            it.putExtras(Bundle().also { it.putString("params", params) })
        })

    }

    /**
     * Same EDIT action and location id, targeting the client info screen.
     */
    private fun launchClientSettings(location: LocationEntity) {
        startActivity(Intent(this, ClientInfoActivity::class.java).also {
            val gson = Gson()
            val params = InitData(action = Action.EDIT, locationId = location.id).let { initData ->
                if (initData.data != null) initData.copy(jsonData = gson.toJson(initData.data)) else initData
            }.let { gson.toJson(it) }
            it.putExtras(Bundle().also { it.putString("params", params) })
        })


    }

    /**
     * Returns early when applicationContext or its package name is null. The message gets the
     * package name, the version name (empty if missing) and versionCode as text. If packageInfo is
     * null, versionCode.toString() yields "null".
     */
    private fun launchAbout() {
        val packageName = applicationContext?.packageName ?: return
        val packageInfo = applicationContext?.packageManager?.getPackageInfo(packageName, 0)
        MaterialAlertDialogBuilder(this).setTitle(R.string.app_name).setMessage(
            getString(
                R.string.message_about,
                packageName, packageInfo?.versionName ?: "", packageInfo?.versionCode.toString()
            )
        ).setPositiveButton(R.string.action_ok) { _, _ -> }.show()
    }

    /**
     * Sign-in passes AppView.ADMIN to the base activity's launchAuthAndSplash.
     */
    private fun launchSignIn() {
        launchAuthAndSplash(appView = AppView.ADMIN)
    }

    /**
     * Shows the signed-in email in a dialog. It does nothing when user is null, for example before
     * the first SignEvent.
     */
    private fun launchProfile() {
        if (user == null) return
        MaterialAlertDialogBuilder(this).setTitle(R.string.action_user).also {
            it.setMessage(user?.email).setPositiveButton(R.string.action_ok) { _, _ -> }.show()
        }
    }

    /**
     * Reached only from the task row while online orders are active. Accepting and creating tasks
     * are both enabled.
     */
    private fun launchTask() {
        startActivity(Intent(this, OrderTaskActivity::class.java).also {
            val gson = Gson()
            // The task parameters are non-null, so they are also copied into jsonData.
            val params = InitData(data = OrderTaskParams(enableAccept = true, enableCreate = true)).let { initData ->
                if (initData.data != null) initData.copy(jsonData = gson.toJson(initData.data)) else initData
            }.let { gson.toJson(it) }
            it.putExtras(Bundle().also { it.putString("params", params) })
        })
    }

    /**
     * The printer screen opens only when the Bluetooth permission callback reports true. A denial
     * does nothing here.
     */
    private fun launchSelectPrinter() {
        runWithPermissionBT { grant ->
            if (grant) {
                startActivity(Intent(this, PrinterSettingsActivity::class.java).also {
                    val gson = Gson()
                    val params = InitData().let { initData ->
                        if (initData.data != null) initData.copy(jsonData = gson.toJson(initData.data)) else initData
                    }.let { gson.toJson(it) }
                    it.putExtras(Bundle().also { it.putString("params", params) })
                })
            }
        }
    }

    /**
     * Reached only while self-order is enabled in the latest settings.
     */
    private fun launchSelfOrder(locationId: String?) {
        startActivity(Intent(this, SelfOrderActivity::class.java).also {
            val gson = Gson()
            // Self-order receives the location id as locationId. That id comes from the self-order
            // settings, not the location entity.
            val params = InitData(locationId = locationId).let { initData ->
                if (initData.data != null) initData.copy(jsonData = gson.toJson(initData.data)) else initData
            }.let { gson.toJson(it) }
            it.putExtras(Bundle().also { it.putString("params", params) })
        })
    }
}
