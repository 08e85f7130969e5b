/*
 * Screen for inviting someone to a team by typing an identifier and sending it through the
 * injected InviteMemberViewModel. Typing clears any shown error and enables the send button while
 * the field is non-empty. Sending disables the button and passes the text to viewModel.invite. The
 * view model answers with InviteEventsSettings events, which onInviteEvents turns into one of
 * three outcomes: closing the screen on success, showing an error, or updating the form state and
 * the selected role. Views must be bound before observers are set and before the view model's
 * onCreateView runs.
 */
package com.oblania.wikimenu.features.location.team

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView

import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.team.TeamRole
import com.oblania.wikimenu.inject.AppComponent
import com.oblania.wikimenu.inject.DaggerApp
import com.oblania.wikimenu.ui.AfterTextChanged
import com.oblania.wikimenu.ui.BaseActivity
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.getInitData
import com.oblania.wikimenu.ui.setExtendedEnable
import com.oblania.wikimenu.ui.setVisible
import com.oblania.wikimenu.ui.toIcon
import com.oblania.wikimenu.ui.toInfo
import com.oblania.wikimenu.ui.toLabel
import com.oblania.wikimenu.ui.custom.ActionView
import com.oblania.wikimenu.ui.custom.actions.InfoWithActionView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.textfield.TextInputEditText

import javax.inject.Inject

/**
 * Receives afterTextChanged from the edit field because it registers itself as the text watcher in
 * binViews.
 */
class InviteMemberActivity : BaseActivity(), AfterTextChanged {

    private lateinit var initData: InitData
    lateinit var actionInvite: ExtendedFloatingActionButton
    lateinit var editText: TextInputEditText
    lateinit var actionRole: ActionView
    lateinit var idHelpText: TextView

    @Inject
    lateinit var viewModel: InviteMemberViewModel
    private lateinit var toolbar: MaterialToolbar
    lateinit var inviteInfo: InfoWithActionView

    /**
     * Takes the component from the application cast to DaggerApp, so the application must
     * implement DaggerApp.
     */
    override fun onInject(appComponent: AppComponent) {
        (application as DaggerApp).appComponent.editLocationComponent.inject(this)
    }

