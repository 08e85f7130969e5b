/*
 * Shows additions as cards and tracks which variant options are checked across all of them. update
 * seeds the option state from the variant and then refreshes the rows, and every holder reads the
 * shared holderOptions list. When a holder reports new checks for one addition, that addition's
 * options are swapped out and the merged list goes to onChangeCheckedOptions.
 */
package com.oblania.wikimenu.features.variant

import android.view.LayoutInflater
import android.view.ViewGroup
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.additions.AdditionsItemEntity
import com.oblania.wikimenu.domine.common.OptionItem
import com.oblania.wikimenu.domine.common.VariantItem
import com.oblania.wikimenu.ui.custom.BaseItemCardAdapter

class VariantAdapter() : BaseItemCardAdapter<AdditionsItemEntity, OptionsHolder>(), VariantObserver {

    /**
     * options is lateinit, so update(additions, variant) must run before any change report, or
     * reading it throws.
     */
    private lateinit var options: List<OptionItem>
    private val holderOptions = mutableListOf<OptionItem>()
    /**
     * Set by the activity; while it is null, changes are recorded but not forwarded.
     */
    var onChangeCheckedOptions: ((List<OptionItem>) -> Unit)? = null

    fun update(additions: List<AdditionsItemEntity>, optionsVariant: VariantItem) {
        this.options = optionsVariant.options
        holderOptions.clear()
        holderOptions.addAll(this.options)
        update(additions)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionsHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_variant, parent, false)
        // Holders share one list that is kept in step with options, so later changes reach holders
        // already made.
        return OptionsHolder(view, holderOptions)
    }

    /**
     * Example: with options A1 and A2 from addition A and B1 from B, a report for A with [A3]
     * leaves [B1, A3]. Other additions keep their entries and order, and the reported ones go to
     * the end.
     */
    override fun onOnChangeCheckedOptions(addition: AdditionsItemEntity, list: List<OptionItem>) {
        // Replace the options of this addition with the newly checked ones
        options = options.filterNot {
            it.additionUid == addition.uid
        }.toMutableList().also {
            it.addAll(list)
        }
        holderOptions.clear()
        holderOptions.addAll(options)
        onChangeCheckedOptions?.invoke(options)
    }


}
