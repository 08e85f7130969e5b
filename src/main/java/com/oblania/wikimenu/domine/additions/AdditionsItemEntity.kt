package com.oblania.wikimenu.domine.additions

import com.oblania.wikimenu.domine.common.OptionItem
import com.oblania.wikimenu.domine.common.VariantItem
import com.oblania.wikimenu.domine.common.getToken
import com.oblania.wikimenu.domine.item.ItemEntity

data class AdditionsItemEntity(
    val uid: Long?,
    val name: String,
    val maxOptions: Int,
    val type: AdditionsType,
    val optionType: AdditionsOptionType? = AdditionsOptionType.ON_OFF,

    val options: List<OptionEntity>,

    val usages: Set<ItemEntity>? = null
) {
    /**
     * A null optionType is read as ON_OFF, matching the constructor default.
     */
    fun safeOptionType() = optionType ?: AdditionsOptionType.ON_OFF
    val usageList: String
        get() = usages?.let {
            // Each usage name ends with a newline, so two usages give "A\nB\n"; null usages give
            // "".
            val sb = StringBuilder()
            for (usage in it) {
                sb.append(usage.name).append("\n")
            }
            return sb.toString()
        } ?: ""

    /** selectedOptions son los índices de las opciones seleccionadas del adicional
     *
     * Tendrá un tamaño máximo de maxOptions
     * */
    fun getOptionsVariant(selectedOptions: Array<Int>): List<OptionItem> {
        // Only the count is checked against maxOptions; repeated or out-of-range indices pass this
        // check.
        if (selectedOptions.size > maxOptions)
            throw RuntimeException("The options.size must be less or equals that $maxOptions")

        // Indices map in the given order; [2, 0] gives option 2's item first.
        return selectedOptions.map { getOptionItem(it) }
    }

    /**
     * selectedOptions son los índices de las opciones seleccionadas del adicional
     *
     * Tendrá un tamaño máximo de maxOptions
     * */
    fun getVariant(selectedOptions: Array<Int>): VariantItem {
        if (selectedOptions.size > maxOptions)
            throw RuntimeException("The options.size must be less or equals that $maxOptions")

        val list = selectedOptions.map { getOptionItem(it) }

        // Each call builds a fresh token of length 8, so equal selections still produce distinct
        // variants.
        return VariantItem(getToken(8), list)
    }

    /**
     * Devuelve la opción vinculada a la posición [index] (índice en la lista de opciones)
     * O excepción si el índice no se corresponde con ninguna opción de la lista de opciones
     */
    private fun getOptionItem(index: Int): OptionItem {
        // Throws if index is outside options, or if uid or the option's uid is null.
        return options[index].toOptionItem(uid!!)
    }
}
