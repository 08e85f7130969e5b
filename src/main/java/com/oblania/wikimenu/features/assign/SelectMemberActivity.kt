/*
 * Shows a dialog-style list of team members and sends the user's choice back to the caller as a
 * JSON result. onCreate binds the views, registers observers, then hands the intent's launch data
 * to the injected view model, whose member events drive the screen. A FetchMembers event fills the
 * list and marks the current assignee; tapping a row only moves the selection, and the assign
 * button asks the view model to assign it. Each exit path, including back and close, serializes a
 * SelectMemberResult with the launch action under the "results" key and finishes with RESULT_OK.
 */
package com.oblania.wikimenu.features.assign

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.team.MemberInfoEntity
import com.oblania.wikimenu.features.location.team.InviteMemberActivity
import com.oblania.wikimenu.inject.AppComponent
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.DialogBaseActivity
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.LogHelper
import com.oblania.wikimenu.ui.ResultAction
import com.oblania.wikimenu.ui.custom.HelpEmptyListCardView
import com.oblania.wikimenu.ui.getInitDataFromIntent
import com.oblania.wikimenu.ui.setAccentEnable
import com.oblania.wikimenu.ui.setAlertEnable
import com.oblania.wikimenu.ui.setTintIcons
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import javax.inject.Inject

class SelectMemberActivity: DialogBaseActivity() {

    // views
    lateinit var help: HelpEmptyListCardView
    private lateinit var recyclerView: RecyclerView
    lateinit var adapter: AssignAdapter
    lateinit var closeAction: MaterialButton
    lateinit var toolbar: MaterialToolbar
    lateinit var assignAction: MaterialButton

    // data
    private var assigned: MemberInfoEntity? = null
    /**
     * Set in onCreate from the launch data and copied into every result this screen returns.
     */
    private lateinit var action: Action

    @Inject lateinit var logApp: LogHelper
    @Inject lateinit var viewModel: SelectMemberViewModel

    override fun onInject(appComponent: AppComponent) {
        appComponent.assignMemberComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_memeber)
        setFinishOnTouchOutside(false)

        // Views are bound before observers are registered, because member events touch the
        // adapter, toolbar and buttons.
        binViews()
        setObservers()

