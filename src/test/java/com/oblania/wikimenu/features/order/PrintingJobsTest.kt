/*
 * Robolectric tests for ticket printing over a shadowed Bluetooth adapter: printing from order
 * details, printing after a counter order is created with a retry once Bluetooth comes on, and the
 * settings notice when Bluetooth is off. pairPrinter grants the Bluetooth permissions, sets the
 * adapter state, bonds one device and saves it as the chosen printer through PrinterController.
 * printed() reads the bytes received by that controller's single open connection. The adapter and
 * graph are shared by every step of a test, so pairPrinter runs before any screen is launched.
 */
package com.oblania.wikimenu.features.order

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.view.View
import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection
import com.google.android.material.appbar.MaterialToolbar
import com.oblania.wikimenu.AppDriver.app
import com.oblania.wikimenu.AppDriver.launch
import com.oblania.wikimenu.AppDriver.texts
import com.oblania.wikimenu.AppDriver.waitFor
import com.oblania.wikimenu.R
import com.oblania.wikimenu.StoreAdmin
import com.oblania.wikimenu.domine.order.StatusOrder
import com.oblania.wikimenu.features.order.model.ActionTask
import com.oblania.wikimenu.features.printer.PrinterController
import com.oblania.wikimenu.features.printer.PrinterSettings
import com.oblania.wikimenu.features.printer.PrinterSettingsActivity
import com.oblania.wikimenu.features.printer.PrinterSize
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.InitData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PrintingJobsTest {

    private val s = StoreAdmin().signIn()
    @Suppress("DEPRECATION")
    private val bluetooth = BluetoothAdapter.getDefaultAdapter()

    /** A paired ticket printer the app has chosen, with Bluetooth on or off. */
    private fun pairPrinter(on: Boolean) {
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN
        )
        shadowOf(bluetooth).setEnabled(on)
        // A fixed address; the same device is reported as the only bonded one and saved as the
        // printer.
        val device = bluetooth.getRemoteDevice("00:11:22:AA:BB:CC")
        shadowOf(bluetooth).setBondedDevices(setOf(device))
        runBlocking { s.graph.printerController.setPreferencesPrinters(listOf(PrinterSettings(device.address, true, PrinterSize()))) }
    }

    /** What the printer received, read as the windows-1252 text the app prints with. */
    private fun printed(): ByteArray {
        // connectedList is private, so it is read by reflection; single() fails when there is no
        // connection or more than one.
        val field = PrinterController::class.java.getDeclaredField("connectedList").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val connections = field.get(s.graph.printerController) as Set<BluetoothConnection>
        return connections.single().received.toByteArray()
    }

    /**
     * Decodes with windows-1252 so the item names can be matched as text.
     */
    private fun ByteArray.text() = toString(charset("windows-1252"))

    @Test
    fun theDetailsScreenPrintsTheOrderTicket() {
        pairPrinter(on = true)
        val order = s.order(status = StatusOrder.DOING)
        val screen = launch(OrderActivity::class.java, InitData(Action.EDIT, orderId = order.id))
        // Waits until the first toolbar item is visible; that item is used as the print action.
        val menu = waitFor { screen.findViewById<MaterialToolbar>(R.id.orderDetailsToolbar).menu.takeIf { it.getItem(0).isVisible } }

        menu.performIdentifierAction(menu.getItem(0).itemId, 0)

        // runCatching covers the time before any connection exists, when single() throws; polling
        // goes on until bytes arrive.
        val bytes = waitFor { runCatching { printed() }.getOrNull()?.takeIf { it.isNotEmpty() } }
        // The ticket must start with the ESC/POS initialize sequence and end with the GS V cut
        // sequence.
        assertEquals(listOf<Byte>(0x1B, '@'.code.toByte()), bytes.take(2))
        assertEquals(listOf<Byte>(0x1D, 'V'.code.toByte(), 1), bytes.takeLast(3))
        assertTrue(bytes.text().contains("Pizza"))
    }

    @Test
    fun aCounterOrderPrintsAfterCreationAndOnRetryWhenBluetoothWasOff() {
        pairPrinter(on = false)
        // With PRINT as the only after-create task, creating the order starts a print.
        s.graph.appPreferencesDataSource.setAfterCreateTasks(setOf(ActionTask.PRINT))
        val screen = launch(EditOrderActivity::class.java, InitData(locationId = s.storeId))
        waitFor { screen.tables }
        screen.viewModel.notifyTable("2")
        // Items are handed to the view model directly instead of through the POS screen.
        screen.viewModel.notifyResultsItemList(listOf(com.oblania.wikimenu.domine.order.ItemOrder(5, 1, "Soup", "4.0")))
        waitFor { screen.findViewById<View>(R.id.actionCreate).isEnabled }
        screen.findViewById<View>(R.id.actionCreate).performClick()

        val tasks = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // With Bluetooth off the first print is expected to fail, and the dialog's exitAction,
        // used as the retry, becomes visible.
        val retry = waitFor { tasks.findViewById<View>(R.id.exitAction).takeIf { it.visibility == View.VISIBLE } }
        // Bluetooth is turned on before the retry so the second attempt can connect.
        shadowOf(bluetooth).setEnabled(true)
        retry.performClick()

        waitFor { screen.isFinishing }
        assertTrue(printed().text().contains("Soup"))
    }

    @Test
    fun printerSettingsSayWhenBluetoothIsOff() {
        pairPrinter(on = false)
        val screen = launch(PrinterSettingsActivity::class.java, InitData())
        val help = screen.findViewById<View>(R.id.printerInfo)
        // isShown also requires every ancestor to be visible, not just the help view.
        waitFor { help.isShown }
        assertTrue(screen.getString(R.string.printer_info_bluetooth_off) in texts(help))
    }
}