    override fun setObservers() {
        setupObservers(
            viewModel,
            findViewById(R.id.inviteProgressBar)
        )
        // Every event from the view model goes through onInviteEvents, which reads the bound
        // views.
        viewModel.onInviteEventsSettings(this) { onInviteEvents(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invite_member)
        // initData has to be read before onCreateView, which takes it together with any saved
        // state.
        initData = getInitData(intent)
        binViews()
        setObservers()
        viewModel.onCreateView(initData, savedInstanceState)
        // Registered last so lifecycle callbacks reach the view model only after it has been set
        // up with initData.
        lifecycle.addObserver(viewModel)
    }

    override fun binViews() {
        actionInvite = findViewById(R.id.inviteSendButton)
        editText = findViewById(R.id.inviteEdit)
        actionRole = findViewById(R.id.actionRole)
        idHelpText = findViewById(R.id.inviteIdHelp)
        setVisible(idHelpText, false)
        editText.addTextChangedListener(this)
        // Enter drops the focus and hides the keyboard
        editText.setOnKeyListener { v, keyCode, _ ->
            val code: Int = keyCode and 0xff
            if (code == KeyEvent.KEYCODE_ENTER) {
                log.debug("KEYCODE_ENTER")
                editText.clearFocus()
                closeKeyboard(v)
                // Returning true consumes the key, so Enter does not reach the field.
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        actionInvite.setOnClickListener { onClickSend() }
        toolbar = findViewById(R.id.inviteToolbar)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        toolbar.setOnMenuItemClickListener {
            onMenuAction(it)
            true
        }
        inviteInfo = findViewById(R.id.inviteInfo)
        setVisible(inviteInfo, false)
        // Send stays disabled until text is typed or an InviteFormAction event enables it.
        setEnableActionInvite(false)
        findViewById<ImageView>(R.id.iconInfo).setOnClickListener {
            runWithAlert(
                0,
                R.string.invite_help_share,
                R.string.action_ok_got_it
            ) { }
        }
    }

    private fun onClickSend() {
        // Disabled before the call so a second tap cannot send again; it comes back through typing
        // or an InviteFormAction event.
        setEnableActionInvite(false)
        val text: String = editText.text.toString()
        viewModel.invite(text)
    }


    /**
     * Each error branch shows a notification and also fills inviteInfo, which stays visible until
     * the next edit hides it. InvalidUserEmail and InvalidUserId show the same user-not-found
     * message with the username.
     */
    private fun onInviteEvents(it: InviteEventsSettings) {
        if (it is IsInvited) {
            log.info("The user was invited successful to: " + it.team.id)
            finish()
        } else if (it is UserExists) {
            runNotifyError(R.string.invite_error_member_exit)
            setVisible(inviteInfo, true)
            inviteInfo.setMessage(R.string.invite_error_member_exit)
        } else if (it is InvalidUserName) {
            runNotifyError(R.string.invite_error_invalid_user)
            setVisible(inviteInfo, true)
            inviteInfo.setMessage(R.string.invite_error_invalid_user)
        } else if (it is InvalidFleet) {
            runNotifyError(R.string.invite_error_member_is_not_fleet)
            setVisible(inviteInfo, true)
            inviteInfo.setMessage(R.string.invite_error_member_is_not_fleet)
        } else if (it is InvalidUserEmail) {
            runNotifyError(getString(R.string.invite_error_user_not_found, it.username))
            setVisible(inviteInfo, true)
            inviteInfo.setMessage(getString(R.string.invite_error_user_not_found, it.username))
        } else if (it is InvalidUserId) {
            runNotifyError(getString(R.string.invite_error_user_not_found, it.username))
            setVisible(inviteInfo, true)
            inviteInfo.setMessage(getString(R.string.invite_error_user_not_found, it.username))
        } else if (it is InviteFormAction) {
            setEnableActionInvite(it.invite)
        } else if (it is SelectedTeamRole) {
            onPopulateTeamRole(it.teamRole)
        }
    }

    private fun onPopulateTeamRole(teamRole: TeamRole) {
        // Builds a title such as "Invite as Admin" from the fixed prefix, a space and the role's
        // label.
        val str = getString(R.string.invite_label_invite_as) + " " + getString(teamRole.toLabel())
        actionRole.setTitle(str)
        actionRole.setSubtitleTitle(getString(teamRole.toInfo()))
        // Help text is formatted from the role label and the app name, and is shown only once a
        // role has been chosen.
        val membername = getString(
            R.string.team_label_username_id, getString(teamRole.toLabel()),
            getString(R.string.app_name)
        )
        setVisible(idHelpText, true)
        idHelpText.text = membername
        actionRole.setIcon(teamRole.toIcon())
    }
    override fun afterTextChanged(s: Editable?) {
        // Any edit hides the previous error before the form is checked again.
        setVisible(inviteInfo, false)
        checkForm()
    }

    private fun checkForm() {
        // Only an empty field disables send; a single space still enables it.
        val action: Boolean = !editText.text.isNullOrEmpty()
        setEnableActionInvite(action)
    }

    private fun onMenuAction(it: MenuItem?) {
        // Null items and any id other than actionSharedInvite are ignored, though the click is
        // still reported as handled.
        if (it != null) {
            when (it.itemId) {
                R.id.actionSharedInvite -> {
                    startActivity(getShareIntent())
                }
            }
        }
    }


    private fun setEnableActionInvite(action: Boolean) {
        setExtendedEnable(actionInvite, action)
        return
    }

    /**
     * Plain-text ACTION_SEND carrying the share instructions, started directly, so the system
     * picks the receiving app.
     */
    private fun getShareIntent(): Intent {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, getString(R.string.invite_share_instructions))
            type = "text/plain"
        }
        return sendIntent
    }

}
