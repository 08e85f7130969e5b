/*
 * Screen that shows the signed-in user's profile and their team members, and routes member and
 * menu actions to UserSettingsViewModel. onCreate binds views, registers observers, hands the
 * launch data to the view model and adds it as a lifecycle observer. The view model answers with
 * TeamEvents: a members event fills the profile and list, a logout event signs out or restarts at
 * the splash screen, and an already-active event shows an alert. Clicks from the toolbar and from
 * adapter rows both go through onClickTeamAction. userApp and role are only set when a members
 * event arrives.
 */
package com.oblania.wikimenu.features.role

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.team.MemberEntity
import com.oblania.wikimenu.domine.team.TeamRole
import com.oblania.wikimenu.domine.user.UserApp
import com.oblania.wikimenu.domine.user.toAppView
import com.oblania.wikimenu.features.signin.GoogleAuthHelper
import com.oblania.wikimenu.features.splash.SplashActivity
import com.oblania.wikimenu.inject.AppComponent
import com.oblania.wikimenu.ui.BaseActivity
import com.oblania.wikimenu.ui.BaseViewModel
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.getInitData
import com.oblania.wikimenu.ui.setTintIcons
import com.oblania.wikimenu.ui.setVisible
import com.oblania.wikimenu.ui.custom.HelpEmptyListCardView
import com.oblania.wikimenu.ui.permissions.CheckStatusPermissions
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import javax.inject.Inject

class UserSettingsActivity : BaseActivity() {

