/*
 * Manages Bluetooth ESC/POS printing: it finds printer devices, opens connections to them and
 * sends formatted text. getDefaultConnected first tries the saved printer settings and connects
 * each match; failing that, it falls back to the first discovered printer device that is or
 * becomes connected. connectedList holds connections opened by tryConnect, so getConnection hands
 * back those same objects instead of fresh ones from the raw device list. syncPrintText builds a
 * printer for each call from the stored size and maps each library exception to a StatusPrinter
 * value. Repository and Bluetooth work runs on Dispatchers.IO.
 */
package com.oblania.wikimenu.features.printer

import android.graphics.Bitmap

import com.oblania.wikimenu.analytics.TrackerEvents
import com.oblania.wikimenu.domine.printer.StatusPrinter
import com.oblania.wikimenu.ui.LogHelper
import com.dantsu.escposprinter.EscPosCharsetEncoding
import com.dantsu.escposprinter.EscPosPrinter
import com.dantsu.escposprinter.connection.DeviceConnection
import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection
import com.dantsu.escposprinter.exceptions.EscPosBarcodeException
import com.dantsu.escposprinter.exceptions.EscPosConnectionException
import com.dantsu.escposprinter.exceptions.EscPosEncodingException
import com.dantsu.escposprinter.exceptions.EscPosParserException
import com.dantsu.escposprinter.textparser.PrinterTextParserImg

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PrinterController(
    private val blConnections: WmBlPrintersConnections,
    private val printerRepository: PrinterSettingsRepository,
    private val trackerEvents: TrackerEvents
) {
    /**
     * Holds the most recent result of getDefaultConnected; every return path of that method
     * assigns it before returning.
     */
    private var defaultConnected: DefaultConnected? = null
    val log = LogHelper("PrinterController", "WikiMenuDebug")

    fun isEnable() = blConnections.isEnable()

    /**
     * Repository reads and writes here and in setPreferencesPrinters are moved to the IO
     * dispatcher so callers on the main thread do not block.
     */
    suspend fun getPreferencesPrinters(): List<PrinterSettings> = withContext(Dispatchers.IO) {
        printerRepository.getPrinters()
    }

    suspend fun setPreferencesPrinters(newPreferences: List<PrinterSettings>): Unit =
        withContext(Dispatchers.IO) {
            printerRepository.setPrinters(newPreferences)
        }

    suspend fun getDefaultConnected(): DefaultConnected = withContext(Dispatchers.IO) {

        val preferences = printerRepository.getPrinters()

        if (preferences.isNotEmpty()) {
            log.debug("getDefaultConnected preferences: $preferences")
            // Two filtering stages. The first drops saved settings whose key matches no known
            // device address, and the second drops devices that fail to connect. For example,
            // three saved printers where one is not found and one fails to connect leave a list of
            // one.
            val preferencesConnected: List<PrinterConnection> = preferences
                .mapNotNull { settings ->
                    getConnection(settings.key)?.let {
                        it.toSettings(settings)
                    }
                }
                .mapNotNull { entry ->
                    tryConnect(entry.connection)?.let {
                        it.toSettings(entry.settings)
                    }
                }


            if (preferencesConnected.isNotEmpty()) {
                log.debug("getDefaultConnected preferencesConnected: ${preferencesConnected.map { preferencesConnected -> preferencesConnected.connection.device.address }}")

                // preferences = true records that the list came from saved settings rather than
                // from discovery.
                defaultConnected = DefaultConnected(preferencesConnected, true, preferences = true)
                return@withContext defaultConnected!!
            }
        }

        // This is the fallback when there are no saved settings or none of them connected.
        // getOkPrinters already lists printers ahead of unknown devices, and this filter keeps
        // only entries marked isPrinter. The loop returns on the first one that is already
        // connected or connects now.
        val printers = getOkPrinters().filter { it.isPrinter }
        log.debug("getDefaultConnected: no preferences checking ${printers.map { printer -> printer.address }}")
        for (printer in printers) {
            val connection = getConnection(printer.address) ?: continue

            if (connection.isConnected) {
                log.debug("getDefaultConnected: already connected ${connection.device.address}")
                defaultConnected = DefaultConnected(listOf(connection.toSettings(printer.address)), true, preferences =  false)
                return@withContext defaultConnected!!
            } else {
                val connected = tryConnect(connection)
                if (connected?.isConnected == true) {
                    log.debug("getDefaultConnected: new connected ${connection.device.address}")
                    defaultConnected = DefaultConnected(listOf(connected.toSettings(printer.address)), true, preferences =  false)
                    return@withContext defaultConnected!!
                }
            }
        }
        // Nothing connected. The second argument records whether any printer device was found at
        // all, so callers can tell "no printers" apart from "printers present but unreachable".
        defaultConnected = DefaultConnected(emptyList(), printers.isNotEmpty(), preferences =  false)
        defaultConnected!!
    }

    private val connectedList = mutableSetOf<BluetoothConnection>()
    /**
     * An entry in connectedList wins over the raw list, so a connection opened earlier is reused.
     * The result is null when the address is in neither list or the raw list is null.
     */
    private suspend fun getConnection(printerAddress: String): BluetoothConnection? {
        connectedList.firstOrNull { it.device.address == printerAddress }?.also {
            log.debug("getConnection $printerAddress is in connected list")
            return it
        }
        return blConnections.getRawList()
            ?.firstOrNull { it.device.address == printerAddress }
    }

    /**
     * Matching is by device address, not identity, so a different object for the same device is
     * still removed. Only the first match is removed.
     */
    internal fun removeFromConnected(connection: BluetoothConnection) {
        connectedList.firstOrNull { it.device.address == connection.device.address }
            ?.let { connectedList.remove(it) }
    }

    suspend fun getOkPrinters(): List<BTPrinter> = withContext(Dispatchers.IO) {

        // A null raw list gives an empty result. sortedByDescending on a Boolean puts printers
        // (true) before unknown devices, and because the sort is stable, discovery order is kept
        // within each group.
        val list = blConnections.getRawList().orEmpty()
            .filter { it.isPrinter() || it.isUnknownDevice() }
            .sortedByDescending { it.isPrinter() }
            .map { it.toBLPrinter() }

        return@withContext list
    }

    /**
     * An already connected connection is returned without being added to connectedList. A
     * successful connect adds it, and any exception is logged and turns into null.
     */
    private fun tryConnect(connection: BluetoothConnection): BluetoothConnection? {
        if (connection.isConnected) {
            log.debug("tryConnect: already connected ${connection.device.address}")
            return connection
        }
        return try {
            connection.connect()
            connectedList.add(connection)
            log.debug("tryConnect, OK: ${connection.device.address}")
            connection
        } catch (e: Exception) {
            log.error("tryConnect FAIL: ${connection.device.address} ${e.message}")
            null
        }
    }

    suspend fun testPrinter(
        line: String,
        it: BTPrinter,
        size: PrinterSize
    ): StatusPrinter =
        withContext(Dispatchers.IO) {
            // PRINTER_NOT_FOUND when the address matches no device, CONNECTION_FAIL when
            // tryConnect gives null or a still-disconnected connection.
            val connection = getConnection(it.address)
                ?: return@withContext StatusPrinter.PRINTER_NOT_FOUND

            connection.let { tryConnect(it) }.also {
                log.debug("testPrinter has:${connection.hashCode()}")
                log.debug("testPrinter connected: ${connection.isConnected}")
            }?.takeIf { it.isConnected }
                ?: return@withContext StatusPrinter.CONNECTION_FAIL

            // These settings exist only for this test print and are not saved to the repository.
            val settings = PrinterSettings(
                key = it.address,
                size = size
            )

            connection.toSettings(settings).let { syncPrintText(line, it) }
                .also { print ->
                    if (print == StatusPrinter.SUCCESS && !it.isPrinter) {
                        trackerEvents.printBT("print_success_${it.majorDeviceClass}_${it.minorDeviceClass}")
                    }
                }
        }

    /**
     * A new EscPosPrinter is built on every call from the size's dpi, printable width in
     * millimetres and characters per line, with the fixed encoding pair windows-1252/16.
     */
    internal fun getEscPosPrinter(
        deviceConnection: DeviceConnection,
        size: PrinterSize
    ): EscPosPrinter = EscPosPrinter(
        deviceConnection,
        size.dpi,
        size.printingWidthMM,
        size.lineCharacters,
        EscPosCharsetEncoding("windows-1252", 16),
    )

    /**
     * Turns a bitmap into the hex string that the library's formatted-text image tag takes, using
     * a printer built for the given size.
     */
    fun formatImage(
        deviceConnection: DeviceConnection,
        printerData: PrinterSize,
        bitmap: Bitmap
    ): String = PrinterTextParserImg.bitmapToHexadecimalString(
        getEscPosPrinter(deviceConnection, printerData),
        bitmap
    )

    suspend fun syncPrintText(text: String, print: PrinterConnection): StatusPrinter =
        withContext(Dispatchers.IO) {

            val connection = print.connection

            // Returns early without printing when the link is down. Reconnecting is left to
            // getConnection and tryConnect.
            if (!connection.isConnected) {
                return@withContext StatusPrinter.ERROR_DISCONNECTED
            }

            val size = print.settings.size

            return@withContext try {
                getEscPosPrinter(connection, size).printFormattedTextAndCut(text)
                StatusPrinter.SUCCESS
            } catch (e: EscPosConnectionException) {
                e.printStackTrace()
                log.error("EscPosConnectionException", e)
                val printer = StatusPrinter.ERROR_DISCONNECTED
                removeFromConnected(connection)
                printer
            } catch (e: EscPosParserException) {
                e.printStackTrace()
                StatusPrinter.ERROR_PARSER_ERROR
            } catch (e: EscPosEncodingException) {
                e.printStackTrace()
                StatusPrinter.ERROR_ENCODING_ERROR
            } catch (e: EscPosBarcodeException) {
                e.printStackTrace()
                StatusPrinter.ERROR_BARCODE_ERROR
            } catch (e: Exception) {
                log.error("ERROR_UNKNOWN", e)
                StatusPrinter.ERROR_UNKNOWN
            }
        }

    fun disconnect(connection: BluetoothConnection) {

        // When the hold setting is on, the link stays open for later prints and this call does
        // nothing.
        if (printerRepository.isHoldPrinterConnection()) {
            log.debug("disconnected hold connected")
            return
        }

        try {
            connection.disconnect()
            log.debug("disconnected ${connection.device.address}")
        } catch (e: Exception) {
            log.debug("error disconnected ${connection.device.address}")
        }
    }

    /**
     * Reads and writes the same hold flag that disconnect checks.
     */
    fun holdConnected(): Boolean {
        return printerRepository.isHoldPrinterConnection()
    }

    fun setHoldConnected(hold: Boolean) {
        return printerRepository.setHoldPrinterConnection(hold)
    }

}
