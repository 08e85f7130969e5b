/*
 * Enumerates nine action kinds, from NAME to TITLE, as a closed set of constants.
 */
package com.oblania.wikimenu.features.menu

enum class RequiresAction {
    NAME, CATEGORY, ITEMS, LOCATION, PUBLISH, NONE, CONTENT, SYNC, TITLE
}
