/*
 * ItemTicket with an id and a count, plus defaulted name, price and an optional variants list.
 */
package com.oblania.wikimenu.features.pos

import com.oblania.wikimenu.domine.common.ItemTicket
import com.oblania.wikimenu.domine.common.VariantItem

data class ProductItem(
    override val uid: Long,
    override val count: Int,
    override val name: String = "",
    override val price: String = "",
    override val variants: List<VariantItem>? = null
) : ItemTicket
