/*
 * Maps a printer row's device kind and print status to the drawable and colour resources it shows.
 */
package com.oblania.wikimenu.features.printer

import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.printer.StatusPrinter

/**
 * Because && binds tighter than ||, a printer with a null or SUCCESS status gets the print icon. A
 * printer with any other status gets print-disabled, and a non-printer with a status gets
 * bluetooth-disabled.
 */
fun PrinterItem.toIcon() =
    if (deviceInfo.isPrinter && statusPrinter == StatusPrinter.SUCCESS ||
        (deviceInfo.isPrinter && statusPrinter == null)
    ){
        R.drawable.ic_round_print_24
    }else if (deviceInfo.isPrinter && statusPrinter != null){
        R.drawable.ic_print_disabled
    }else if (statusPrinter != null){
        R.drawable.ic_bluetooth_disabled
    }else{
        R.drawable.ic_bluetooth
    }

/**
 * A null status means no attempt yet and gives the neutral icon colour. Any status other than
 * SUCCESS gives the error colour.
 */
fun PrinterItem.toResColor() = when{
    statusPrinter == null ->R.color.colorIcon
    statusPrinter == StatusPrinter.SUCCESS -> R.color.colorAccent
    else -> R.color.colorError
}
