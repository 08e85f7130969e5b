/*
 * Pairs a LocalPhone with a flag for whether the remove option shows.
 */
package com.oblania.wikimenu.features.online

import com.oblania.wikimenu.domine.locale.LocalPhone

data class OnlineEditPhoneModel(
    val phone: LocalPhone,
    val showRemove:Boolean
)
