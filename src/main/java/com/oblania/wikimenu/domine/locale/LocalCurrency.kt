package com.oblania.wikimenu.domine.locale

/**
 * Pairs each currency with a language and country tag used to build a locale; NONE has empty tags.
 */
enum class LocalCurrency(val language: String, val country: String) {
    NONE("", ""),
    EUR("es", "ES"),//Euro
    USD("en", "US"), //United States dollars
    ARS("es", "AR"),  //Argentine peso
    AUD("en", "AU"),  //Australian dollar
    BOB("es", "BO"),  //Boliviano
    BRL("es", "BR"),  //Brasilian real
    BGN("bg", "BG"),  //Bulgarian lev
    CAD("en", "CA"),  //Canadian dollar
    CLP("es", "CL"),  //Chilean peso
    COP("es", "CO"),  //Colombian peso
    CRC("es", "CR"),  //Costa Rican colon
    HRK("hr", "HR"),  //Croatian kuna
    CZK("cs", "CZ"),  //Czech koruna
    DKK("da", "DK"),  //Danish krone
    GTQ("es", "GT"),  //Guatemalan quetzal
    HNL("es", "HN"),  //Honduran lempira
    HKD("en", "HK"),  //Hong Kong dollar
    HUF("hu", "HU"),  //Hungarian forint
    INR("as", "IN"),  //Indian rupee
    IDR("in", "ID"),  //Indonesian rupiah
    JPY("ja", "JP"),  //Japanese yen
    MOP("en", "MO"),  //Macanese patacas
    MYR("en", "MY"),  //Malaysian ringgit
    MXN("es", "MX"),  //Mexican peso
    /**
     * Uses country CK rather than NZ; that is the region a locale built from this entry gets.
     */
    NZD("en", "CK"),  //New Zealand dollar
    NIO("es", "NI"),  //Nicaraguan cordoba oro
    NGN("en", "NG"),  //Nigerian naira
    NOK("nb", "NO"),  //Norwegian krone
    PYG("es", "PY"),  //Paraguayan guarani
    PEN("es", "PE"),  //Peruvian sol
    PLN("pl", "PL"),  //Poland zloty
    DOP("es", "DO"),  //Republica dominicana pesos
    RON("ro", "RO"),  //Romanian leu
    /**
     * The language tag is ce, not ru, so a locale built from it carries ce with RU.
     */
    RUB("ce", "RU"),  //Russion rouble
    RSD("sr", "RS"),  //Serbian dinar
    SGD("en", "SG"),  //Singapore dollars
    ZAR("af", "ZA"),  //South African rand
    KRW("ko", "KR"),  //South Korean won
    SEK("en", "SE"),  //Swedish kranor
    CHF("de", "CH"),  //Swiss franc
    TWD("zh", "TW"),  //Taiwan new dollars
    TRY("tr", "TR"),  //Turkish lira
    UAH("ru", "UA"),  //Ukrainian hryvnia
    GBP("cy", "GB"),  //Great Britain pounds
    VND("vi", "VN"),  //Vietnamese dong
}
