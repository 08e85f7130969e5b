package com.oblania.wikimenu.domine.locale

/**
 * A phone as its country calling code (digits, no "+") and the number within that country.
 * Every field has a default, so LocalPhone() is an empty phone.
 */
data class LocalPhone(
    val code: String? = null,
    val number: String = ""
) {

    /**
     * Code and number as one run of digits, e.g. "34600111222"; null when there is no number.
     */
    val fullNumber: String?
        get() = if (number.isEmpty()) null else code.orEmpty() + number

    /**
     * The text form sent and stored, e.g. "+34 600111222", which stringToLocalPhone reads back. A
     * phone without code gives the number alone, and one without number gives "".
     */
    fun toFormatPhone(): String = when {
        // A code without a number is dropped, so LocalPhone("34") formats as "".
        number.isEmpty() -> ""
        code.isNullOrEmpty() -> number
        else -> "+$code $number"
    }

    /**
     * Needs a code and a number of digits only, no longer than the mobile size of the code's
     * country (15 for a code of no listed country).
     */
    fun isValidNumber(): Boolean = !code.isNullOrEmpty() && number.isNotEmpty() &&
            number.all { it.isDigit() } &&
            number.length <= LocalCountry.valueOfPhoneCode(code).mobileSize

    /**
     * A valid number that differs from the one registered now.
     */
    fun isRegistrable(current: LocalPhone): Boolean = isValidNumber() && this != current

    companion object {
        /**
         * The same as LocalPhone(). Equality is by value, so every empty phone equals it.
         */
        fun empty() = LocalPhone()
    }
}

/**
 * Reads "+34 600111222" as code 34 and number 600111222. Without a space after the code, the
 * longest phone code of a LocalCountry that begins the digits is taken as code. Text without "+"
 * is a number with no code. Separators in the number (spaces, dashes, dots) are dropped; null or
 * blank text gives null.
 */
fun String?.stringToLocalPhone(): LocalPhone? {
    val text = this?.trim()
    if (text.isNullOrEmpty()) return null
    // A "00" prefix is not read as a code: "0034 600" becomes the number "0034600".
    if (!text.startsWith("+")) return LocalPhone(number = text.filter { it.isDigit() })
    // Splits at the first space or non-breaking space only. In "+34 600 111 222", "600 111 222" is
    // the number, and its spaces are then filtered out.
    val parts = text.substring(1).trim().split(' ', '\u00A0', limit = 2)
    if (parts.size == 2) {
        return LocalPhone(parts[0].filter { it.isDigit() }, parts[1].filter { it.isDigit() })
    }
    val digits = parts[0].filter { it.isDigit() }
    // Example: "+34600111222" gives code 34, unless a longer listed code such as 346 also begins
    // the digits.
    val code = LocalCountry.values()
        .map { it.phoneCode.toString() }
        .filter { it != "0" && digits.startsWith(it) }
        .maxByOrNull { it.length }
    // No listed code begins the digits, so all of them become the number.
    return if (code == null) LocalPhone(number = digits)
    else LocalPhone(code, digits.substring(code.length))
}

/**
 * Both functions would compile to a static stringToLocalPhone(String); the JvmName avoids the
 * clash.
 */
@JvmName("stringToLocalPhoneOf")
fun stringToLocalPhone(phone: String?): LocalPhone? = phone.stringToLocalPhone()
