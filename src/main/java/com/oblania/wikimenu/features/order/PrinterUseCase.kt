/*
 * Runs printing of an order on the printers that printerController reports as default-connected,
 * in two flavours. print pushes each status change into a LiveData handed in through
 * setEventPrint, so setEventPrint must be called first. syncPrint returns a single status to the
 * caller instead. Both paths go through the same checks in the same order: enabled, printers
 * known, connections open. Both share the isPrinting flag and clear it on every exit.
 */
package com.oblania.wikimenu.features.order

import androidx.lifecycle.MutableLiveData

import com.oblania.wikimenu.analytics.TrackerEvents
import com.oblania.wikimenu.data.local.surces.AppPreferencesDataSource
import com.oblania.wikimenu.domine.order.OrderEntity
import com.oblania.wikimenu.domine.printer.StatusPrinter
import com.oblania.wikimenu.features.printer.PrinterController
import com.oblania.wikimenu.features.printer.PrinterText
import com.oblania.wikimenu.repository.OrderRepository
import com.oblania.wikimenu.ui.LogHelper

import javax.inject.Inject

class PrinterUseCase @Inject constructor(
    private val printerController: PrinterController,
    private val tracker: TrackerEvents,
    private val preferences: AppPreferencesDataSource,
    private val printerFormat: PrinterText,
    private val orderRepository: OrderRepository
){
    /**
     * Blocks a second print while one is running; every return path of print resets it to false.
     */
    private var isPrinting: Boolean = false
    private val log = LogHelper("${javaClass.simpleName}","WikiMenuDebug")
    /**
     * Reading it before setEventPrint throws UninitializedPropertyAccessException, so print
     * depends on that call.
     */
    private lateinit var onEventPrint: MutableLiveData<PrintEvent>
    fun setEventPrint(liveData:MutableLiveData<PrintEvent>){
        onEventPrint = liveData
    }

    /**
     * Assigns LiveData.value, which must be done on the main thread.
     */
    suspend fun print(order: OrderEntity) {
        if(isPrinting){
            // A concurrent caller only gets PRINTER_BUSY and returns without touching the flag, so
            // the running job keeps it.
            onEventPrint.value = PrintEvent(StatusPrinter.PRINTER_BUSY)
            return
        }
        isPrinting = true
        onEventPrint.value = PrintEvent(StatusPrinter.PRINTING)
        log.debug("print() start")
        tracker.printBT("print_start")
        if (!printerController.isEnable()) {
            onEventPrint.value = PrintEvent(StatusPrinter.BLUETOOTH_OFF)
            isPrinting = false
            tracker.printBT("print_bluetooth_off")
            return
        }
        onEventPrint.value = PrintEvent(StatusPrinter.PRINTING)
        val connections = printerController.getDefaultConnected()
        // No known printers gives PRINTER_NOT_FOUND, while known printers with no open connection
        // give ERROR_DISCONNECTED.
        if (!connections.hasPrinters) {
            onEventPrint.value = PrintEvent(StatusPrinter.PRINTER_NOT_FOUND)
            tracker.printBT("print_not_found")
            isPrinting = false
            return
        }
        if (connections.connections.isEmpty()) {
            onEventPrint.value = PrintEvent(StatusPrinter.ERROR_DISCONNECTED)
            tracker.printBT("print_disconnected")
            isPrinting = false
            return
        }
        // Prints on every connection and emits one event per printer, so observers may see several
        // results for one order.
        for (item in connections.connections) {
            // The text is rebuilt per printer because its layout depends on that printer's
            // settings.size.
            val orderText = printerFormat.orderToText(order, item.settings.size)
            val result = printerController.syncPrintText(orderText, item)
            // Each connection is closed after its job, whatever the result.
            printerController.disconnect(item.connection)
            if (result == StatusPrinter.SUCCESS) {
                tracker.printBT("print_success")
            } else {
                // The tracker event name comes from the enum, e.g. ERROR_DISCONNECTED becomes
                // "print_error_disconnected".
                tracker.printBT("print_${result.name.lowercase()}")
            }
            onEventPrint.value = PrintEvent(result)
        }
        log.debug("print() end")
        isPrinting = false
    }


    /**
     * Returns null only when fetching the order throws; otherwise it passes on the status of the
     * ticket overload.
     */
    internal suspend fun syncPrint(orderId: String): StatusPrinter? {
        val ticket = try {
            orderRepository.fetch(orderId).also { log.debug("fetch order ${it.id}") }
        } catch (e: Exception) {
            log.error("error fetch: $e")
            return null
        }
        return syncPrint(ticket)
    }

    /**
     * Does not check isPrinting and sends no LiveData events; the caller reads the returned
     * status.
     */
    internal suspend fun syncPrint(ticket: OrderEntity):StatusPrinter  {
        isPrinting = true
        log.debug("print() start")
        tracker.printBT("print_start")
        if (!printerController.isEnable()) {
            isPrinting = false
            tracker.printBT("print_bluetooth_off")
            return StatusPrinter.BLUETOOTH_OFF
        }
        val connections = printerController.getDefaultConnected()
        if (!connections.hasPrinters) {
            tracker.printBT("print_not_found")
            isPrinting = false
            return StatusPrinter.PRINTER_NOT_FOUND
        }
        if (connections.connections.isEmpty()) {
            tracker.printBT("print_disconnected")
            isPrinting = false
            return StatusPrinter.ERROR_DISCONNECTED
        }
        // The loop runs at least once because empty connections returned earlier. The result is
        // the first success or the last failure. For example, a fail then a success gives SUCCESS,
        // and two failures give the second status.
        var result: StatusPrinter = StatusPrinter.ERROR_UNKNOWN
        for (item in connections.connections) {
            val orderText = printerFormat.orderToText(ticket, item.settings.size)
            result = printerController.syncPrintText(orderText, item)
            printerController.disconnect(item.connection)
            if (result == StatusPrinter.SUCCESS) {
                tracker.printBT("print_success")
                // Stop at the first printer that succeeds
                break
            } else {
                tracker.printBT("print_${result.name.lowercase()}")
            }
        }
        log.debug("print() end")
        isPrinting = false
        return result
    }
}
