/*
 * Maps each store item kind to a fixed string, such as BASIC to "basic".
 */
package com.oblania.wikimenu.features.bills

enum class StoreItemType(val value: String) {
    FREE_MENU(  "FreeMenu"),
    FREE_BANNER("FreeBanner"),
    BASIC(      "basic"),
    FREE(       "free")
}
