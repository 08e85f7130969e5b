/*
 * Groups three integer limits named for name, description and price.
 */
package com.oblania.wikimenu.domine

data class MenuConstraints(
    val maxName: Int,
    val maxDescription: Int,
    val maxPrice: Int,
)
