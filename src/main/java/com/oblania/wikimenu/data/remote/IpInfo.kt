package com.oblania.wikimenu.data.remote

/**
 * Response body, in ipapi.co's JSON shape, of the backend's IP lookup fetched by getIpInfo. Every
 * field is nullable with a null default, so a reply missing any key still deserializes.
 */
data class IpInfo(
    val city: String? = null,
    val continent_code: String? = null,
    val country: String? = null,
    val country_calling_code: String? = null,
    val country_code: String? = null,
    val country_name: String? = null,
    val currency: String? = null,
    val currency_name: String? = null,
    val in_eu: Boolean? = null,
    val ip: String? = null,
    val languages: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val postal: String? = null
)
