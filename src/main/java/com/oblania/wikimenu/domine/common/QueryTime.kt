/*
 * Lists preset time ranges for filters and provides helpers that format timestamps for queries.
 */
package com.oblania.wikimenu.domine.common

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

enum class QueryTime {
    TODAY,
    YESTERDAY,
    THIS_WEEK,
    LAST_WEEK,
    THIS_MONTH,
    LAST_MONTH,
    CUSTOM;

    companion object {
        fun getRtKanbanQuery(start:Long,end:Long): FilterQuery {
            val format= SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
            val geFilter=format.format(Date(start))
            // The upper bound is end plus 10 seconds, formatted in default-zone local time without
            // an offset, unlike now().
            val ltFilter=format.format(Date(end+ 10000L))
            return FilterQuery(CUSTOM,geFilter,ltFilter)
        }

        fun getOffset():String{
            // Gives the device zone's current UTC offset, such as +02:00, or Z at zero offset.
            return SimpleDateFormat("XXX", Locale.getDefault()).format(System.currentTimeMillis())
        }

        fun now():String{
            val date = Calendar.getInstance().time
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault())
            return dateFormat.format(date)
        }
    }
}
