/*
 * Enumerates home help actions, each exposing its key through HelpAction.
 */
package com.oblania.wikimenu.domine

enum class HelpActionHome(override val key: String) : HelpAction {
    NONE (""),
    CONTENT_CREATE_MENU("kCreateMenu"),
    CONTENT_NO_LOCATION("kNoLocation"),
    LOCATION_SETTINGS("kLocationSettings"),
}
