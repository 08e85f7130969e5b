/*
 * Pairs a query time with a checked flag that defaults to false.
 */
package com.oblania.wikimenu.features.board

import com.oblania.wikimenu.domine.common.QueryTime

data class FilterTime(val id: QueryTime, val isChecked: Boolean = false)
