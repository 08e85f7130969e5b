/*
 * Drives the self-order screen through its view model for a newly signed-up store. It checks the
 * effects on the backend's store, the share intents and the notification settings.
 * AppDriver.settle runs after each view-model action, so its work finishes before selfOrder
 * fetches the store again. The print test pairs a shadow Bluetooth printer, saves it as a
 * preferred printer, and reads the bytes the printer controller sent through its private
 * connection set.
 */
package com.oblania.wikimenu.features.selforder

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection
import com.oblania.wikimenu.AppDriver
import com.oblania.wikimenu.features.printer.PrinterController
import com.oblania.wikimenu.features.printer.PrinterSettings
import com.oblania.wikimenu.features.printer.PrinterSize
import com.oblania.wikimenu.ui.InitData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SelfOrderActivityTest {

    /**
     * Fetches the store's self-order settings fresh from the backend; the !! fails the test if the
     * store has none.
     */
    private fun selfOrder(id: String) =
        runBlocking { AppDriver.graph().locationRepository.fetchRaw(id) }.selfOrder!!.store!!

    /** The last share the screen started (a recomposition may start the same one again). */
    private fun shared(): Intent = generateSequence { AppDriver.nextStarted() }.last()
        .getParcelableExtra(Intent.EXTRA_INTENT)!!

    @Test
    fun selfOrderIsActivatedItsPointsSetTheirQrAndLinkSharedAndPushesMuted() {
        val store = AppDriver.store(AppDriver.signUp("self"), "Self")
        val screen = AppDriver.launch(SelfOrderActivity::class.java, InitData(locationId = store.id)).also { AppDriver.settle() }
        screen.viewModel.onActive(true)
        AppDriver.settle()
        assertTrue(selfOrder(store.id!!).active)

        screen.viewModel.onShowScreenPoints()
        // The count of 5 is written through to the backend's self-order settings.
        screen.viewModel.onUpdatePoints(5)
        AppDriver.settle()
        assertEquals(5, selfOrder(store.id!!).points)

        screen.viewModel.onShareLink(3)
        AppDriver.settle()
        // The shared link text carries the store id.
        assertTrue(shared().getStringExtra(Intent.EXTRA_TEXT)!!.contains(store.id!!))
        screen.viewModel.onShareImage(3, "Table 3")
        AppDriver.settle()
        assertEquals("image/png", shared().type)

        // Turning new-order notifications off is stored by notifyRepository as a mute flag for
        // this store.
        screen.viewModel.newOrderNotifyChange(false)
        assertTrue(AppDriver.graph().notifyRepository.isMuteNewSelfOrder(store.id!!))
    }

    @Test
    fun aPointQrIsPrintedOnThePairedPrinter() {
        val store = AppDriver.store(AppDriver.signUp("qr"), "Qr")
        val graph = AppDriver.graph()
        shadowOf(AppDriver.app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        @Suppress("DEPRECATION") val bluetooth = BluetoothAdapter.getDefaultAdapter()
        // The adapter is enabled and the device bonded, so the saved printer address matches a
        // paired device.
        shadowOf(bluetooth).setEnabled(true)
        val device = bluetooth.getRemoteDevice("00:11:22:AA:BB:12")
        shadowOf(bluetooth).setBondedDevices(setOf(device))
        // The printer is saved by address as a preference before the screen opens.
        runBlocking { graph.printerController.setPreferencesPrinters(listOf(PrinterSettings(device.address, true, PrinterSize()))) }
        val screen = AppDriver.launch(SelfOrderActivity::class.java, InitData(locationId = store.id)).also { AppDriver.settle() }
        screen.viewModel.onActive(true)
        screen.viewModel.onShowScreenPoints()
        AppDriver.settle()
        screen.viewModel.onPrint(1)
        AppDriver.settle()

        // connectedList is private, so it is read by reflection; exactly one connection is
        // expected, and its received bytes are what was printed.
        val field = PrinterController::class.java.getDeclaredField("connectedList").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val printed = (field.get(graph.printerController) as Set<BluetoothConnection>).single().received.toByteArray()
        // A raster image (GS v 0) reached the printer.
        assertTrue(printed.toList().windowed(3).contains(listOf<Byte>(0x1D, 0x76, 0x30)))
    }
}
