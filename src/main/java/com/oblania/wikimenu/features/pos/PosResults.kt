/*
 * Wraps a list of ProductItem values in one data class.
 */
package com.oblania.wikimenu.features.pos

data class PosResults(val list: List<ProductItem>)
