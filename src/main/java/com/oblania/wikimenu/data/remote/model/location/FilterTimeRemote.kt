/*
 * Time filter with a nullable type and non-null start and end strings, all defaulting to empty.
 */
package com.oblania.wikimenu.data.remote.model.location

data class FilterTimeRemote(
    val filterTimeType: String? = "",
    val endTime: String = "",
    val startTime: String = "",
)
