/*
 * Shows the purchase wall, listing products the view model delivers and starting a purchase when
 * the user picks an offer. A downgrade asks for confirmation before the purchase starts. A
 * completed purchase is serialized to JSON and handed back to the caller as the activity result,
 * and then the screen closes. Views are bound before observers are registered, because the
 * observer callbacks use them. An error with code 10404 launches authentication instead of the
 * default error handling.
 */
package com.oblania.wikimenu.features.bills

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.analytics.TrackerEvents
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.domine.locale.CustomCurrency
import com.oblania.wikimenu.domine.user.AppView
import com.oblania.wikimenu.inject.AppComponent
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.BaseActivity
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.getInitData
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import javax.inject.Inject

class PurchasesWallActivity : BaseActivity(), ActivityProvider {

    @Inject
    lateinit var customCurrency: CustomCurrency

    @Inject
    lateinit var viewModel: PurchasesWallViewModel

    @Inject
    lateinit var trackerEvents: TrackerEvents

    private lateinit var helpWhatsapp: MaterialCardView
    private lateinit var wallProgress: ProgressBar

    private lateinit var adapter: ProductAdapter

    private lateinit var viewManager : LinearLayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchases_wall)
        // Must run before setObservers, which hands wallProgress to the base setup and uses
        // helpWhatsapp in callbacks.
        binViews()
        setObservers()
        // The view model receives the launch data and saved state before it is registered as a
        // lifecycle observer.
        viewModel.onCreateView(intent.getInitData(), savedInstanceState)
        lifecycle.addObserver(viewModel)
    }

    override fun onInject(appComponent: AppComponent) {
        appComponent.purchasesComponent.inject(this)
    }

    override fun setObservers() {
        super.setupObservers(viewModel, wallProgress)
        viewModel.onPurchase(this, ::onPurchase)
        viewModel.onProductDetails(this, ::onProductDetails)
        viewModel.onConfigEntity(this) { config ->
            if (!config.phoneHelp.isNullOrEmpty()) {
                helpWhatsapp.setOnClickHelp {
                    launchWhatsApp(config.phoneHelp)
                }
            }
        }
    }

    override fun binViews() {
        helpWhatsapp = findViewById(R.id.helpWhatsapp)
        // Stays hidden until the first product list arrives in onProductDetails.
        helpWhatsapp.setVisible(false)
        wallProgress = findViewById(R.id.wallProgress)
        findViewById<MaterialToolbar>(R.id.wallToolbar).setNavigationOnClickListener {
            onBackPressed()
        }
        adapter = ProductAdapter(customCurrency)
        val recyclerView = findViewById<RecyclerView>(R.id.listProducts).apply {
            viewManager = LinearLayoutManager(this@PurchasesWallActivity)
            adapter = this@PurchasesWallActivity.adapter
            layoutManager = viewManager
        }
    }

    private fun onPurchase(resultPurchase: ResultPurchase) {
        log.debug(resultPurchase.purchase.toString())
        trackerEvents.purchase(resultPurchase.purchase.id.name)
        val intent = Intent()
        val gson = Gson()
        val result = gson.toJson(resultPurchase)
        val bundle = Bundle()
        // The caller reads the ResultPurchase JSON from the "results" extra.
        bundle.putString("results", result)
        intent.putExtras(bundle)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun onProductDetails(products: List<ProductDetailsEntity>) {
        adapter.update(products)
        helpWhatsapp.setVisible(true)
        // The selection handler is set again on every product update, replacing the previous one.
        adapter.setOnSelectOffer { product, offer ->
            val actionToStart = {
                viewModel.startPurchase(this, product, offer)
            }
            // Downgrades need the user's confirmation first
            if (product.purchaseStatus == PurchaseStatusAction.DOWNGRADE) {
                runWithAlert(
                    titleResId = R.string.wall_change_subscription_alert_title,
                    messageResId = R.string.wall_downgrading_subscription_message,
                    btnAcceptResId = R.string.action_continue,
                    action = actionToStart
                )
            } else {
                actionToStart.invoke()
            }
        }
    }

    override val activity: BaseActivity
        get() = this

    override fun onErrorListener(error: ErrorData) {
        log.error("Error $error")
        // This code sends the user through authentication with a return to the admin view, and all
        // other errors go to the base handler.
        if (error.code == 10404) {
            requestAuth.launch(InitData(action = Action.AUTH_AND_RETURN, view = AppView.ADMIN))
        } else {
            super.onErrorListener(error)
        }
    }
}
