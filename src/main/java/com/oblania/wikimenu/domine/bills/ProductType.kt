/*
 * Lists product tiers, converting each to and from a lowercase id.
 */
package com.oblania.wikimenu.domine.bills

enum class ProductType {
    BASIC, FREE, CATALOGUE, STORE;

    fun toProductId(): String {
        return this.name.lowercase()
    }
    companion object {
        fun stringToValue(string: String): ProductType {
            // Uppercasing first makes "basic" map to BASIC; unknown text makes valueOf throw
            // IllegalArgumentException.
            return valueOf(string.uppercase())
        }
    }
}
