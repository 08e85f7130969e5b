package com.oblania.wikimenu.domine.locale

import java.util.Locale

/**
 * The country name in the device language, e.g. "Spain"; "" for NONE.
 */
fun LocalCountry.toDisplayCountry(): String = Locale(language, country).displayCountry

/**
 * "Spain +34", as the phone code lists show it.
 */
fun LocalCountry.toDisplayPhoneCode(): String = "${toDisplayCountry()} +$phoneCode"

/**
 * The country of a phone code given without "+", e.g. "34"; NONE when none has it.
 */
fun getLocalCountryByCode(code: String?): LocalCountry = LocalCountry.valueOfPhoneCode(code)
