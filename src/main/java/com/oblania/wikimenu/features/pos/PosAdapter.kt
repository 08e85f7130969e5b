/*
 * List adapter that shows a page's rows as category headers or item cards. update sets the
 * currency and the rows from a FetchPosEvent. Each item holder receives this adapter as its
 * observer, so add, remove and edit actions come back here and are passed to the listeners set by
 * the caller.
 */
package com.oblania.wikimenu.features.pos

import android.view.LayoutInflater
import android.view.ViewGroup
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.common.ItemOrderVariant
import com.oblania.wikimenu.domine.locale.CustomCurrency
import com.oblania.wikimenu.domine.locale.LocalCurrency
import com.oblania.wikimenu.features.order.entity.PricingController
import com.oblania.wikimenu.ui.custom.BaseItemCardAdapter

class PosAdapter(
    private val pricingController: PricingController,
    private val customCurrency: CustomCurrency
) : BaseItemCardAdapter<PosElement, PosHolder>(), PostItemObserver {

    /**
     * Must be set through setOnClickAddRemoveItem before any add or remove action, or the access
     * throws.
     */
    private lateinit var onClickAddItem: (PosItem, AddOrRemoveAction, ItemOrderVariant?) -> Unit
    /**
     * Optional; edit actions are dropped while it is null.
     */
    private var onClickEditItem: ((PosItem, ItemOrderVariant?) -> Unit)? = null
    /**
     * Set only by update, so update must run before any item row is bound.
     */
    private lateinit var currency: LocalCurrency

    fun setOnClickAddRemoveItem(listener: (PosItem, AddOrRemoveAction, ItemOrderVariant?) -> Unit) {
        this.onClickAddItem = listener
    }

    fun setOnClickVariant(listener: (PosItem, ItemOrderVariant?) -> Unit) {
        this.onClickEditItem = listener
    }

    /**
     * PosCategory rows map to CATEGORY (1); every other element maps to ITEM (2).
     */
    override fun getItemViewType(position: Int): Int {
        return if (list[position] is PosCategory) CATEGORY else ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PosHolder {
        // Any view type other than ITEM gets a category holder.
        return if (viewType == ITEM) {
            PosItemHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_pos_list_item, parent, false),
                pricingController
            )

        } else {
            PosCategoryHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_pos_category, parent, false)
            )

        }
    }

    override fun onBindViewHolder(holder: PosHolder, position: Int) {
        val item = list[position]

        if (item is PosItem) {
            (holder as PosItemHolder).bind(position, item, customCurrency, currency, this)

        } else if (item is PosCategory){
            (holder as PosCategoryHolder).bind(item)
        }
    }

    fun update(event: FetchPosEvent) {
        this.currency = event.currency

        // A null page shows an empty list.
        val list = event.page?.list ?: emptyList()

        super.update(list)
    }

    override fun onAddRemoveAction(
        action: AddOrRemoveAction,
        posItem: PosItem,
        variant: ItemOrderVariant?
    ) {
        onClickAddItem(posItem, action, variant)
    }

    override fun onEditVariant(posItem: PosItem, variant: ItemOrderVariant?) {
        onClickEditItem?.invoke(posItem, variant)
    }

    companion object {
        const val CATEGORY = 1
        const val ITEM = 2
    }

}
