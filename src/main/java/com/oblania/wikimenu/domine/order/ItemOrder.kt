/*
 * Data class for one ordered item: its uid, count, name, price text and optional variants, filling
 * the ItemTicket properties.
 */
package com.oblania.wikimenu.domine.order

import com.oblania.wikimenu.domine.common.ItemTicket
import com.oblania.wikimenu.domine.common.VariantItem

data class ItemOrder(
    override val uid: Long,
    override val count: Int,
    override val name: String,
    override val price: String,
    override val variants: List<VariantItem>? = null,
) : ItemTicket
