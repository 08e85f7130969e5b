/*
 * Shows a location's team members in a list and lets the user remove a member or start inviting
 * one by role. onCreate binds the views, subscribes to the view model, and then passes the launch
 * init data and saved state to it; onResume is forwarded to the view model as well.
 * TeamEventsSettings events from the view model drive the rest of the screen. A TeamEvent fills
 * the list and enables the invite button. That button's role sheet sends the chosen role to the
 * view model, and a LaunchCreateRole event opens InviteMemberActivity with JSON-encoded params.
 */
package com.oblania.wikimenu.features.location.team

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.analytics.TrackerEvents
import com.oblania.wikimenu.domine.team.MemberInfoEntity
import com.oblania.wikimenu.domine.team.TeamEntity
import com.oblania.wikimenu.domine.team.TeamRole
import com.oblania.wikimenu.inject.AppComponent
import com.oblania.wikimenu.ui.BaseActivity
import com.oblania.wikimenu.ui.BaseViewModel
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.LogHelper
import com.oblania.wikimenu.ui.custom.HelpEmptyListCardView
import com.oblania.wikimenu.ui.getInitData
import com.oblania.wikimenu.ui.setExtendedEnable
import com.oblania.wikimenu.ui.setVisible
import com.oblania.wikimenu.ui.toLabel
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.gson.Gson
import javax.inject.Inject

class TeamMembersActivity : BaseActivity() {

    @Inject
    lateinit var logApp: LogHelper

    @Inject
    lateinit var viewModel: TeamMembersViewModel


    @Inject
    lateinit var trackerEvents: TrackerEvents
    private lateinit var recyclerView: RecyclerView
    lateinit var adapter: TeamMemberAdapter
    lateinit var listHelp: HelpEmptyListCardView
    lateinit var actionInvite: ExtendedFloatingActionButton

    /**
     * Holds the team from the most recent TeamEvent and stays null until one arrives.
     */
    private var team: TeamEntity? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_team_settings)
        // Views must be bound before observers are set, because event handling touches the
        // lateinit adapter, listHelp and actionInvite fields, and an event arriving before binding
        // would throw UninitializedPropertyAccessException.
        binViews()
        setObservers()
        viewModel.onCreateView(intent.getInitData(), savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onInject(appComponent: AppComponent) {
        appComponent.editLocationComponent.inject(this)
    }

    override fun setObservers() {
        setupObservers(viewModel as BaseViewModel, findViewById<ProgressBar>(R.id.teamProgress))
        viewModel.onTeamEventsSettings(this, this::onTeamEventsSettings)
    }

    override fun binViews() {
        findViewById<MaterialToolbar>(R.id.teamToolbar).setNavigationOnClickListener {
            onBackPressed()
        }
        recyclerView = findViewById(R.id.teamRecyclerView)
        adapter = TeamMemberAdapter()
        recyclerView.adapter = adapter
        listHelp = findViewById(R.id.teamListHelp)
        adapter.setOnClickAction { menuItem, memberInfo ->
            onClickItemAction(menuItem, memberInfo)
        }
        actionInvite = findViewById(R.id.inviteFab)
        // The invite button starts disabled and is enabled only after a TeamEvent has filled the
        // list, so the role sheet cannot open before a team is loaded.
        actionInvite.setExtendedEnable(false)
    }

    private fun onClickItemAction(menuItem: MenuItem?, memberInfo: MemberInfoEntity) {
        // Only the remove action is handled; any other menu item or a null item is ignored.
        when (menuItem?.itemId) {
            R.id.actionRemove -> {
                viewModel.removeMember(memberInfo)

            }
            else -> {

            }
        }
    }

    private fun onTeamEventsSettings(event: TeamEventsSettings) {
        // InvalidRole and RoleRequiresOnline show an info alert titled with the role label, each
        // with its own message; LaunchCreateRole opens the invite screen for the given location,
        // team and role.
        when (event) {
            is InvalidRole -> runWithAlertInfo(
                event.role.toLabel(),
                R.string.invite_role_contact_us
            )

            is RoleRequiresOnline -> runWithAlertInfo(
                event.role.toLabel(),
                R.string.invite_role_requires_online
            )

            is LaunchCreateRole -> launchInviteMember(
                locationId = event.locationId,
                teamId = event.teamId,
                role = event.role
            )

            is TeamEvent -> {
                onPopulateOrder(event)
            }
        }
    }

    private fun onPopulateOrder(event: TeamEvent) {
        team = event.team
        // Admins are left out when deciding whether the team is empty
        val membersFiltered = event.team.members?.filter {
            it.role != TeamRole.ADMIN
        } ?: listOf()
        // For example, a team whose only member is an ADMIN shows the help card while the adapter
        // still lists that admin, because the adapter receives the unfiltered list; null members
        // count as an empty list in both places.
        listHelp.setVisible(membersFiltered.isEmpty())
        adapter.update(event.team.members ?: listOf())
        recyclerView.setVisible(true)
        actionInvite.setExtendedEnable(true)
        // The listener is set again on every TeamEvent, replacing the previous one, so repeated
        // events do not stack click handlers.
        actionInvite.setOnClickListener {
            showTeamRoleOptions()
        }
    }

    private fun showTeamRoleOptions() {
        val roleTypeSheetDialog = RoleTypeSheetDialog
            .inflate(this)
        roleTypeSheetDialog.onCreateContentView = {

            roleTypeSheetDialog.setOnClickTypeListener {
                // The chosen role goes to the view model first, and the sheet is dismissed only
                // after that call.
                viewModel.selectRole(it)
                roleTypeSheetDialog.dismiss()
            }
        }
        roleTypeSheetDialog.show()
    }

    private fun onSelectTeamRole(
        locationId: String,
        teamId: String,
        role: TeamRole
    ) {
        when (role) {
            TeamRole.COURIER -> {
                launchInviteMember(locationId = locationId, teamId = teamId, role = role)
            }

            TeamRole.KITCHEN -> {
                trackerEvents.inviteMember("disable_" + role.name)
                runWithAlertInfo(
                    role.toLabel(), R.string.invite_role_contact_us
                )
            }

            TeamRole.POS -> {
                launchInviteMember(locationId = locationId, teamId = teamId, role = role)
            }

            TeamRole.FLEET -> {
                trackerEvents.inviteMember("disable_" + role.name)
                runWithAlertInfo(
                    role.toLabel(), R.string.invite_role_contact_us
                )
            }

            else -> {

            }
        }
    }

    private fun launchInviteMember(locationId: String, teamId: String, role: TeamRole) {
        val params = InitData(
            locationId = locationId,
            teamId = teamId,
            role = role
        )
        val intent = Intent(this, InviteMemberActivity::class.java)
        val gson = Gson()
        // When data is non-null, it is first serialized to its own JSON string and copied in, so
        // the outer JSON carries it as a string field; otherwise the params are serialized
        // unchanged.
        val value = gson.toJson(params.let {
            if (it.data != null) {
                params.copy(data = gson.toJson(it.data))
            } else {
                params
            }
        })
        val bundle = Bundle().apply {
            // The receiving screen has to read the same "params" key to rebuild the InitData.
            putString("params", value)
        }
        intent.putExtras(bundle)
        startActivity(intent)
    }
}
