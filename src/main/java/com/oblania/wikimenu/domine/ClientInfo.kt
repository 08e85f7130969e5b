/*
 * Holds four Boolean flags, all false unless set at construction.
 */
package com.oblania.wikimenu.domine

data class ClientInfo(
    val active: Boolean = false,
    val name: Boolean = false,
    val phone: Boolean = false,
    val message: Boolean = false
)
