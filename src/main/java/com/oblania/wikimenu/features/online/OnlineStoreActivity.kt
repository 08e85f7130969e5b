/*
 * Hosts the online-store screen. It reads start-up data from the launching intent, passes it to an
 * injected view model that also observes the activity lifecycle, and renders a Compose holder. The
 * holder calls back into this activity, through the launcher interfaces it implements, to open
 * settings screens for a location or to view a demo URL.
 */
package com.oblania.wikimenu.features.online

import android.os.Bundle
import androidx.activity.compose.setContent
import com.oblania.wikimenu.compose.navegation.ClientInfoLauncher
import com.oblania.wikimenu.compose.navegation.DeliveryFeesLauncher
import com.oblania.wikimenu.compose.navegation.DemoLauncher
import com.oblania.wikimenu.compose.navegation.LinksLauncher
import com.oblania.wikimenu.compose.navegation.PaymentMethodLauncher
import com.oblania.wikimenu.compose.navegation.PurchaseWallLauncher
import com.oblania.wikimenu.compose.theme.AppTheme
import com.oblania.wikimenu.features.client.ClientInfoActivity
import com.oblania.wikimenu.features.links.LinksActivity
import com.oblania.wikimenu.features.location.DeliveryFeesSettingsActivity
import com.oblania.wikimenu.features.online.components.OnlineStoreHolder
import com.oblania.wikimenu.features.pay.PaySettingsActivity
import com.oblania.wikimenu.inject.AppComponent
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.BaseActivity
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.getInitData
import com.oblania.wikimenu.ui.getIntentActionView
import javax.inject.Inject

class OnlineStoreActivity : BaseActivity(), PurchaseWallLauncher, PaymentMethodLauncher,
    ClientInfoLauncher, DeliveryFeesLauncher, LinksLauncher, DemoLauncher {

    /**
     * Populated only through onInject. It must be set before onCreate reaches the view model, or
     * the lateinit access throws.
     */
    @Inject
    lateinit var viewModel: OnlineStoreViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The initial data comes from the intent extras, so each launch can carry its own action
        // and location.
        val initData = intent.getInitData()
        viewModel.onCreateView(initData)
        // Registered after onCreateView, so the view model already holds the initial data when its
        // lifecycle events arrive.
        lifecycle.addObserver(viewModel)

        setContent {
            AppTheme {
                // The activity fills all six launcher roles, so navigation requests from the
                // holder land in the launch methods below. Back presses go to onBackPressed.
                OnlineStoreHolder(
                    viewModel = viewModel,
                    purchaseWall = this,
                    paymentMethod = this,
                    clientInfo = this,
                    deliveryFees = this,
                    linksAndQr = this,
                    demoLauncher = this,
                    onBack = ::onBackPressed
                )
            }
        }
    }


    override fun onInject(appComponent: AppComponent) {
        appComponent.onlineStoreComponent.inject(this)
    }

    /**
     * Like the other three settings launchers below, this opens its target screen with Action.EDIT
     * for the given location ID.
     */
    override fun launchPaymentSettings(locationId: String) {
        launchActivity(
            PaySettingsActivity::class.java,
            InitData(action = Action.EDIT, locationId = locationId)
        )
    }

    override fun launchClientInfo(locationId: String) {
        launchActivity(
            ClientInfoActivity::class.java,
            InitData(action = Action.EDIT, locationId = locationId)
        )
    }

    override fun launchDeliveryFees(locationId: String) {
        launchActivity(
            DeliveryFeesSettingsActivity::class.java,
            InitData(action = Action.EDIT, locationId = locationId)
        )
    }

    override fun launchLinks(locationId: String) {
        launchActivity(
            LinksActivity::class.java,
            InitData(action = Action.EDIT, locationId = locationId)
        )
    }

    /**
     * Unlike the settings launchers, this sends no InitData. It fires the view intent built for
     * the URL.
     */
    override fun launchDemo(url: String) {
        startActivity(getIntentActionView(this, url))
    }

}
