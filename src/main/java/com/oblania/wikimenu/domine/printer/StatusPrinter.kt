/*
 * Lists printer outcomes: Bluetooth and connection states, printing progress, busy, and parser,
 * encoding, barcode, permission and image-format errors.
 */
package com.oblania.wikimenu.domine.printer

enum class StatusPrinter {
    BLUETOOTH_OFF,
    SUCCESS,
    PRINTER_NOT_FOUND,
    ERROR_DISCONNECTED,
    ERROR_PARSER_ERROR,
    ERROR_ENCODING_ERROR,
    ERROR_BARCODE_ERROR,
    CONNECTING,
    PRINTING,
    ERROR_UNKNOWN,
    CONNECTION_FAIL,
    PRINTER_CONNECTED,
    PRINTER_NOT_CONNECTED,
    PRINTER_BUSY,
    ERROR_PERMISSIONS,
    ERROR_FORMAT_IMAGE
}
