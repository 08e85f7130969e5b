/*
 * Resolves the device's place, phone code and currency for a LocationProvider. A place comes from
 * the fused location first and from an IP lookup second, and is cached in currentPlace. The IP
 * result is cached separately in placeIp. Country codes are matched against LocalCountry entries,
 * with the IP data or the default locale's currency as fallbacks.
 */
package com.oblania.wikimenu.repository

import com.oblania.wikimenu.data.local.surces.PlacesHelper
import com.oblania.wikimenu.data.remote.PlaceProviderRemoteDataSource
import com.oblania.wikimenu.domine.locale.CurrentPlace
import com.oblania.wikimenu.domine.locale.LocalCountry
import com.oblania.wikimenu.domine.locale.LocalCurrency
import com.oblania.wikimenu.domine.locale.LocationProvider
import com.oblania.wikimenu.domine.user.PlaceIp

import java.util.Currency
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocationProviderImpl(
    private val remoteDataSource: PlaceProviderRemoteDataSource,
    private val placesHelper: PlacesHelper,
    private val language: String
) : LocationProvider {

    override fun getLanguageApp() = language

    private var currentPlace: CurrentPlace? = null
    private var placeIp: PlaceIp? = null

    override suspend fun getCurrentPlace(): CurrentPlace? =
        withContext(Dispatchers.IO) {
            // The cached place is returned if present. Only a non-null result is stored, so a
            // failed lookup is retried on the next call.
            currentPlace ?: (placesHelper.getFusedCurrentPlace()
                ?: getCurrentPlaceByIP())
                ?.also {
                    currentPlace = it
                }
        }


    override suspend fun getPhoneCode(countryCode: String?): Int? {

        val code = countryCode ?: getCurrentPlace()?.countryCode

        val local = getLocalCountryByCountryCode(code)

        // An unknown or empty code yields the IP phone code only when the IP lookup reports that
        // same country code.
        return if (local == LocalCountry.NONE)
            getIpPlace()
                ?.takeIf {
                    // Verify that the IP match country code
                    it.countryCode == code
                }
                ?.phoneCode
        else local.phoneCode
    }

    /**
     * A non-null countryCode always yields a currency here, possibly NONE, so the current place
     * and the default locale are used only when countryCode is null.
     */
    override suspend fun getCurrency(countryCode: String?): LocalCurrency? =
        countryCode?.let { code ->
            getLocalCurrencyByDefault(getLocalCountryByCountryCode(code).currency)
        } ?: getCurrentPlace()?.let { place ->
            getLocalCurrencyByDefault(getLocalCountryByCountryCode(place.countryCode).currency)
        } ?: getLocalCurrencyByDefault()


    private fun getCurrentPlaceByIP() = getIpPlace()?.let {
        CurrentPlace(
            latitude = it.latitude ?: 0.0,
            longitude = it.longitude ?: 0.0,
            countryCode = it.countryCode,
            city = it.city,
            provider = "ip"
        )
    }

    /**
     * Any exception from the remote call gives null. A null result is not cached, so the next call
     * tries the network again.
     */
    private fun getIpPlace(): PlaceIp? = try {
        placeIp ?: remoteDataSource.getIpInfo().also {
            placeIp = it
        }
    } catch (e: Exception) {
        null
    }


    /**
     * A null or empty code maps to NONE without searching the entries.
     */
    private fun getLocalCountryByCountryCode(countryCode: String?): LocalCountry =
        countryCode.takeIf { !it.isNullOrEmpty() }
            ?.let { code ->
                LocalCountry.entries.find {
                    it.country == code
                }
            } ?: LocalCountry.NONE

    private fun getLocalCurrencyByDefault(
        locale: Locale = Locale.getDefault()
    ): LocalCurrency = Currency.getInstance(
        locale
    ).currencyCode.let { getLocalCurrencyByDefault(it) }

    /**
     * valueOf throws for a code with no matching constant, which becomes NONE, so this never
     * returns null.
     */
    private fun getLocalCurrencyByDefault(currency: String): LocalCurrency =
        try {
            LocalCurrency.valueOf(currency)
        } catch (e: Exception) {
            LocalCurrency.NONE
        }
}
