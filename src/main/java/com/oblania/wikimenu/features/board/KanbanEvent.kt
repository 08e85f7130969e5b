/*
 * Sealed root for kanban events; OrderChangeEvent is one subclass.
 */
package com.oblania.wikimenu.features.board

sealed class KanbanEvent
