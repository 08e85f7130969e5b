/*
 * Hosts the subscription store screen. It reads an InitData JSON from the "params" extra and may
 * show a dialog about the resource type. It lists the Basic plan limits as feature rows and wires
 * StoreViewModel callbacks for items, purchase, errors and progress. initData must be parsed
 * before binViews and setObservers, and observers are registered before viewModel.onCreateView. A
 * completed purchase is returned to the caller as JSON in a "results" extra with RESULT_OK.
 */
package com.oblania.wikimenu.features.home

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import com.oblania.wikimenu.R
import com.oblania.wikimenu.analytics.TrackerEvents
import com.oblania.wikimenu.domine.ErrorData
import com.oblania.wikimenu.domine.UserApp
import com.oblania.wikimenu.features.base.ResourceType
import com.oblania.wikimenu.features.bills.Basic
import com.oblania.wikimenu.features.bills.StoreItem
import com.oblania.wikimenu.inject.DaggerApp
import com.oblania.wikimenu.ui.BaseActivity
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.custom.FeatureView
import com.oblania.wikimenu.ui.setVisible
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_store.*
import javax.inject.Inject

class StoreActivity : BaseActivity(), ActivityProvider {

    private var user: UserApp? = null

    @Inject
    lateinit var viewModelStoreFactory: StoreFactory
    @Inject
    lateinit var trackerEvents: TrackerEvents

    private lateinit var initData: InitData
    /**
     * Lazy delegate: the factory is only read on first access, which happens in setObservers,
     * after inject() has set viewModelStoreFactory.
     */
    val viewModel: StoreViewModel by viewModels { viewModelStoreFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the @Inject fields are filled before any lifecycle code
        // can touch them.
        inject()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store)

        // A missing extra becomes an empty string; Gson returns null for empty input, so the elvis
        // below falls back to a default InitData.
        val params = intent?.extras?.getString("params") ?: ""
        initData = Gson().fromJson(params, InitData::class.java) ?: InitData()

        binViews()
        setObservers()

        viewModel.onCreateView(initData, savedInstanceState)
    }

    override fun onRequestOrientation() {
        // Portrait is locked on every API level except 26 (Android O), where the requested
        // orientation is left unchanged.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun inject() {
        (application as DaggerApp).appComponent.getHomeComponent().inject(this)
    }

    override fun setObservers() {
        viewModel.onError(this, ::onStoreErrorListener)
        viewModel.onPurchase(this, ::onPurchase)
        viewModel.onStoreItems(this, ::onStoreItems)
        viewModel.onProgress(this, ::onProgress)
    }

    override fun binViews() {
        setupDialog(initData)
        setupFeatures()
        closeButton.setOnClickListener { onBackPressed() }
    }

    private fun setupDialog(initData: InitData) {
        initData.run {
            // With no resource the method returns before dialogContent is made visible, so only
            // the feature list and plans are shown.
            resource ?: return
            dialogContent.setVisible()
            when (resource) {
                ResourceType.LOCATION -> {
                    dialogTitle.setText(R.string.label_another_qr)
                    dialogMessage.setText(R.string.message_other_qr)
                }
                ResourceType.MENU -> {
                    dialogTitle.setText(R.string.label_another_menu)
                    dialogMessage.setText(R.string.message_other_resource)
                }
                ResourceType.BANNER -> {
                    dialogTitle.setText(R.string.label_another_banner)
                    dialogMessage.setText(R.string.message_other_resource)
                }
                ResourceType.ITEMS -> {
                    dialogTitle.setText(R.string.label_another_item)
                    dialogMessage.setText(R.string.message_other_resource)
                }
                // The title is set from label_another_image; the body uses the shared images
                // message.
                ResourceType.IMAGE_ITEM -> {
                    val title = getString(R.string.label_image_items)
                    val message = getString(R.string.message_other_images)
                    dialogTitle.setText(R.string.label_another_image)
                    dialogMessage.setText(message)
                }
                ResourceType.IMAGE_BANNER -> {
                    val message = getString(R.string.message_other_images)
                    dialogTitle.setText(R.string.label_another_image)
                    dialogMessage.setText(message)
                }
                ResourceType.IMAGE_CATEGORY -> {
                    val message = getString(R.string.message_other_images)
                    dialogTitle.setText(R.string.label_another_image)
                    dialogMessage.setText(message)
                }
                ResourceType.WHATSAPP -> {
                    val message = getString(R.string.message_whatsapp_service)
                    dialogTitle.setText(R.string.label_whatsapp_orders)
                    dialogMessage.setText(message)
                }
            }
        }
    }

    private fun setupFeatures() {
        // The feature text is built from the Basic plan limits. The image count is per-menu times
        // menus, e.g. 5 images × 3 menus shows 15.
        val subLimits = Basic()
        val features = getString(
            R.string.list_feature_subscription,
            subLimits.menus,
            subLimits.itemsByMenu,
            subLimits.locations,
            subLimits.banners,
            subLimits.imagesByMenu * subLimits.menus,
            subLimits.imagesCategory
        )
        // Each line of the formatted string becomes one FeatureView row.
        val featuresList = features.split("\n")

        // Clearing first means repeated calls replace the rows rather than appending duplicates.
        featureGroup.removeAllViews()
        featuresList.forEach {
            val feature = FeatureView(this)
            feature.message.text = it.replace("\n", "")
            featureGroup.addView(feature)
        }
    }

    private fun onPurchase(resultPurchase: ResultPurchase) {
        // The raw purchase JSON is logged and the purchase id is tracked before the result is sent
        // back.
        log.debug(resultPurchase.purchase.json)
        trackerEvents.purchase(resultPurchase.purchase.id)
        val intent = Intent()
        val params = Gson().toJson(resultPurchase)
        // The whole ResultPurchase is serialized, so the caller must parse "results" with the same
        // type.
        intent.putExtras(Bundle().apply { putString("results", params) })
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Errors go to BaseActivity.solveOnError; there is no other branch, so unhandled errors
     * produce no extra UI here.
     */
    private fun onStoreErrorListener(error: ErrorData) {
        when {
            solveOnError(error) -> return
        }
    }

    private fun onStoreItems(list: List<StoreItem>) {
        // Only the item whose id is "basic" is displayed; if it is absent, basicContent's
        // visibility and the button are left untouched.
        list.find { it.id == "basic" }?.let { storeItem ->
            basicContent.setVisible()
            val warn = getString(R.string.label_value_subscription_mo, storeItem.price)
            basicPrice.text = warn
            // The purchase is started with this activity and the chosen item; its result arrives
            // through onPurchase.
            basicButton.setOnClickListener { viewModel.startPurchase(this, storeItem) }
        }
    }

    private fun onProgress(active: Boolean) {
        // The progress bar's visibility follows the view model's loading flag directly.
        subscriptionProgressBar.setVisible(active)
    }

    override fun getActivity(): BaseActivity {
        return this
    }
}
