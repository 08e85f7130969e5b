/*
 * Two-way mapping between the IconAction subtypes and toolbar menu item ids, used by
 * SectionTitleView to choose visible items and decode clicks.
 */
@file:JvmName("SectionTitleViewKt")

package com.oblania.wikimenu.ui.custom

import com.oblania.wikimenu.R

/**
 * The when has no else branch, so it compiles only while it covers every IconAction subtype.
 */
fun IconAction.itemId(): Int = when (this) {
    is IconEdit -> R.id.actionEdit
    is IconInfo -> R.id.actionInfo
    is IconShowMore -> R.id.actionShowMore
    is IconShowLess -> R.id.actionShowLess
    is IconAdd -> R.id.actionAdd
}

/**
 * Builds a new instance on each call; any id outside these five throws RuntimeException.
 */
fun Int.toAction(): IconAction = when(this) {
    R.id.actionAdd -> IconAdd()
    R.id.actionEdit -> IconEdit()
    R.id.actionInfo -> IconInfo()
    R.id.actionShowLess-> IconShowLess()
    R.id.actionShowMore -> IconShowMore()
    else -> throw RuntimeException("it unknown, please chek the actions and ids")
}
