package com.oblania.wikimenu.ui

/**
 * How a member selection ended, returned to the screen that asked for it.
 */
enum class ResultAction {
    ASSIGNED, UNASSIGNED, SELECTED, CANCEL
}