        val init = intent.getInitDataFromIntent()
        action = init.action
        viewModel.onCreateView(init, savedInstanceState)
        lifecycle.addObserver(viewModel)
    }

    override fun setObservers() {
        val progress = findViewById<ProgressBar>(R.id.selectProgress)
        setupObservers(viewModel, progress)
        viewModel.onMembers(this) { event -> onEventMembers(event) }
    }

    private fun onEventMembers(event: EventMembers?) {
        getLog().debug("onEventMembers: $event")
        when (event) {
            is FetchMembers -> onFetchMembers(event)
            is MemberAssigned -> onMemberAssigned(event.member)
            is MemberUnassigned -> onMemberUnassigned(event.member)
            is MemberSelected -> onMemberSelected(event.member)
            else -> {}
        }
    }

    private fun onFetchMembers(event: FetchMembers) {
        assigned = event.current
        val members = event.members
        // The listener is rebuilt on each fetch so the invite menu uses the team and location ids
        // from the latest event.
        toolbar.setOnMenuItemClickListener {
            return@setOnMenuItemClickListener when (it.itemId) {
                R.id.actionInvite -> {
                    launchInvite(event.teamId, event.locationId)
                    true
                } else -> false
            }
        }
        // An empty list hides the list and the assign button and shows the help card, leaving
        // close as the only exit.
        if (members.isEmpty()) {
            setVisible(recyclerView, false)
            setVisible(assignAction, false)
            setVisible(help, true)
            setVisible(closeAction, true)
            setFullScreen()
        } else {
            setVisible(help, false)
            setVisible(recyclerView, true)
            setVisible(assignAction, true)
            setVisible(closeAction, true)
            adapter.update(members)
            // Passing the assignee as both arguments highlights that member but keeps assign
            // disabled, because the ids match.
            setSelected(assigned, assigned)
        }
    }

    private fun setSelected(assigned: MemberInfoEntity?, selected: MemberInfoEntity?) {
        // Assign is enabled only when a member is picked and differs from the assignee: with
        // assignee A, selecting A gives false, selecting B gives true, and a null selection gives
        // false.
        val enable = selected?.id != assigned?.id && selected != null
        adapter.setSelected(selected)
        // With no assignee the buttons read assign and later in accent style; otherwise they read
        // close and update in alert style.
        if (assigned == null) {
            assignAction.text = getString(R.string.action_assign)
            closeAction.text = getString(R.string.action_later)
            assignAction.setAccentEnable(enable)
        } else {
            closeAction.text = getString(R.string.action_close)
            assignAction.text = getString(R.string.action_update)
            assignAction.setAlertEnable(enable)
        }
    }

    private fun onMemberAssigned(member: MemberInfoEntity?) {
        // set result
        val result = SelectMemberResult(ResultAction.ASSIGNED, action, member)
        val intent = Intent()
        val data = Bundle()
        val gson = Gson()
        data.putString("results", gson.toJson(result))
        intent.putExtras(data)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun onMemberUnassigned(member: MemberInfoEntity?) {
        // set result
        val result = SelectMemberResult(ResultAction.UNASSIGNED, action)
        val intent = Intent()
        val data = Bundle()
        val gson = Gson()
        data.putString("results", gson.toJson(result))
        intent.putExtras(data)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun onMemberSelected(member: MemberInfoEntity?) {
        // set result
        val result = SelectMemberResult(ResultAction.SELECTED, action, member)
        val intent = Intent()
        val data = Bundle()
        val gson = Gson()
        data.putString("results", gson.toJson(result))
        intent.putExtras(data)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun onClickClose() {
        // set result
        val result = SelectMemberResult(ResultAction.CANCEL, action)
        val intent = Intent()
        val data = Bundle()
        val gson = Gson()
        data.putString("results", gson.toJson(result))
        intent.putExtras(data)
        // Closing still reports RESULT_OK, so the caller must tell a cancel apart by the CANCEL
        // outcome inside the JSON.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Back goes through the close path, so it also returns a CANCEL result instead of finishing
     * silently.
     */
    override fun onBackPressed() {
        onClickClose()
    }

    private fun launchInvite(teamId: String, locationId: String) {
        val init = InitData(locationId = locationId, teamId = teamId)
        val intent = Intent(this, InviteMemberActivity::class.java)
        val bundle = Bundle()
        val gson = Gson()
        // A non-null data field is first turned into its own JSON string, so it travels as a
        // nested string inside the "params" JSON.
        val json = gson.toJson(if (init.data != null) init.copy(data = gson.toJson(init.data)) else init)
        bundle.putString("params", json)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun onClickAssign() {
        val member = adapter.getSelected()
        // Does nothing when no row is selected.
        if (member == null) return
        viewModel.assignMember(member)
    }

    private fun onItemClick(item: MemberInfoEntity) {
        // A tap only changes the highlighted row and the button state; nothing is assigned until
        // the assign button is pressed.
        setSelected(assigned, selected = item)
    }

    override fun binViews() {
        help = findViewById(R.id.selectInfo)
        setVisible(help, false)
        recyclerView = findViewById(R.id.selectRecyclerView)
        adapter = AssignAdapter()
        recyclerView.adapter = adapter
        adapter.setOnClickItem(this::onItemClick)
        adapter.setOnClickAction { action, _ ->
            if (action?.itemId == R.id.assignSyncMember) viewModel.onResume()
        }
        toolbar = findViewById(R.id.selectToolbar)
        setTintIcons(toolbar, R.color.colorPrimary)
        closeAction = findViewById(R.id.selectCloseFab)
        closeAction.setOnClickListener { onClickClose() }
        assignAction = findViewById(R.id.selectAssignFab)
        assignAction.setOnClickListener { onClickAssign() }
        // Both buttons start hidden and assign starts disabled until the first FetchMembers event
        // sets their state.
        assignAction.setAccentEnable(false)
        setVisible(assignAction, false)
        setVisible(closeAction, false)
    }

    private fun setFullScreen() {
    }
}
