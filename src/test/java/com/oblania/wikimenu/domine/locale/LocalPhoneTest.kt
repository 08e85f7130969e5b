/*
 * Builds, formats and parses LocalPhone values: the "+code number" text round-trips, parsing
 * without a space picks the longest listed country code, text without a plus keeps no code, and
 * validity and registrability are judged against the country and the current number.
 */
package com.oblania.wikimenu.domine.locale

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class LocalPhoneTest {

    @Test
    fun formattedPhoneIsReadBack() {
        val phone = LocalPhone("34", "600111222")
        assertEquals("+34 600111222", phone.toFormatPhone())
        assertEquals(phone, phone.toFormatPhone().stringToLocalPhone())
    }

    @Test
    fun withoutSpaceTheLongestListedCodeIsTaken() {
        // Both +1 and +1809 could fit; the longer code wins, leaving 5551234.
        assertEquals(LocalPhone("1809", "5551234"), "+18095551234".stringToLocalPhone())
        // Dashes after the code are dropped from the number.
        assertEquals(LocalPhone("34", "600111222"), "+34 600-11-12-22".stringToLocalPhone())
    }

    @Test
    fun textWithoutPlusHasNoCodeAndBlankIsNoPhone() {
        assertEquals(LocalPhone(null, "600111222"), "600 111 222".stringToLocalPhone())
        assertNull(" ".stringToLocalPhone())
    }

    @Test
    fun phoneWithoutNumberFormatsEmptyAndHasNoFullNumber() {
        assertEquals("", LocalPhone("34", "").toFormatPhone())
        assertNull(LocalPhone("34", "").fullNumber)
        assertEquals("34600111222", LocalPhone("34", "600111222").fullNumber)
    }

    @Test
    fun validNumberFitsTheMobileSizeOfItsCountry() {
        assertTrue(LocalPhone("34", "600111222").isValidNumber())
        // One digit more than the accepted nine-digit number is refused, and a number without a
        // code is invalid too.
        assertFalse(LocalPhone("34", "6001112223").isValidNumber())
        assertFalse(LocalPhone(null, "600111222").isValidNumber())
    }

    @Test
    fun theRegisteredNumberIsNotRegistrableAgain() {
        val current = LocalPhone("34", "600111222")
        assertFalse(current.copy().isRegistrable(current))
        assertTrue(LocalPhone("34", "600111333").isRegistrable(current))
    }
}
