/*
 * Wraps a list of AdditionsItemEntity values and holds nothing else.
 */
package com.oblania.wikimenu.features.order.entity

import com.oblania.wikimenu.domine.additions.AdditionsItemEntity

class VariantBuild(
    val additions: List<AdditionsItemEntity>
)
