package com.oblania.wikimenu.domine.common

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

private val emailRegex = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$")

/**
 * A name, "@", and a domain with a dot, e.g. "ana@menu.es"; surrounding spaces make it invalid.
 */
fun String.checkEmail(): Boolean = emailRegex.matches(this)

/**
 * Both functions would compile to a static checkEmail(String); the JvmName avoids that clash.
 */
@JvmName("checkEmailOf")
fun checkEmail(email: String): Boolean = email.checkEmail()

/**
 * A user id is the number the server gives each user, so only digits pass.
 */
fun String.isUserId(): Boolean = isNotEmpty() && all { it.isDigit() }

/**
 * Great-circle (haversine) distance between two coordinates in degrees, on a sphere of the
 * Earth's mean radius, 6371 km.
 */
fun distanceInKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val dLat = Math.toRadians(lat2 - lat1)
    val dLon = Math.toRadians(lon2 - lon1)
    val a = sin(dLat / 2) * sin(dLat / 2) +
            cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2) * sin(dLon / 2)
    // Example: one degree of latitude apart gives about 111.2 km.
    return 6371.0 * 2 * atan2(sqrt(a), sqrt(1 - a))
}
