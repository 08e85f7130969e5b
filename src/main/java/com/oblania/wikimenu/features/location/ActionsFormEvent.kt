/*
 * Location event that carries a FormLocationActions value.
 */
package com.oblania.wikimenu.features.location

data class ActionsFormEvent(
    val actions: FormLocationActions
) : LocationEvent()
