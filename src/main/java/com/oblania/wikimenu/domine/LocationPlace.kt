package com.oblania.wikimenu.domine

/**
 * Location data whose fields may all be null, so callers check each before use.
 */
interface LocationPlace {

    fun getAddress(): String?

    fun getDetails(): String?

    fun getLatitude(): Double?

    fun getLongitude(): Double?

    fun getName(): String?

    fun getCountry(): String?

}
