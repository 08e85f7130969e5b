/*
 * Pairs the chosen products with the currency for the checkout step.
 */
package com.oblania.wikimenu.features.pos

import com.oblania.wikimenu.domine.locale.LocalCurrency

data class CheckoutEvent(
    val list: List<ProductItem>,
    val currency: LocalCurrency
)
