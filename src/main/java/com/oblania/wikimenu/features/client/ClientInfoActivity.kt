/*
 * Screen where the user toggles client-info options and publishes them. These options are the
 * name, phone and message checkboxes and an active switch. onCreate binds the views, subscribes to
 * the view model's events and then starts the view model. Each ClientEventsSettings event redraws
 * the controls and sets the publish state. It also rewires the listeners, so any edit sends a
 * modified copy of that event's client to formChangeOption. Back navigation asks for confirmation
 * while a publish is pending.
 */
package com.oblania.wikimenu.features.client

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.ClientInfo
import com.oblania.wikimenu.inject.AppComponent
import com.oblania.wikimenu.ui.BaseActivity
import com.oblania.wikimenu.ui.LogHelper
import com.oblania.wikimenu.ui.custom.ActionPanelView
import com.oblania.wikimenu.ui.custom.HelpEmptyListCardView
import com.oblania.wikimenu.ui.custom.SectionTitleView
import com.oblania.wikimenu.ui.custom.SwitchFeatureView
import com.oblania.wikimenu.ui.getInitData
import com.oblania.wikimenu.ui.setGone
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import javax.inject.Inject

class ClientInfoActivity : BaseActivity() {

    /**
     * Read from onCreate onward, so injection through onInject must have happened by then.
     */
    @Inject
    lateinit var viewModel: ClientSettingsViewModel

    @Inject
    lateinit var logApp: LogHelper

    private lateinit var name: MaterialCheckBox
    private lateinit var phone: MaterialCheckBox
    private lateinit var message: MaterialCheckBox
    private lateinit var clientActive: SwitchFeatureView
    private lateinit var recyclerView: RecyclerView
    private lateinit var clientHelp: HelpEmptyListCardView
    private lateinit var infoTitle: SectionTitleView
    private lateinit var actions: ActionPanelView
    private lateinit var options: View
    private lateinit var toolbar: MaterialToolbar
    /**
     * True only while the latest event was ClientMustPublish; it decides whether leaving the
     * screen needs confirmation.
     */
    private var actionPublish: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_client_data_settings)
        // Views are bound before observers are set because event handling writes to these lateinit
        // fields, which throw if read before assignment.
        binViews()
        setObservers()
        lifecycle.addObserver(viewModel)
        // Starts the view model with data parsed from the launching intent plus any saved state.
        viewModel.onCreateView(getInitData(intent), savedInstanceState)
    }

    override fun onInject(appComponent: AppComponent) =
        appComponent.clientInfoComponent.inject(this)

    override fun setObservers() {
        setupObservers(viewModel, findViewById(R.id.clientProgress))
        // Routes every settings event to onClientEvent.
        viewModel.onPaymentEvents(this) {
            onClientEvent(it)
        }
    }


    override fun onBackPressed() {
        // With a publish pending, the real back action runs only from the dialog's exit button;
        // cancelling keeps the screen open.
        if (actionPublish) runConfirmExitDialog {
            super.onBackPressed()
        }
        else
            super.onBackPressed()

    }

    override fun binViews() {
        name = findViewById(R.id.clientNameInputRadio)
        phone = findViewById(R.id.clientPhoneInputRadio)
        message = findViewById(R.id.clientMessageInputRadio)
        options = findViewById(R.id.clientOptionsGroup)
        // The options group stays hidden until an event reports an active client.
        options.setGone()
        actions = findViewById(R.id.clientActionsPanel)
        actions.setIcon(R.drawable.ic_outline_info_24)
        actions.setHideActions()
        // The action panel stays hidden until an event gives it a state.
        actions.invisible()
        infoTitle = findViewById(R.id.clientInfoTitle)
        clientActive = findViewById(R.id.clientActiveSwitch)
        clientHelp = findViewById(R.id.clientHelp)
        clientHelp.setGone()
        infoTitle = findViewById(R.id.clientInfoTitle)
        toolbar = findViewById(R.id.clientToolbar)
        // The navigation icon goes through onBackPressed, so it gets the same pending-publish
        // check.
        toolbar.setNavigationOnClickListener {
            this.onBackPressed()
        }
        toolbar.setHasPublish(false)
        // Returns true only for the publish item, so other menu clicks are left unhandled.
        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.actionPublish -> {
                    viewModel.publish()
                    true
                }
                else -> false
            }
        }
    }


    /**
     * Example: a ClientMustPublish event with active=true syncs the checkboxes, shows the options
     * and hides the help. It also sets actionPublish, shows the publish item and puts the panel in
     * its need-publish state.
     */
    private fun onClientEvent(event: ClientEventsSettings) {
        setClient(event.client)
        // Cleared first and set again only in the ClientMustPublish branch, so any other event
        // drops the pending flag.
        actionPublish = false
        when (event) {
            is ClientMustPublish -> {
                actionPublish = true
                toolbar.setHasPublish(true)
                actions.needPublish()
            }
            is ClientEmptyOptions -> {
                toolbar.setHasPublish(false)
                actions.setNotOptions()
            }
            is ClientInfoActive -> {
                toolbar.setHasPublish(false)
                if (event.client.active) actions.setActiveClient()
                else actions.setDisableClient()
            }
        }
        // Listeners are rebuilt on every event so edits start from the latest client, not an older
        // one.
        setOnChange(event.client)
        clientActive.setOnCheckedChange {
            // Sends the current client with only active replaced by the switch state.
            viewModel.formChangeOption(event.client.copy(active = it))
        }
    }


    /**
     * Each listener captures this client. For example, unchecking phone on {name=true, phone=true,
     * message=false} sends {name=true, phone=false, message=false}.
     */
    private fun setOnChange(client: ClientInfo) {
        name.setOnCheckedChangeListener { _, b ->
            viewModel.formChangeOption(client.copy(name = b))
        }
        phone.setOnCheckedChangeListener { _, b ->
            viewModel.formChangeOption(client.copy(phone = b))
        }
        message.setOnCheckedChangeListener { _, b ->
            viewModel.formChangeOption(client.copy(message = b))
        }
    }


    private fun setClient(client: ClientInfo) {
        clientActive.setActive(client.active)
        // Assigning isChecked only when the value differs keeps the currently attached listeners
        // from firing for unchanged boxes.
        if (name.isChecked != client.name) name.isChecked = client.name
        if (phone.isChecked != client.phone) phone.isChecked = client.phone
        if (message.isChecked != client.message) message.isChecked = client.message
        // Help and options have opposite visibility: an inactive client shows help and hides the
        // options.
        setVisible(clientHelp, client.active.not())
        setVisible(options, client.active)
    }


    private fun runConfirmExitDialog(run: () -> Unit) {
        // The run callback is called only from the exit button; the null cancel listener just
        // dismisses the dialog.
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.label_exit_question)
            .setMessage(R.string.message_exit_without_upload)
            .setNegativeButton(R.string.label_cancel, null)
            .setPositiveButton(R.string.label_exit) { _, _ ->
                run()
            }.show()
    }


}
