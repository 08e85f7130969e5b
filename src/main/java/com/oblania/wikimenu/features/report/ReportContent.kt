/*
 * Data for one report state: the local currency, the report entity and the enabled actions.
 */
package com.oblania.wikimenu.features.report

import com.oblania.wikimenu.domine.locale.LocalCurrency
import com.oblania.wikimenu.domine.location.ReportEntity

data class ReportContent(
    val currency: LocalCurrency,
    val model: ReportEntity,
    val actions: ReportActions,
)
