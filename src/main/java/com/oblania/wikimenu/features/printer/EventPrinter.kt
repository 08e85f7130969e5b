package com.oblania.wikimenu.features.printer

/**
 * Sealed, so every printer event subtype lives in this module.
 */
sealed class EventPrinter

/**
 * What the printer settings screen runs for each event.
 */
typealias EventPrinterObserve = (EventPrinter) -> Unit
