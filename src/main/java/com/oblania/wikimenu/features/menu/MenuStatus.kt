/*
 * Two menu states, FIRST and HAS.
 */
package com.oblania.wikimenu.features.menu

enum class MenuStatus {
    FIRST,
    HAS
}
