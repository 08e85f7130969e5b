/*
 * Screen where the user picks options for an item variant and then returns the chosen variant as
 * JSON to the caller. onCreate sets up views and observers, rebuilds the init data from the
 * intent, hands it to the view model and attaches the view model to the lifecycle. The view model
 * answers with ShowVariant, which fills the adapter, and UpdateActionsVariant, which reveals the
 * update button. Checkbox changes flow from the adapter back to the view model. Tapping the button
 * puts the variant JSON under the results key and finishes with RESULT_OK.
 */
package com.oblania.wikimenu.features.variant

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.common.ItemOrderVariant
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.inject.AppComponent
import com.oblania.wikimenu.ui.BaseActivity
import com.oblania.wikimenu.ui.getInitData
import com.oblania.wikimenu.ui.setAlertEnable
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.gson.Gson
import javax.inject.Inject

class VariantActivity : BaseActivity() {

    @Inject
    lateinit var viewModel: VariantViewModel
    private lateinit var adapter: VariantAdapter
    private lateinit var actionUpdate: ExtendedFloatingActionButton
    private var location: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_variant)
        // binViews has to run before any event can arrive, because both event handlers use the
        // lateinit adapter and button it sets.
        binViews()
        setObservers()
        val gson = Gson()
        // The variant parameters arrive as JSON inside the init data
        val initData = intent.getInitData(gson).let {
            // When jsonData is null the init data is passed on unchanged; otherwise a copy carries
            // the parsed ParamsVariant as its data.
            it.jsonData?.let { json ->
                val params = gson.fromJson(json, ParamsVariant::class.java)
                it.copy(data = params)
            } ?: it
        }
        location = initData.locationId
        viewModel.onCreateView(initData, savedInstanceState)
        // Adding the observer here makes the lifecycle send it ON_CREATE at once, and by then
        // onCreateView has already given it the init data.
        lifecycle.addObserver(viewModel)
    }

    /**
     * Fills viewModel through the variant subcomponent.
     */
    override fun onInject(appComponent: AppComponent) {
        super.onInject(appComponent)
        appComponent.variantComponent.inject(this)
    }

    override fun binViews() {
        val toolbar = findViewById<MaterialToolbar>(R.id.variantToolbar)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        adapter = VariantAdapter()
        val llManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.variantRecyclerView).also {
            it.adapter = adapter
        }
        actionUpdate = findViewById(R.id.actionUpdate)
        // The button stays hidden until the first UpdateActionsVariant event.
        actionUpdate.setVisible(false)
    }

    override fun setObservers() {
        super.setObservers()
        setupObservers(
            viewModel, findViewById(R.id.variantProgress),
        )
        viewModel.onVariantEvent(this) {
            when (it) {
                is ShowVariant -> onShowVariant(it)
                is UpdateActionsVariant -> onUpdateActions(it)
            }
        }

    }

    /**
     * Each event replaces the click listener, so a tap returns the itemOrderVariant from the most
     * recent event.
     */
    private fun onUpdateActions(updateActions: UpdateActionsVariant) {
        log.debug("onUpdateActions: $updateActions")
        actionUpdate.setVisible(true)
        actionUpdate.setAlertEnable(updateActions.canUpdate)
        actionUpdate.setOnClickListener { finish(updateActions.itemOrderVariant) }
    }

    /**
     * The caller has to read a string extra under the key results and parse it back into
     * ItemOrderVariant. setResult runs before finish() so that the result reaches the caller.
     */
    private fun finish(itemOrderVariant: ItemOrderVariant) {
        Intent().also {
            val json = Gson().toJson(itemOrderVariant)
            val bundle = Bundle().also { b ->
                b.putString("results", json)
            }
            it.putExtras(bundle).also { result ->
                setResult(RESULT_OK, result)
            }
        }
        finish()
    }

    /**
     * The adapter callback is set again on every ShowVariant, and it forwards each new list of
     * checked options to the view model.
     */
    private fun onShowVariant(showVariant: ShowVariant) {
        val options = showVariant.additions
        // variant must not be null here; a null throws NullPointerException.
        val itemOption = showVariant.itemOrderVariant.variant!!
        adapter.update(options, itemOption)
        adapter.onChangeCheckedOptions = { viewModel.changeCheckedOptions(it) }
        log.debug("onShowVariant, end")
    }

    override fun onErrorListener(error: ErrorData) {
        log.debug("onErrorListener")
        solveOnError(error)
    }


}
