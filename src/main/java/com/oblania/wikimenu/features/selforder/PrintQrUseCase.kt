/*
 * Prints a self-order QR code for a table on a Bluetooth printer. printSelfQR builds the
 * self-order link, renders it into bitmaps and wraps them in QrCodeData. syncPrint then checks
 * that Bluetooth is on and looks up the connected default printers. For each printer it formats
 * the images and text to that printer's paper size and prints, trying printers in turn until one
 * succeeds. Every outcome is sent to the tracker and returned as a StatusPrinter.
 */
package com.oblania.wikimenu.features.selforder

import com.oblania.wikimenu.analytics.TrackerEvents
import com.oblania.wikimenu.domine.printer.StatusPrinter
import com.oblania.wikimenu.features.links.QrCodeData
import com.oblania.wikimenu.features.printer.PrinterController
import com.oblania.wikimenu.features.printer.PrinterText
import com.oblania.wikimenu.repository.QRController
import com.oblania.wikimenu.ui.LogHelper
import com.dantsu.escposprinter.connection.DeviceConnection
import java.util.Locale
import javax.inject.Inject

class PrintQrUseCase @Inject constructor(
    private val printerController: PrinterController,
    private val tracker: TrackerEvents,
    private val printerFormat: PrinterText,
    private val qrController: QRController
) {

    private var isPrinting = false
    private val log = LogHelper(javaClass.simpleName, "WikiMenuDebug")

    private suspend fun syncPrint(data: QrCodeData): StatusPrinter {
        isPrinting = true
        log.debug("print() start")
        tracker.printBT("print_qr_start")

        //Validar si el bluetooth esta encendido
        if (!printerController.isEnable()) {
            isPrinting = false
            tracker.printBT("print_qr_bluetooth_off")
            return StatusPrinter.BLUETOOTH_OFF
        }

        //Buscar las impresoras bluetooth conectadas

        val printersPaired = printerController.getDefaultConnected()

        //Evaluar si tenemos impresoras disponibles
        if (!printersPaired.hasPrinters) {
            tracker.printBT("print_qr_not_found")
            isPrinting = false
            return StatusPrinter.PRINTER_NOT_FOUND
        }

        // A printer found with no open connection is reported as disconnected rather than not
        // found.
        if (printersPaired.connections.isEmpty()) {
            tracker.printBT("print_qr_disconnected")
            isPrinting = false
            return StatusPrinter.ERROR_DISCONNECTED
        }

        // Each attempt overwrites this, so after the loop it holds the first SUCCESS or the last
        // printer's failure.
        var status = StatusPrinter.ERROR_UNKNOWN
        for (connection in printersPaired.connections) {
            // Without bitmaps nothing can be printed on any printer, so the whole run ends with
            // ERROR_FORMAT_IMAGE.
            val imagesBitmaps =
                data.bitmaps ?: return StatusPrinter.ERROR_FORMAT_IMAGE.also { status = it }
            // Images are formatted per connection because each printer's settings.size can differ.
            val imagesFormat = imagesBitmaps.map { img ->
                printerController.formatImage(
                    connection.connection as DeviceConnection,
                    connection.settings.size,
                    img
                )
            }

            //Formatear el texto del QR para imprimir

            val formatPrint =
                printerFormat.formatQRLocal(imagesFormat, data.name!!, connection.settings.size)

            status = printerController.syncPrintText(formatPrint, connection)

            // Disconnects after every attempt, successful or not, before deciding whether to try
            // the next printer.
            printerController.disconnect(connection.connection)

            // Stops at the first printer that prints. A failure is tracked under its status name,
            // e.g. ERROR_DISCONNECTED becomes print_qr_error_disconnected.
            if (status == StatusPrinter.SUCCESS)
                break
            else
                tracker.printBT("print_qr_${status.name.lowercase(Locale.ROOT)}")
        }

        // Only success sends print_qr_success. Both branches log the end and clear isPrinting.
        return when (status) {
            StatusPrinter.SUCCESS -> {
                tracker.printBT("print_qr_success")
                log.debug("print() end")
                isPrinting = false
                status
            }

            else -> {
                log.debug("print() end")
                isPrinting = false
                status
            }
        }

    }

    /**
     * The table number is also used as the printed name, so table 7 prints under "7".
     */
    suspend fun printSelfQR(id: String, table: Int, token: String): StatusPrinter {
        val link = qrController.createLinkSelfOrder(id, table, token)
        val imageTiles = qrController.createRawTilesQr(link, 500)
        val qrCode = QrCodeData(
            link = link,
            name = table.toString(),
            bitmaps = imageTiles
        )
        return syncPrint(qrCode)
    }
}
