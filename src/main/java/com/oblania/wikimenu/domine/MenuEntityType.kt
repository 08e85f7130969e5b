/*
 * Enumerates two menu kinds: restaurant and services.
 */
package com.oblania.wikimenu.domine

enum class MenuEntityType {
    RESTAURANT,
    SERVICES
    ;
}
