/*
 * Flags for the report's actions; it holds only editFilters, which says whether filters can be
 * edited.
 */
package com.oblania.wikimenu.features.report

data class ReportActions(
    val editFilters: Boolean,
)
