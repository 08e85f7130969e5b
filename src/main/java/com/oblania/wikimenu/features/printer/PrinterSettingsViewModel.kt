/*
 * The view model loads the printers the controller reports as usable and pairs each one with its
 * saved settings, matched by address. It sends the resulting list to observers through one
 * LiveData of printer events. When an item changes, it may run a test print through the
 * controller, replace the item in the list by address, and send the list again with an
 * unsaved-changes flag. That flag compares the selected settings and the hold flag with the last
 * loaded or saved values. fetch must finish before any item change, because listItems and
 * preferencesPrinters are lateinit and are first set there.
 */
package com.oblania.wikimenu.features.printer

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.oblania.wikimenu.domine.printer.StatusPrinter
import com.oblania.wikimenu.ui.BaseViewModel
import com.oblania.wikimenu.ui.InitData
import javax.inject.Inject

class PrinterSettingsViewModel @Inject constructor(
    private val printerController: PrinterController
) : BaseViewModel() {

    private val onPrintEvent: MutableLiveData<EventPrinter> = MutableLiveData()
    fun onPrintEvent(lifecycle: LifecycleOwner, onItem: EventPrinterObserve) =
        observe(onPrintEvent, lifecycle, onItem)

    private lateinit var preferencesPrinters: List<PrinterSettings>
    lateinit var listItems: List<PrinterItem>
    var holdConnection: Boolean = false

    override fun onResume(lifecycle: LifecycleOwner) {
        fetch()
    }

    override fun onCreateView(data: InitData, savedInstance: Bundle?) {
    }

    fun fetch() {
        launchWithProgress {
            val printers = printerController.getOkPrinters()
            holdConnection = printerController.holdConnected()
            preferencesPrinters = printerController.getPreferencesPrinters()
            // Printers with no saved entry get default, unselected settings keyed by their
            // address, so every listed item carries settings.
            listItems = printers.map { d ->
                PrinterItem(d, settings = preferencesPrinters.firstOrNull { it.key == d.address } ?: PrinterSettings(key = d.address, selected = false, size = PrinterSize()))
            }
            onPrintEvent.value =
                ConnectionListEvent(listItems, printerController.isEnable(), false, holdConnection)
        }
    }

    fun onItemSizeChange(changed: PrinterItem) {
        getLog().debug("onItemSizeChange $changed")
        launchWithProgress {
            val status = printTestSize(changed = changed)
            // Only SUCCESS marks the device connected; any other status marks it disconnected, and
            // the status is kept on the item.
            val itemUpdate = changed.copy(deviceInfo = changed.deviceInfo.copy(isConnected = status == StatusPrinter.SUCCESS), statusPrinter = status)
            listItems = listItems.map { if (it.isEqualsAddress(itemUpdate)) itemUpdate else it }
            onPrintEvent.value = ConnectionListEvent(
                listItems,
                printerController.isEnable(),
                checkChanges(listItems),
                holdConnection
            )
        }
    }

    private suspend fun printTestSize(changed: PrinterItem): StatusPrinter {
        var content = "[L]${changed.settings.size.toDisplayWidthMm("Paper")}\n"
        // Exact float match: widths other than 48 or 70 print only the paper line and the digit
        // line.
        if (changed.settings.size.printingWidthMM == 48.0f) {
            content += "[L]|------------48MM--------------|\n"
        } else if (changed.settings.size.printingWidthMM == 70.0f) {
            content += "[L]|----------------------70mm--------------------|\n"
        }
        content += "[L]0123456789[R]0123456789\n"

        //test printer
        return printerController.testPrinter(content, changed.deviceInfo, changed.settings.size)
    }

    private suspend fun printTestActive(changed: PrinterItem): StatusPrinter {
        val content = "[L]${changed.deviceInfo}\n"
        return printerController.testPrinter(content, changed.deviceInfo, changed.settings.size)
    }

    fun onItemChange(changed: PrinterItem) {
        getLog().debug("onItemChange, $changed")
        launchWithProgress {
            // Deselecting skips the test print; only an item that is now selected gets a test
            // print.
            val item = if (!changed.settings.selected) {
                changed
            } else {
                val status = printTestActive(changed = changed)
                changed.copy(deviceInfo = changed.deviceInfo.copy(isConnected = status == StatusPrinter.SUCCESS), statusPrinter = status)
            }
            listItems = listItems.map { if (it.isEqualsAddress(item)) item else it }
            onPrintEvent.value = ConnectionListEvent(
                listItems,
                printerController.isEnable(),
                checkChanges(listItems),
                holdConnection
            )
        }
    }

    private fun checkChanges(newList: List<PrinterItem>): Boolean {
        val list = newList.getSelectedAddress()
        // Lists compare element by element, so order matters. For example, saved [A] against
        // selected [A, B] gives true, and so does a hold flag that differs from the stored one.
        return (preferencesPrinters != list || (holdConnection != printerController.holdConnected()
        )
        )
    }

    fun savePrinterPreferences() {
        launchWithProgress {
            val list = listItems.getSelectedAddress()
            printerController.setHoldConnected(holdConnection)
            printerController.setPreferencesPrinters(list)
            // Updating the baseline after saving makes checkChanges return false until the next
            // edit.
            preferencesPrinters = list
            onPrintEvent.value = PrinterSavedEvent(list)
        }
    }

    fun onChangeHoldConnected(hold: Boolean) {
        // An event is sent only on an actual change, so setting the same value again sends
        // nothing.
        if (holdConnection != hold) {
            holdConnection = hold
            onPrintEvent.value = ConnectionListEvent(
                listItems,
                printerController.isEnable(),
                checkChanges(listItems),
                hold
            )
        }
    }


}

/**
 * Keeps list order and drops unselected items; the result is empty when nothing is selected.
 */
private fun List<PrinterItem>.getSelectedAddress(): List<PrinterSettings> =
    filter { it.settings.selected }.map { it.settings }
