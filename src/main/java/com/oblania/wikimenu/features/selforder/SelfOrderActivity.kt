/*
 * Runs the self-order screen. onInject fills the view model and permission checker through the
 * activity's subcomponent; onCreate then passes the intent's init data to the view model,
 * registers it as a lifecycle observer and renders the Compose screen. The activity itself serves
 * as the screen's permission, payment-method and client-info handler. Share callbacks turn QR data
 * into chooser intents, while the two launch methods pack an InitData as JSON into a "params"
 * extra for the next activity.
 */
package com.oblania.wikimenu.features.selforder

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.oblania.wikimenu.R
import com.oblania.wikimenu.compose.navegation.ClientInfoLauncher
import com.oblania.wikimenu.compose.navegation.PaymentMethodLauncher
import com.oblania.wikimenu.compose.theme.AppTheme
import com.oblania.wikimenu.features.client.ClientInfoActivity
import com.oblania.wikimenu.features.links.QrCodeData
import com.oblania.wikimenu.features.pay.PaySettingsActivity
import com.oblania.wikimenu.features.selforder.components.SelfOrderHolderScreen
import com.oblania.wikimenu.inject.AppComponent
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.BaseActivity
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.getInitData
import com.oblania.wikimenu.ui.getIntentSharePng
import com.oblania.wikimenu.ui.getIntentShareLink
import com.oblania.wikimenu.ui.permissions.CheckStatusPermissions
import com.oblania.wikimenu.ui.permissions.RunWithPermissionsBlueTooth
import com.oblania.wikimenu.ui.permissions.RunWithPermissionsPost
import com.google.gson.Gson
import javax.inject.Inject

class SelfOrderActivity : BaseActivity(), RunWithPermissionsPost,
    RunWithPermissionsBlueTooth, PaymentMethodLauncher,
    ClientInfoLauncher {

    /**
     * Filled by onInject and read in onCreate and onSaveInstanceState; as a lateinit field,
     * reading it before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: SelfOrderViewModel

    @Inject
    lateinit var checkPermissions: CheckStatusPermissions

    /**
     * Fills both lateinit fields through the self-order subcomponent.
     */
    override fun onInject(appComponent: AppComponent) {
        appComponent.selfOrderComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before addObserver, so the view model already holds its init data when it starts
        // receiving lifecycle events.
        viewModel.onCreateView(intent.getInitData())
        lifecycle.addObserver(viewModel)
        setContent {
            AppTheme {
                SelfOrderHolderScreen(
                    viewModel = viewModel,
                    onShareAsImage = ::onClickShareAsQr,
                    onShareAsLink = ::onClickShareAsLink,
                    checkPostPermissions = this,
                    checkBtPermissions = this,
                    paymentMethod = this,
                    clientInfo = this,
                    onBack = ::onBackPressed
                )
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // super runs first, then the view model adds its own state to the same bundle.
        viewModel.onSaveInstanceState(outState)
    }

    /**
     * Requires qrCode.uri to be non-null; the !! throws NullPointerException otherwise.
     */
    private fun onClickShareAsQr(qrCode: QrCodeData) {
        startActivity(
            getIntentSharePng(
                title = this.getString(R.string.label_share_qr_title),
                uri = qrCode.uri!!
            )
        )
    }

    /**
     * Requires qrCode.link to be non-null; the subject string is formatted with the QR code's
     * name.
     */
    private fun onClickShareAsLink(qrCode: QrCodeData) {
        startActivity(
            getIntentShareLink(
                chooserTitle = this.getString(R.string.label_share_link_title),
                subject = this.getString(R.string.self_order_share_link_subject, qrCode.name),
                link = qrCode.link!!
            )
        )
    }

    /**
     * Passes the injected checker to the permission helper and forwards the helper's Boolean
     * result to the caller's callback.
     */
    override fun runWithPermissionPost(resultWith: (Boolean) -> Unit) {
        permissionHelper.runWithPermissionPostNotify(
            activity = this,
            checkPermissions = checkPermissions
        ) { resultWith.invoke(it) }
    }

    /**
     * Opens payment settings for the given location with action SELFORDER, sending the InitData as
     * a JSON string in the "params" extra.
     */
    override fun launchPaymentSettings(locationId: String) {
        val initData = (InitData(action = Action.SELFORDER, locationId = locationId))
        val intent = Intent(this, PaySettingsActivity::class.java)
        val gson = Gson()
        // When data is present, it is serialized into jsonData first, so the nested value
        // travels as a JSON string inside the outer JSON.
        val json = gson.toJson(
            if (initData.data != null) initData.copy(
                jsonData = gson.toJson(initData.data)
            ) else initData
        )
        val extras = Bundle()
        extras.putString("params", json)
        intent.putExtras(extras)
        startActivity(intent)
    }

    /**
     * Packs the InitData the same way as launchPaymentSettings, but starts the client info
     * activity.
     */
    override fun launchClientInfo(locationId: String) {
        val initData = (InitData(action = Action.SELFORDER, locationId = locationId))
        val intent = Intent(this, ClientInfoActivity::class.java)
        val gson = Gson()
        val json = gson.toJson(
            if (initData.data != null) initData.copy(
                jsonData = gson.toJson(initData.data)
            ) else initData
        )
        val extras = Bundle()
        extras.putString("params", json)
        intent.putExtras(extras)
        startActivity(intent)
    }
}
