package com.oblania.wikimenu.features.printer

/**
 * Sealed, so every printer event subtype lives in this module.
 */
sealed class EventPrinter
