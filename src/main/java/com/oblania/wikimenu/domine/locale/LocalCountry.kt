/*
 * Fixed table of supported countries, each with a two-letter country code, language code, currency
 * code, phone code and mobile size. Lookups by phone code or by country code fall back to NONE.
 */
package com.oblania.wikimenu.domine.locale

enum class LocalCountry(
    val country: String,
    val language: String,
    val currency: String,
    val phoneCode: Int,
    val mobileSize: Int,
    val fixSize: Boolean = true,
) {
    /**
     * Fallback entry with empty codes and phone code 0; it is the only constant that sets fixSize
     * to false.
     */
    NONE("", "", "", 0, 15, false),
    ARGENTINA("AR","es","USD",54,10,),
    AUSTRIA("AT","de","EUR",43,11,),
    BELGIUM("BE","nl","EUR",32,10,),
    BOLIVIA("BO","es","BOB",591,8,),
    BRAZIL("BR","pt","BRL",55,11,),
    CHILE("CL","es","CLP",56,9,),
    COLOMBIA("CO","es","COP",57,10,),
    COSTA_RICA("CR","es","CRC",506,8,),
    CROATIA("HR","hr","EUR",385,9,),
    CYPRUS("CY","el","EUR",357,8,),
    ECUADOR("EC","es","USD",593,10,),
    EL_SALVADOR("SV","es","USD",503,8),
    ESTONIA("EE","et","EUR",372,8),
    FINLAND("FI","fi","EUR",358,10),
    FRANCE("FR","fr","EUR",33,9),
    GERMANY("DE","de","EUR",49,11),
    GREECE("GR","el","EUR",30,10),
    INDIA("IN","hi","INR",91,10),
    INDONESIA("ID","id","IDR",62,11),
    IRELAND("IE","en","EUR",353,9),
    ITALY("IT","it","EUR",39,10),
    JAPAN("JP","ja","JPY",81,10),
    LATVIA("LV","lv","EUR",371,8),
    LITHUANIA("LT","lt","EUR",370,8),
    LUXEMBOURG("LU","lb","EUR",352,9),
    MEXICO("MX","es","MXN",52,10),
    MONACO("MC","fr","EUR",377,9),
    NETHERLANDS("NL","nl","EUR",31,9),
    NEW_ZEALAND("NZ","en","NZD",64,10),
    NORWAY("NO","no","NOK",47,8),
    PANAMA("PA","es","USD",507,8),
    PARAGUAY("PY","es","PYG",595,9),
    PERU("PE","es","PEN",51,9),
    PORTUGAL("PT","pt","EUR",351,9),
    /**
     * Shares phone code 1 with USA; because it is declared first, it is what valueOfPhoneCode("1")
     * returns.
     */
    PUERTO_RICO("PR","es","USD",1,10),
    SLOVAKIA("SK","sk","EUR",421,9),
    SLOVENIA("SI","sl","EUR",386,9),
    SPAIN("ES","es","EUR",34,9),
    UNITED_KINGDOM("GB","en","GBP",44,10),
    URUGUAY("UY","es","UYU",598,8),
    USA("US","en","USD",1,10),
    VENEZUELA("VE","es","VES",58,10),
    HONDURAS("HN","es","HNL",504,8),
    EGYPT("EG","ar","EGP",20,10),
    /**
     * Its phone code is the four digits 1809, so it only matches that exact string.
     */
    DOMINICAN_REPUBLIC("DO","es","DOP",1809,10),
    GUATEMALA("GT","es","GTQ",502,8),
    NICARAGUA("NI","es","NIO",505,8),
    NIGERIA("NG","en","NGN",234,11);

    /**
     * NONE gives null instead of "0".
     */
    fun toPhoneCode() = if (this != NONE) phoneCode.toString()
    else null

    companion object {
        /**
         * Null, empty or unknown codes give NONE. Matching compares the code's decimal text, so
         * "054" does not find ARGENTINA.
         */
        fun valueOfPhoneCode(code: String?): LocalCountry {
            return if (code?.isNotEmpty() == true) {
                (values().find {
                    it.phoneCode.toString() == code
                } ?: NONE)
            } else NONE
        }

        /**
         * Exact, case-sensitive match on the country code, so "ar" gives NONE.
         */
        fun valueOfCountryCode(country: String?): LocalCountry {
            return if (country?.isNotEmpty() == true) {
                (values().find {
                    it.country == country
                } ?: NONE)
            } else NONE
        }
    }

}
