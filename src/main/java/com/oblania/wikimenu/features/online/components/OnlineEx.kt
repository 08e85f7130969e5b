/*
 * Extension functions that turn domain values into display data: option items for a country
 * picker, string resource ids for a client-info record's enabled fields and the delivery rates
 * that are set, and text labels for a phone number. They share no state; each works only on its
 * receiver, and the phone functions look up the country through LocalCountry.valueOfPhoneCode.
 */
package com.oblania.wikimenu.features.online.components

import com.oblania.wikimenu.R
import com.oblania.wikimenu.compose.components.models.OptionItem
import com.oblania.wikimenu.domine.ClientInfo
import com.oblania.wikimenu.domine.DeliveryRates
import com.oblania.wikimenu.domine.locale.LocalCountry
import com.oblania.wikimenu.domine.locale.LocalPhone
import com.oblania.wikimenu.domine.locale.toDisplayCountry

/**
 * Countries are sorted by display name when there is more than one, then NONE is moved to the end;
 * each label joins country code, "+", phone code and display name, and only the entry equal to
 * selected is marked.
 */
fun LocalCountry.Companion.enumValuesAsOptions(selected: LocalCountry): List<OptionItem> =
    LocalCountry.values().toMutableList().also { list ->
        if (list.size > 1) list.sortBy { it.toDisplayCountry() }
        // NONE always goes last
        list.remove(LocalCountry.NONE)
        list.add(LocalCountry.NONE)
    }.map { option ->
        OptionItem(
            id = option.name,
            label = "${option.country}+${option.phoneCode} (${option.toDisplayCountry()})",
            selected = option == selected,
            data = option
        )
    }

fun ClientInfo.toLabels(): List<Int> {
    val labels = listOfNotNull(
        if (name) R.string.online_client_name else null,
        if (phone) R.string.online_client_phone else null,
        if (message) R.string.online_client_message else null,
    )
    return labels
}

fun DeliveryRates.toLabels(): List<Int> {
    val labels = listOfNotNull(
        if (radius != null) R.string.online_fees_normal else null,
        if (priceByKm != null) R.string.online_fees_extended else null
    )
    return labels
}

fun LocalPhone.toLabel(): String {
    val country = LocalCountry.valueOfPhoneCode(code).country
    // The "+code" part appears only when code is non-empty, while the country text is always
    // placed first.
    return "   $country${if (code?.isNotEmpty() == true) "+$code" else ""}  $number"
}

/**
 * Yields zero, one or two entries, so an empty code and an empty number give an empty list.
 */
fun LocalPhone.toLabels(): List<String> {
    val country = LocalCountry.valueOfPhoneCode(code).country
    return listOfNotNull(
        if (code?.isNotEmpty() == true) "$country+$code" else null,
        if (number.isNotEmpty()) number else null
    )
}
