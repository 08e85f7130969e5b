/*
 * Lists help topics, each with a key string exposed through HelpAction.
 */
package com.oblania.wikimenu.features.places

import com.oblania.wikimenu.domine.HelpAction

enum class PlaceHelp(override val key: String) : HelpAction {
    MOVE_THE_MAP("move_the_map")
}
