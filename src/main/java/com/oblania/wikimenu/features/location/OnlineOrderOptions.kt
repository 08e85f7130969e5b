/*
 * Pairs an online-orders status with a Whatsapp value.
 */
package com.oblania.wikimenu.features.location

import com.oblania.wikimenu.domine.Whatsapp

data class OnlineOrderOptions (
    val status: OnlineOrdersStatus,
    val whatsapp: Whatsapp
)
