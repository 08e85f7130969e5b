package com.oblania.wikimenu.domine.locale

/**
 * Where the device is and what follows from it: the phone code and currency of a country. A null
 * countryCode means the country of the current place.
 */
interface LocationProvider {

    /**
     * The only member that is not suspend, so it must answer without waiting.
     */
    fun getLanguageApp(): String

    suspend fun getCurrentPlace(): CurrentPlace?

    suspend fun getPhoneCode(countryCode: String? = null): Int?

    suspend fun getCurrency(countryCode: String? = null): LocalCurrency?
}
