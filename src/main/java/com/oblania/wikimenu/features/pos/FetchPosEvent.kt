/*
 * Carries the currency, catalogue pages, optional current page, a close flag and an index that
 * defaults to 0.
 */
package com.oblania.wikimenu.features.pos

import com.oblania.wikimenu.domine.locale.LocalCurrency

data class FetchPosEvent(
    val currency: LocalCurrency,
    val catalogue: List<Page>,
    val page: Page?,
    val closeAction: Boolean,
    val index: Int = 0
) : PosEvent()
