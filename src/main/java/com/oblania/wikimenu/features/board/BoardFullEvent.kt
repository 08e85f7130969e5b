/*
 * Kanban event with the user and the location ids reported when the order store is almost full.
 */
package com.oblania.wikimenu.features.board

import com.oblania.wikimenu.domine.user.UserApp

class BoardFullEvent(val user: UserApp, val locations: List<String>) : KanbanEvent()
