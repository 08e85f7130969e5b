/*
 * Builds a FilterQuery whose start and end timestamps bound the period named by a QueryTime, using
 * the ISO-8601 pattern with a zone offset. The calendar is the caller's own (changed in place) or
 * the current time. Unless a time flag is passed, it is first set to midnight. The end defaults to
 * the start of the next day, and each branch walks the calendar back to the period's start, with
 * some branches moving the end as well.
 */
package com.oblania.wikimenu.domine.common

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun QueryTime.toQuery(cal: Calendar? = null, time: Boolean? = null): FilterQuery {
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault())
    val calendar = cal ?: Calendar.getInstance()
    if (time == null) {
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
    }

    // Steps forward to take the exclusive end, then back again, so the branches start from the
    // original day.
    calendar.add(Calendar.DATE, 1)
    var endDate = format.format(calendar.time)
    calendar.add(Calendar.DATE, -1)
    val initialPg = when (this) {

        // If today is Monday, the loop does not run and the start is today.
        QueryTime.THIS_WEEK -> {
            while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
                calendar.add(Calendar.DATE, -1)
            }
            format.format(calendar.time)
        }

        // On a Wednesday, it steps back to Tuesday and then to Sunday, and +1 gives this Monday as
        // the end. It then steps to Sunday and back to the previous Monday as the start.
        QueryTime.LAST_WEEK -> {
            calendar.add(Calendar.DATE, -1)
            while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                calendar.add(Calendar.DATE, -1)
            }
            calendar.add(Calendar.DATE, 1)

            endDate = format.format(calendar.time)

            calendar.add(Calendar.DATE, -1)
            while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
                calendar.add(Calendar.DATE, -1)
            }
            format.format(calendar.time)
        }
        QueryTime.THIS_MONTH -> {
            calendar.set(Calendar.DATE, 1)
            format.format(calendar.time)
        }
        // The end is the first of this month, and the start is the first of the previous month.
        QueryTime.LAST_MONTH -> {
            calendar.set(Calendar.DATE, 1)
            endDate = format.format(calendar.time)
            calendar.add(Calendar.MONTH, -1)
            format.format(calendar.time)
        }
        QueryTime.YESTERDAY -> {
            endDate = format.format(calendar.time)
            calendar.add(Calendar.DATE, -1)
            format.format(calendar.time)
        }
        else -> {
            format.format(calendar.time)
        }
    }
    return FilterQuery(this, initialPg, endDate)
}
