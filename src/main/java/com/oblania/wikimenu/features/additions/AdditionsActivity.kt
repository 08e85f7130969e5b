/*
 * Lists the additions of one location and sends user actions to AdditionsViewModel. The view model
 * answers with AdditionsEvent values that come back through onAdditionsEvent. These refresh the
 * adapter, open EditAdditionsActivity, return a picked uid as the activity result, or show a
 * dialog or snackbar. onCreate binds views and registers observers before giving the view model
 * its init data and saved state. Errors that the base class does not solve are checked for two
 * codes whose data is read as EditionLimits.
 */
package com.oblania.wikimenu.features.additions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.domine.additions.AdditionsItemEntity
import com.oblania.wikimenu.features.base.EditionLimits
import com.oblania.wikimenu.features.base.ResourceType
import com.oblania.wikimenu.inject.AppComponent
import com.oblania.wikimenu.ui.BaseActivity
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.getInitData
import com.oblania.wikimenu.ui.getRootView
import com.oblania.wikimenu.ui.setVisible
import com.oblania.wikimenu.ui.custom.HelpEmptyListCardView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson

import javax.inject.Inject

class AdditionsActivity : BaseActivity() {

    /**
     * Location id taken from the intent's init data in onCreate. Both editor launches return
     * without doing anything while it is null.
     */
    private var location: String? = null

    @Inject
    lateinit var viewModel: AdditionsViewModel

