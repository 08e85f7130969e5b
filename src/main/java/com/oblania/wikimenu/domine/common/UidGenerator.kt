/*
 * Makes random tokens from lowercase letters and digits.
 */
package com.oblania.wikimenu.domine.common

fun getToken(length: Int): String {
    val allowedChars = "1234567890qwertyuiopasdfghjklzxcvbnm".toCharArray()
    // Math.random is below 1, so the index stays within 0..35. A length of 0 or less gives an
    // empty string.
    return (1..length)
        .map { allowedChars.get((allowedChars.size * Math.random()).toInt()) }
        .joinToString("")
}
