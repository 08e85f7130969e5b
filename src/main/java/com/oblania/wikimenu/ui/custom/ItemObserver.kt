package com.oblania.wikimenu.ui.custom

import android.view.MenuItem

/**
 * Receives the clicks of a list row by the row's position.
 */
interface ItemObserver {
    fun onClickItem(position: Int)

    /**
     * The item may be null, so implementations check it before reading it.
     */
    fun onClickAction(item: MenuItem?, position: Int): Boolean
}