    private lateinit var help: HelpEmptyListCardView
    private lateinit var newAdditionAction: FloatingActionButton
    private lateinit var adapter: AdditionsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list_additions)
        binViews()
        setObservers()

        val data = intent.getInitData()
        location = data.locationId

        viewModel.onCreateView(data, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, not only the first, so the view model is notified again after
        // returning from the editor.
        viewModel.onResume()
    }

    override fun onInject(appComponent: AppComponent) {
        super.onInject(appComponent)
        appComponent.additionsComponent
            .inject(this)
    }

    override fun binViews() {
        help = findViewById(R.id.additionsHelp)
        // The help card starts hidden, and updateList shows it once a null or empty list arrives.
        help.setVisible(false)

        newAdditionAction = findViewById(R.id.newAdditionsPlaceFab)
        // The FAB does not open the editor directly. The view model checks first and answers with
        // AdditionsSizeOk, which then leads to launchNewAddition.
        newAdditionAction.setOnClickListener { viewModel.checkNewAddition() }

        adapter = AdditionsAdapter().apply {
            // This stays true only until the first ListAddition, which sets it from that event's
            // edit and delete flags.
            showAction = true
        }

        findViewById<RecyclerView>(R.id.additionsRecyclerView)
            .run {
                adapter = this@AdditionsActivity.adapter
            }

        adapter.setOnClickItem { viewModel.selectItem(it) }
        // The menu item id picks the action, and a null item or any other id does nothing. Edit
        // goes through onEditAdditions so that additions in use get a confirmation first. Delete
        // and clone go straight to the view model.
        adapter.setOnClickAction { item, addition ->
            when (item?.itemId) {
                R.id.actionDelete -> viewModel.remove(addition)
                R.id.actionEdit -> onEditAdditions(addition)
                R.id.actionClone -> viewModel.clone(addition)
            }
        }

        findViewById<MaterialToolbar>(R.id.additionsToolbar)
            .setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * Opens the editor with only a location id. The editor receives it as a JSON string under the
     * "params" extra.
     */
    private fun launchNewAddition() {
        if (location == null) return
        val params = InitData(locationId = location)
        startActivity(Intent(this, EditAdditionsActivity::class.java)
            .apply {
                val gsonParams: String = Gson().run {
                    // When data is non-null, it is serialized on its own first, and the copy
                    // holding that string is serialized again. The result is that data travels as
                    // JSON text nested inside the outer JSON.
                    if (params.data != null) {
                        toJson(params.copy(
                            data = toJson(params.data)
                        ))
                    } else
                        toJson(params)
                }
                val bundle = Bundle().apply {
                    putString("params", gsonParams)
                }
                putExtras(bundle)
            })
    }

    override fun setObservers() {
        super.setObservers()
        setupObservers(viewModel, findViewById<ProgressBar>(R.id.additionsProgress))

        // Events are observed with this activity as owner, and each one is routed through
        // onAdditionsEvent.
        viewModel.onAdditionEvent(this) {
            onAdditionsEvent(it)
        }
    }

    private fun onAdditionsEvent(event: AdditionsEvent) {
        when (event) {
            is ListAddition -> updateList(event)
            is EditAddition -> onEditAdditions(event.addition)
            is PickAddition -> onPickAddition(event.addition)
            is AdditionsSizeOk -> launchNewAddition()
            is ErrorBusyAddition -> onDeleteButBusyAdditions(event)
            is ClonedAddition -> onClonedAddition(event)
        }
    }

    private fun onClonedAddition(event: ClonedAddition) {
        Snackbar.make(
            getRootView(),
            getString(R.string.additions_info_cloned_successful, event.item.name),
            Snackbar.LENGTH_SHORT
        ).show()
    }

    private fun updateList(event: ListAddition) {
        val list = event.addition
        // Row actions show when either edit or delete is allowed. For example, editAction false
        // with deleteAction true still shows them.
        adapter.showAction = event.editAction || event.deleteAction
        adapter.update(list)
        help.setVisible(list == null || list.isEmpty())
    }

    /**
     * Sends back only the uid, not the whole entity: it goes as a JSON string under the "results"
     * extra with RESULT_OK, and then the activity finishes.
     */
    private fun onPickAddition(addition: AdditionsItemEntity) {
        val uid = addition.uid
        Intent().apply {
            val gsonParams = Gson().run {
                toJson(uid)
            }
            val bundle = Bundle().apply {
                putString("results", gsonParams)
            }
            putExtras(bundle)
        }.also {
            setResult(Activity.RESULT_OK, it)
            finish()
        }
    }

    private fun onDeleteButBusyAdditions(error: ErrorBusyAddition) {
        // The !! requires the busy error's item to carry its usages list.
        val items = error.item.usages!!
            .map { it.name }

        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.additions_busy_additions_title)
            .setMessage(StringBuilder(getString(R.string.additions_busy_additions_delete_info)).apply {
                append("\n\n")
                items.forEach {
                    append(it)
                    append("\n")
                }
            }.toString())
            .setPositiveButton(R.string.action_ok_got_it) { _, _ -> }
            .show()
    }

    private fun onEditAdditions(item: AdditionsItemEntity) {
        // There are three paths. Null usages and an empty list both launch the editor at once. A
        // non-empty list first shows the edit caption dialog, whose callback launches the editor.
        item.usages?.run {
            if (this.isNotEmpty())
                MaterialAlertDialogBuilder(this@AdditionsActivity).showCaptionEditAdditions(item) {
                    launchEdit(item)
                }
            else
                launchEdit(item)
        } ?: launchEdit(item)
    }


    private fun launchEdit(item: AdditionsItemEntity) {
        if (location == null) return
        // Same as launchNewAddition, except additionId is also passed so the editor opens this
        // particular addition.
        val params = InitData(locationId = location, additionId = item.uid)
        startActivity(Intent(this, EditAdditionsActivity::class.java)
            .apply {
                val gsonParams: String = Gson().run {
                    if (params.data != null) {
                        toJson(params.copy(
                            data = toJson(params.data)
                        ))
                    } else
                        toJson(params)
                }
                val bundle = Bundle().apply {
                    putString("params", gsonParams)
                }
                putExtras(bundle)
            })
    }

    //***********************************************************
    //** Error Callback
    //***********************************************************
    override fun onErrorListener(error: ErrorData) {

        // The base class gets the first chance. When solveOnError returns true, nothing below
        // runs.
        if (solveOnError(error))
            return

        // subscription limit reached
        if (error.code == 10400) {
            // error.data is serialized back to JSON and parsed as EditionLimits, which turns the
            // untyped data into typed fields.
            val gson = Gson()
            val limits =
                gson.fromJson(gson.toJson(error.data), EditionLimits::class.java)

            when (limits.requestType) {
                // Only an ADDITIONS limit shows the subscription dialog, with limits.max passed as
                // limitImages. The dialog's action opens the purchase wall for that resource type,
                // and other types are ignored.
                ResourceType.ADDITIONS -> {
                    MaterialAlertDialogBuilder(this).showMaxSubscription(
                        limitImages = limits.max
                    ) {
                        launchPurchaseWall(limits.requestType)
                    }
                }
                else -> {}
            }
            // Returns here so that a 10400 error is never also checked against the 10401 branch.
            return
        }

        // maximum edition reached
        if (error.code == 10401) {
            val gson = Gson()
            val limits =
                gson.fromJson(gson.toJson(error.data), EditionLimits::class.java)

            when (limits.requestType) {
                // Only an ADDITIONS request shows the max-edition dialog. Other types, and codes
                // other than the two handled here, end with no feedback.
                ResourceType.ADDITIONS -> {
                    MaterialAlertDialogBuilder(this).showMaxEdition()
                }
                else -> {}
            }
        }

    }
}
