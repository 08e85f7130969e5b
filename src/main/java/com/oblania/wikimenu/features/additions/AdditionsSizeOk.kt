/*
 * An additions event that carries a single integer size.
 */
package com.oblania.wikimenu.features.additions

data class AdditionsSizeOk(
    val size: Int
) : AdditionsEvent()
