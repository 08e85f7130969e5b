/*
 * Turns ISO-8601 UTC strings into a Date or into display text.
 */
package com.oblania.wikimenu.domine.common

import android.os.Build
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.util.Date
import java.util.TimeZone

/**
 * Needs milliseconds and a literal Z. Any other form throws a ParseException.
 */
fun String.isoTimeToDate(): Date {
    val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    parser.timeZone = TimeZone.getTimeZone("Z")
    return parser.parse(this)!!
}

/**
 * On API 26 and above, shows local "date hour:mm", with the hour unpadded, so 7:05 stays "7:05".
 * Older devices use Date.toLocaleString.
 */
fun String.isoTimeToPrint(): String {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val dateMilis = Instant.parse(this).toEpochMilli()
        val time = Instant.parse(this).atZone(ZoneId.systemDefault())
        val min = time.toLocalTime().minute.getMinute()
        val date = time.toLocalDate()

        "$date ${time.toLocalTime().hour}:$min"
    } else {
        isoTimeToDate().toLocaleString()
    }
}

/**
 * The same output as isoTimeToPrint.
 */
fun String.isoTimeToItem(): String {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val dateMilis = Instant.parse(this).toEpochMilli()
        val time = Instant.parse(this).atZone(ZoneId.systemDefault())
        val min = time.toLocalTime().minute.getMinute()
        val date = time.toLocalDate()

        "$date ${time.toLocalTime().hour}:$min"
    } else {
        isoTimeToDate().toLocaleString()
    }
}

/**
 * Pads single-digit minutes, so 5 becomes "05".
 */
private fun Int.getMinute() = if (this > 9) {
    "$this"
} else {
    "0$this"
}
