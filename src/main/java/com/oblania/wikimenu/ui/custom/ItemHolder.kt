package com.oblania.wikimenu.ui.custom

import android.view.MenuItem
import android.view.View
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView
import com.oblania.wikimenu.ui.setTintIcons
import com.google.android.material.appbar.MaterialToolbar

/**
 * Row holder of BaseItemCardAdapter. The adapter binds each row through both forms of bindItem, so
 * a holder overrides the form it uses and the other one does nothing.
 */
abstract class ItemHolder<E>(val view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Both forms are empty by default, so a holder that overrides neither binds nothing.
     */
    open fun bindItem(
        list: List<E>,
        position: Int,
        onClickItemListener: (Int) -> Unit,
        onClickActionListener: (MenuItem, Int) -> Boolean
    ) {
    }

    open fun bindItem(list: List<E>, position: Int, observer: ItemObserver) {
    }

    /**
     * Takes a colour resource, not a colour int, and tints the toolbar's menu icons.
     */
    protected fun setToolbarTintIcons(toolbar: MaterialToolbar, @ColorRes colorRes: Int) {
        toolbar.setTintIcons(colorRes)
    }
}
