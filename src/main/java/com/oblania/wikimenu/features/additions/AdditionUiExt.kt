/*
 * Converts the additions enums to string resource ids and back. The toLabel functions pick one
 * label resource per enum value. The EditAdditionsActivity extensions go the other way: they
 * resolve the same resources, uppercase them, and compare the given label against them, returning
 * null when nothing matches.
 */
package com.oblania.wikimenu.features.additions

import androidx.annotation.StringRes

import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.additions.AdditionsOptionType
import com.oblania.wikimenu.domine.additions.AdditionsType

@StringRes
fun AdditionsType.toLabel(): Int {
    return when (this) {
        AdditionsType.REQUIRED -> R.string.additions_label_required
        AdditionsType.OPTIONAL -> R.string.additions_label_optional
    }
}

@StringRes
fun AdditionsOptionType.toLabel(): Int {
    return when (this) {
        AdditionsOptionType.ON_OFF -> R.string.additions_label_option_type_on_off
        AdditionsOptionType.COUNTER -> R.string.additions_label_option_type_counter
    }
}


/**
 * A label only matches if it is already uppercase, because each resolved resource is uppercased
 * before the comparison. The same label in its original mixed case yields null.
 */
fun EditAdditionsActivity.valueOfAdditionsTypeLabel(label: String): AdditionsType? {
    val requiredLabel = getString(R.string.additions_label_required)
        .uppercase()

    val optionalLabel = getString(R.string.additions_label_optional)
        .uppercase()

    return when (label) {
        requiredLabel -> AdditionsType.REQUIRED
        optionalLabel -> AdditionsType.OPTIONAL
        else -> null
    }
}

/**
 * Follows the same uppercase matching rule as valueOfAdditionsTypeLabel, but for the option-type
 * labels.
 */
fun EditAdditionsActivity.valueOfOptionTypeLabel(label: String): AdditionsOptionType? {

    val onOffLabel = getString(R.string.additions_label_option_type_on_off)
        .uppercase()

    val counterLabel = getString(R.string.additions_label_option_type_counter)
        .uppercase()

    return when (label) {
        onOffLabel -> AdditionsOptionType.ON_OFF
        counterLabel -> AdditionsOptionType.COUNTER
        else -> null
    }
}
