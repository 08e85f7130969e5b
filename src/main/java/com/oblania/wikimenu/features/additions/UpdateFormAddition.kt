/*
 * Event carrying an addition for the form, whether it is being edited, and the max-option values,
 * types and option types to offer.
 */
package com.oblania.wikimenu.features.additions

import com.oblania.wikimenu.domine.additions.AdditionsItemEntity
import com.oblania.wikimenu.domine.additions.AdditionsOptionType
import com.oblania.wikimenu.domine.additions.AdditionsType

data class UpdateFormAddition(
        val addition: AdditionsItemEntity,
        val editing: Boolean,
        val maxOptions: List<Int>,
        val types: List<AdditionsType>,
        val optionTypes: List<AdditionsOptionType>
) : EditAdditionEvent()
