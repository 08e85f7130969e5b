/*
 * Hosts the role settings screen. In onCreate it hands the launch's init data to the injected view
 * model, registers the view model as a lifecycle observer, and renders the Compose screen inside
 * the app theme. The screen receives this activity as its permission runner, plus back and
 * unauthorized callbacks. Permission requests go through the inherited permission helper, and the
 * unauthorized path launches an authentication request.
 */
package com.oblania.wikimenu.features.settingsrole

import android.os.Bundle
import androidx.activity.compose.setContent
import com.oblania.wikimenu.R
import com.oblania.wikimenu.compose.theme.AppTheme
import com.oblania.wikimenu.domine.team.TeamRole
import com.oblania.wikimenu.domine.user.toAppView
import com.oblania.wikimenu.features.links.QrCodeData
import com.oblania.wikimenu.features.settingsrole.components.RoleSettingsScreen
import com.oblania.wikimenu.inject.AppComponent
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.BaseActivity
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.getInitData
import com.oblania.wikimenu.ui.getIntentSharePng
import com.oblania.wikimenu.ui.getIntentShareLink
import com.oblania.wikimenu.ui.permissions.CheckStatusPermissions
import com.oblania.wikimenu.ui.permissions.RunWithPermissionsPost
import javax.inject.Inject

class RoleSettingsActivity : BaseActivity(), RunWithPermissionsPost {

	@Inject
	lateinit var viewModel: RoleSettingsViewModel

	@Inject
	lateinit var checkPermissions: CheckStatusPermissions

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// viewModel is lateinit, so it must already be injected here; reading it uninitialized
		// throws UninitializedPropertyAccessException.
		viewModel.onCreateView(intent.getInitData())
		// From this point on, the view model receives this activity's lifecycle events.
		lifecycle.addObserver(viewModel)
		setContent {
			AppTheme {
				// this is passed as the RunWithPermissionsPost implementation, and method
				// references hand back navigation and auth handling to the activity.
				RoleSettingsScreen(viewModel, this, ::onBackPressed, ::onUnAuthorized)
			}
		}
	}


	override fun onInject(appComponent: AppComponent) {
		// Fills both lateinit fields through the role settings subcomponent.
		appComponent.roleSettingsComponent.inject(this)
	}


	/**
	 * Share qr as png
	 */
	private fun onClickShareAsQr(qrCode: QrCodeData) {
		startActivity(
			getIntentSharePng(
				title = getString(
					R.string.label_share_qr_title
				),
				uri = qrCode.uri!!
			)
		)
	}

	/**
	 * Share qr as url
	 */
	private fun onClickShareAsLink(qrCode: QrCodeData) {
		startActivity(
			getIntentShareLink(
				chooserTitle = getString(R.string.label_share_link_title),
				subject = getString(R.string.self_order_share_link_subject, qrCode.name),
				link = qrCode.link!!
			)
		)
	}

	/**
	 * Passes the helper's granted flag unchanged to the caller's callback, so the screen learns
	 * the permission result.
	 */
	override fun runWithPermissionPost(resultWith: (Boolean) -> Unit) {
		permissionHelper.runWithPermissionPostNotify(
			this,
			checkPermissions
		) { granted ->
			resultWith(granted)
		}
	}


	/**
	 * Starts authentication with AUTH_AND_RETURN, targeting the view that toAppView derives from
	 * the rejected role.
	 */
	private fun onUnAuthorized(role: TeamRole) {
		requestAuth.launch(
			InitData(action = Action.AUTH_AND_RETURN, view = role.toAppView())
		)
	}

}