    private lateinit var teamsAdapter: TeamRoleAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var toolbar: MaterialToolbar
    private lateinit var cardScroll: View
    private lateinit var cardView: View
    private lateinit var loginHelp: HelpEmptyListCardView
    private lateinit var teamsHelp: HelpEmptyListCardView
    private lateinit var userView: UserProfileView
    /**
     * Assigned only in onTeamMembers; reading role earlier, for example through launchSignIn,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var userApp:UserApp
    private lateinit var role: TeamRole

    @Inject
    lateinit var viewModel: UserSettingsViewModel

    @Inject
    lateinit var checkPermissions: CheckStatusPermissions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_courier_home)
        // Views are bound before observers are set, because the event handlers write to these
        // views.
        binViews()
        setObservers()
        val data = intent.getInitData()
        viewModel.onCreateView(data, savedInstanceState)
        lifecycle.addObserver(viewModel)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onInject(appComponent: AppComponent) {
        appComponent.courierComponent.inject(this)
    }

    override fun binViews() {
        // cardScroll and cardView are looked up by the same id, so toggling either one shows or
        // hides the same container.
        cardScroll = findViewById(R.id.teamScroll)
        cardScroll.setVisible(false)
        userView = findViewById(R.id.userProfile)
        userView.setVisible(false)
        loginHelp = findViewById(R.id.userHelp)
        teamsHelp = findViewById(R.id.teamListHelp)
        cardView = findViewById(R.id.teamScroll)
        toolbar = findViewById(R.id.teamToolbar)
        toolbar.setTintIcons(R.color.colorText)

        teamsAdapter = TeamRoleAdapter()
        recyclerView = findViewById(R.id.listMenuRecyclerView)
        val layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = teamsAdapter
        recyclerView.layoutManager = layoutManager
        // Row clicks pass their member, while toolbar clicks below pass null, so member actions
        // fired from the toolbar do nothing.
        teamsAdapter.setOnClickAction { item, teamMember ->
            log.debug("setOnClickAction $teamMember")
            onClickTeamAction(item, teamMember)
        }
        toolbar.setOnMenuItemClickListener { menuItem ->
            onClickTeamAction(menuItem, null)
            true
        }

        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }


    override fun setObservers() {
        super.setObservers()
        // The cast lets the shared BaseActivity helper drive the progress bar from the view
        // model's loading state.
        val loading = viewModel as BaseViewModel
        setupObservers(loading, findViewById<ProgressBar>(R.id.teamProgress))
        viewModel.onTeamEvent(this) { event -> onTeamEvent(event) }
    }


    private fun onTeamEvent(event: TeamEvent) {
        // Events of any other TeamEvent type fall through and are ignored.
        when {
            event is LogOutEvent -> {
                onLogOut(event)
            }

            event is TeamMembersEvent -> {
                onTeamMembers(event)
            }

            event is AlreadyActiveEvent -> {
                runWithAlertInfo(
                    R.string.role_multi_team_title,
                    R.string.role_multi_team_message
                )
            }
        }

    }

    private fun onTeamMembers(event: TeamMembersEvent) {
        userApp = event.user
        val members = event.members
        // This role controls the toolbar menu, the profile icon and label, and the target of a
        // later sign-in. A members event always implies a signed-in user, so hasUser is passed as
        // true.
        role = event.displayRole.filterRole
        setupToolBar(true,role)
        userView.setVisible(true)
        cardScroll.setVisible(true)
        // An empty member list shows the teams help card instead of the list. Both branches still
        // show the profile.
        if (members.isEmpty()) {
            cardView.setVisible(true)
            loginHelp.setVisible(false)
            teamsHelp.setVisible(true)
            recyclerView.setVisible(false)
            userView.setUser(event.user, role)
        } else {
            cardView.setVisible(true)
            loginHelp.setVisible(false)
            teamsHelp.setVisible(false)
            recyclerView.setVisible(true)
            teamsAdapter.update(event.members)
            userView.setUser(event.user, role)
        }
    }


    private fun onClickTeamAction(menuItem: MenuItem?, teamMember: MemberEntity?) {
        // A null menuItem matches no branch, so the call does nothing.
        when (menuItem?.itemId) {
            R.id.actionSignOut -> viewModel.logout()
            R.id.actionSignIn,
            R.id.actionSignInText ->  launchSignIn()
            R.id.actionAbout -> launchAbout()
            R.id.actionAccept -> {
                teamMember?.let { viewModel.accept(it) }
            }
            R.id.actionPause,
            R.id.actionTextPause -> {
                teamMember?.let { viewModel.pause(it) }
            }
            R.id.actionActive,
            R.id.actionTextActive -> {
                teamMember?.let { viewModel.active(it) }
            }
            R.id.actionRemove -> {
                teamMember?.let { viewModel.remove(it) }
            }
        }
    }

    private fun setupToolBar(hasUser: Boolean, teamRole: TeamRole) {
        // FLEET and ADMIN roles get an empty menu and return early, leaving the toolbar's
        // visibility as it was.
        if (teamRole ==  TeamRole.FLEET || teamRole == TeamRole.ADMIN ) {
            toolbar.menu.clear()
            return
        }
        toolbar.setVisible(true)

        // The !! requires the overflow item in the menu resource to have a submenu. Sign-out and
        // the sign-in entries are shown as opposites of hasUser.
        val overflowSubMenu = toolbar.menu.findItem(R.id.overflow).subMenu
        overflowSubMenu!!.findItem(R.id.actionSignOut).isVisible = hasUser
        overflowSubMenu.findItem(R.id.actionSignIn).isVisible = !hasUser
        toolbar.menu.findItem(R.id.actionSignInText).isVisible = !hasUser
    }

    private fun launchSignIn() {
      // Depends on role having been set by an earlier members event.
      val view = role.toAppView()
      launchAuthAndSplash(view)
    }

    private fun launchAbout() {
        // Without a package name no dialog is shown. If info is null, the version name becomes ""
        // and versionCode.toString() gives the text "null".
        val packageName = applicationContext?.packageName ?: return
        val info = applicationContext?.packageManager?.getPackageInfo(
            packageName, 0
        )
        val messageFormat = getString(
            R.string.message_about,
            packageName,
            info?.versionName ?: "",
            info?.versionCode.toString()
        )

        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.app_name)
            .setMessage(messageFormat)
            .setPositiveButton(R.string.action_ok) { _, _ -> }
            .show()
    }

    private fun onLogOut(event: LogOutEvent) {
        // Google sign-outs are handed to the view model with a helper built from the server client
        // id. Every other provider clears the task and restarts at SplashActivity.
        if (event.provider == "google") {
            val id = getString(R.string.server_client_id)
            val helper = GoogleAuthHelper(id, this)
            viewModel.logoutGoogle(helper)
        } else {
            // finishAffinity closes this task's activities before the splash screen is started.
            finishAffinity()
            var data = InitData()
            val intent = Intent(this, SplashActivity::class.java)
            val gson = Gson()
            // A non-null inner data field is serialized to JSON first, so the "params" extra
            // carries it as a nested JSON string inside the JSON of InitData.
            if ( data.data != null) {
                data = data.copy(data = gson.toJson(data.data))
            }
            val dataExtra = gson.toJson(data)
            val bundle = Bundle()
            bundle.putString("params", dataExtra)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }


}
