/*
 * Shows the Bluetooth printers in a list and lets the user change each printer's paper size and
 * the hold-connection option, then save them through the injected view model. onCreate binds the
 * views, wires the view model's print events, hands it the intent data and registers it as a
 * lifecycle observer. binViews must run before any event arrives, because onConnectionList uses
 * the views it assigns. A ConnectionListEvent redraws the screen and a PrinterSavedEvent closes
 * the activity. Row edits go straight to the view model, while size edits first pass through a
 * choice dialog.
 */
package com.oblania.wikimenu.features.printer

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.inject.AppComponent
import com.oblania.wikimenu.ui.BaseActivity
import com.oblania.wikimenu.ui.getInitData
import com.oblania.wikimenu.ui.setAccentEnable
import com.oblania.wikimenu.ui.setTintIcons
import com.oblania.wikimenu.ui.setVisible
import com.oblania.wikimenu.ui.custom.HelpEmptyListCardView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject

class PrinterSettingsActivity : BaseActivity() {

    /**
     * Receives every list, size, hold-connection and save action from this screen, and is added as
     * a lifecycle observer in onCreate.
     */
    @Inject lateinit var viewModel: PrinterSettingsViewModel                // ViewModel

    // UI references.
    lateinit var help: HelpEmptyListCardView
    private lateinit var printersGroup: View
    private lateinit var recyclerView: RecyclerView

    lateinit var adapter: PrinterAdapter
    lateinit var toolbar: MaterialToolbar
    lateinit var doneAction: MaterialButton

    private lateinit var holdConnectionGroup: View
    private lateinit var checkHoldConnection: CheckBox

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_printer)
        // Touches outside the window do not finish the activity, so the user leaves only through
        // navigation, back or a save.
        setFinishOnTouchOutside(false)

        // Bind the printer views.
        binViews()

        // Connect UI state with viewmodel data
        setObservers()

        // Load initial data from intent
        viewModel.onCreateView(getInitData(intent), savedInstanceState)

        lifecycle.addObserver(viewModel)
        runWithPermissionBT {
            viewModel.onResume(this)
        }
    }

    override fun onRequestOrientation() {
        // No orientation request on API 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onInject(appComponent: AppComponent) {
        appComponent.printerComponent.inject(this)
    }

    override fun setObservers() {
        // Set default UI state hide progress displays.
        setupObservers(viewModel, findViewById(R.id.printerProgress))

        // Only two event types change the screen, and any other event is ignored here.
        viewModel.onPrintEvent(this) {
            when (it) {
                is ConnectionListEvent -> onConnectionList(it)
                is PrinterSavedEvent -> finish()
                else -> {}
            }
        }
    }

    override fun binViews() {
        help = findViewById(R.id.printerInfo)
        setVisible(help, false)
        recyclerView = findViewById(R.id.printerRecyclerView)
        adapter = PrinterAdapter()
        recyclerView.adapter = adapter
        // Row changes are forwarded unchanged, but a size change reaches the view model only after
        // the user confirms a choice in the dialog from runWithSize.
        adapter.printerItemObserver = {
            viewModel.onItemChange(it)
        }
        adapter.printerSizeObserver = { item ->
            runWithSize(item) { newSize ->
                val newSettings = item.settings.copy(size = newSize)
                // copy gives the view model a new item whose settings differ only in size, and the
                // adapter's item is left as it was.
                viewModel.onItemSizeChange(item.copy(settings = newSettings))
            }
        }

        toolbar = findViewById(R.id.printerToolbar)
        toolbar.setTintIcons(R.color.colorPrimary)
        toolbar.setOnMenuItemClickListener {
            true
        }
        toolbar.setNavigationOnClickListener {
            finish()
        }
        printersGroup = findViewById(R.id.printerRecyclerGroup)
        setVisible(printersGroup, false)
        doneAction = findViewById(R.id.printerAssignFab)
        // Saving leads to a PrinterSavedEvent, which finishes the activity through the observer in
        // setObservers.
        doneAction.setOnClickListener {
            viewModel.savePrinterPreferences()
        }
        // Stays hidden until a ConnectionListEvent arrives with Bluetooth on and a non-empty list.
        setVisible(doneAction, false)

        holdConnectionGroup = findViewById(R.id.printerDisconnectGroup)
        checkHoldConnection = findViewById(R.id.printerDisconnectCheck)
        checkHoldConnection.setOnCheckedChangeListener { _, isChecked ->
            log.debug("OnCheckedChangeListener: $isChecked")
            viewModel.onChangeHoldConnected(isChecked)
        }
    }

    /**
     * Bluetooth being off takes priority over an empty list. For example, an event with isEnable
     * false and three printers still shows only the Bluetooth help card.
     */
    private fun onConnectionList(event: ConnectionListEvent) {
        log.debug("onConnectionList save: $event")
        // Bluetooth must be enabled.
        if (!event.isEnable) {
            help.setHelp(R.string.printer_info_bluetooth_off, R.drawable.image_bluetooth_disabled)
            setVisible(printersGroup, false)
            setVisible(help, true)
            return
        }
        // Printers List must not be empty
        if (event.list.isEmpty()) {
            help.setHelp(R.string.printer_info_empty_printers, R.drawable.image_empty_printers)
            setVisible(printersGroup, false)
            setVisible(help, true)
            return
        }
        // Update UI
        setVisible(help, false)
        setVisible(printersGroup, true)
        // Printers list
        adapter.update(event.list)
        // Update UI check Hold Connection
        if (checkHoldConnection.isChecked != event.holdConnection) {
            // Setting isChecked here also fires the listener from binViews, so the view model gets
            // onChangeHoldConnected again. The guard above limits this to real differences.
            checkHoldConnection.isChecked = event.holdConnection
        }
        setVisible(doneAction, true)
        doneAction.setAccentEnable(event.saveAction)
    }

    override fun onProgressListener(progress: Boolean) {
        super.onProgressListener(progress)
        // Taps on the list are blocked while the progress display is shown.
        recyclerView.isEnabled = !progress
    }

    /**
     * Calls function only when Continue is pressed with a valid selection. For example, with
     * options A, B and C and a current size of B, the dialog opens on index 1, and tapping C then
     * Continue passes C. Dismissing the dialog calls nothing.
     */
    private fun runWithSize(item: PrinterItem, function: (PrinterSize) -> Unit) {
        val sizeOptions = getSizeOptions()
        val txtSuffix = getString(R.string.printer_label_paper)
        // If the current size is not among the options, indexOf(null) gives -1, so the dialog
        // opens with nothing selected and Continue applies nothing until a size is chosen.
        var dialogIndex = sizeOptions.indexOf(sizeOptions.firstOrNull { it == item.settings.size })

        // The labels keep the order of sizeOptions, so the chosen index maps straight back to a
        // PrinterSize.
        val optionsStr = sizeOptions.map { it.toDisplayWidthMm(txtSuffix) }.toTypedArray()
        val dialog = MaterialAlertDialogBuilder(this)
        dialog.setTitle(R.string.printer_size_paper)
        dialog.setPositiveButton(R.string.action_continue) { _, _ ->
            sizeOptions.getOrNull(dialogIndex)?.let { function.invoke(it) }
        }
        dialog.setSingleChoiceItems(optionsStr, dialogIndex) { _, i -> dialogIndex = i }
        dialog.show()
    }

}
