/*
 * Four nullable flags, each defaulting to false when left out at construction.
 */
package com.oblania.wikimenu.data.remote.model.location

data class ClientInfoRemote(
    val active: Boolean? = false,
    val name: Boolean? = false,
    val phone: Boolean? = false,
    val message: Boolean? = false
)
