/*
 * Event holding a printer status; two events are equal when their statuses are.
 */
package com.oblania.wikimenu.features.order

import com.oblania.wikimenu.domine.printer.StatusPrinter

data class PrintEvent(val statusPrinter: StatusPrinter)
