/*
 * Shows a screen for sending a team invite over WhatsApp for a store location, with
 * InviteWhatsAppViewModel driving its state. onCreate reads the launch InitData and binds the
 * views in a hidden or disabled state. It then subscribes to the view model, passes it the
 * InitData and registers it as a lifecycle observer. Each invite event resets the screen and then
 * does one of four things: shows the invite text, closes the screen, shows a help message, or
 * opens a store picker whose choice goes back to the view model. Errors for users without an app
 * account lead to authentication.
 */
package com.oblania.wikimenu.features.location.team

import android.os.Bundle
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.LocationInfo
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.domine.user.AppView
import com.oblania.wikimenu.inject.AppComponent
import com.oblania.wikimenu.inject.DaggerApp
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.BaseActivity
import com.oblania.wikimenu.ui.BaseViewModel
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.StoreSheetDialog
import com.oblania.wikimenu.ui.custom.actions.InfoWithActionView
import com.oblania.wikimenu.ui.getInitData
import com.oblania.wikimenu.ui.setExtendedEnable
import com.oblania.wikimenu.ui.setTint
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import java.util.Locale
import javax.inject.Inject

class InviteWhatsappWebActivity : BaseActivity() {

	/**
	 * Filled in onInject from the application's edit-location component.
	 */
	@Inject
	lateinit var viewModel: InviteWhatsAppViewModel

	lateinit var actionInvite: ExtendedFloatingActionButton

	lateinit var inviteText: TextView

	lateinit var inviteIcon: ImageView

	private lateinit var toolbar: MaterialToolbar

	private lateinit var initData: InitData

	lateinit var inviteErrorInfo: InfoWithActionView

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_invite_whatsapp_web)
		// InitData is read first because the view model receives it in onCreateView below.
		initData = intent.getInitData()
		// Views are bound before the observers are set, so no event handler can reach an
		// uninitialized lateinit view, which would throw.
		binViews()
		setObservers()
		viewModel.onCreateView(initData, savedInstanceState)
		lifecycle.addObserver(viewModel)
	}

	override fun onInject(appComponent: AppComponent) {
		(application as DaggerApp).appComponent.editLocationComponent.inject(this)
	}

	override fun setObservers() {
		setupObservers(
				viewModel as BaseViewModel,
				findViewById<ProgressBar>(R.id.inviteProgressBar)
		)
		// Sends each invite event from the view model to onInviteEvents.
		viewModel.onInviteWhatsAppEvent(this) { event ->
			onInviteEvents(event)
		}
	}

	override fun binViews() {
		actionInvite = findViewById(R.id.inviteSendButton)
		inviteText = findViewById(R.id.inviteInfoText)
		inviteIcon = findViewById(R.id.iconInfo)
		inviteErrorInfo = findViewById(R.id.inviteInfo)

		actionInvite.setOnClickListener { onClickSend() }

		toolbar = findViewById(R.id.inviteToolbar)
		toolbar.setNavigationOnClickListener { onBackPressed() }

		// The screen starts with no error panel, no help text and a disabled send button until the
		// view model sends FormOkEvent.
		inviteErrorInfo.setVisible(false)
		actionInvite.setExtendedEnable(false)
		inviteText.setVisible(false)
	}

	override fun onBackPressed() {
		// finishAffinity closes this activity and those below it in the task with the same
		// affinity, so back leaves the whole flow.
		finishAffinity()
	}

	private fun onClickSend() {
		viewModel.invite()
	}

	private fun onInviteEvents(event: InviteWhatsAppEvents) {
		// Every event first hides the error panel and disables sending; only FormOkEvent turns
		// sending back on, through populateForm.
		inviteErrorInfo.setVisible(false)
		actionInvite.setExtendedEnable(false)
		when (event) {
			is FormOkEvent -> populateForm(event)
			is InvitedEvent -> finish()
			is IsNotAdmin -> errorNotAdmin(event)
			is IsNotOnline -> errorNotSetup()
			is SelectStore -> {
				launchSelector(
						locationList = event.list
				)
			}
		}
	}

	private fun errorNotAdmin(event: IsNotAdmin) {
		actionInvite.setExtendedEnable(false)
		inviteText.setVisible(true)
		inviteIcon.setImageResource(R.drawable.image_invite_whatsapp_off)
		inviteIcon.setTint(getColor(R.color.colorIcon))
		inviteText.text = getString(R.string.team_help_not_admin)
	}

	private fun errorNotSetup() {
		actionInvite.setExtendedEnable(false)
		inviteText.setVisible(true)
		inviteIcon.setImageResource(R.drawable.image_invite_whatsapp_off)
		inviteIcon.setTint(getColor(R.color.colorIcon))
		inviteText.text = getString(R.string.team_help_not_setup)
	}

	private fun populateForm(event: FormOkEvent) {
		actionInvite.setExtendedEnable(true)
		inviteText.setVisible(true)
		inviteIcon.setImageResource(R.drawable.image_invite_whatsapp)
		inviteIcon.setTint(getColor(R.color.colorAccent))
		// Locale.ROOT makes the upper-casing independent of the device language, so a Turkish
		// locale does not change how "i" is converted.
		inviteText.text = getString(R.string.team_help_invite_whatsapp, event.location.name?.toUpperCase(Locale.ROOT))
	}

	override fun onErrorListener(error: ErrorData) {
		if (error.code == ErrorData.NOT_APP_USER)
			// A NOT_APP_USER error opens authentication for the admin view and asks to return
			// here; any other code goes to solveOnError.
			requestAuth.launch(InitData(action = Action.AUTH_AND_RETURN, view = AppView.ADMIN))
		else
			solveOnError(error)
	}

	private fun launchSelector(locationList: List<LocationInfo>) {
		StoreSheetDialog.inflate(this).apply {
			setOnCreateContentView {
				setList(locationList)
				setOnClickStoreListener {
					viewModel.selectStore(it)
					// The dialog is dismissed after the chosen store is handed to the view model.
					dismiss()
				}
			}
			// Cancelling the picker without a choice leaves the screen through onBackPressed,
			// which calls finishAffinity.
			setOnCancelListener { this@InviteWhatsappWebActivity.onBackPressed() }
			show()
		}
	}

}
