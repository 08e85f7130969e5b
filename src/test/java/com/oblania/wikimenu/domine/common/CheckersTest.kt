/*
 * Checks the shared validators: email shape, digit-only user ids and the great-circle distance in
 * kilometres between two coordinates.
 */
package com.oblania.wikimenu.domine.common

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CheckersTest {

    @Test
    fun emailNeedsNameAtAndDottedDomain() {
        assertTrue(checkEmail("ana.perez@menu.es"))
        assertFalse("ana@menu".checkEmail())
        // A leading space is enough to fail the check.
        assertFalse(checkEmail(" ana@menu.es"))
    }

    @Test
    fun userIdIsDigitsOnly() {
        assertTrue("1042".isUserId())
        assertFalse("ana".isUserId())
    }

    @Test
    fun distanceIsGreatCircleKm() {
        // Madrid (Puerta del Sol) to Barcelona (Plaça de Catalunya): about 505 km
        val km = distanceInKm(40.4169, -3.7035, 41.3874, 2.1686)
        assertEquals(505.0, km, 3.0)
        // Identical points give exactly zero, with no tolerance.
        assertEquals(0.0, distanceInKm(40.0, -3.0, 40.0, -3.0), 0.0)
    }
}
