/*
 * Holds a store's self-order settings; every field is optional, and active defaults to false.
 */
package com.oblania.wikimenu.data.remote.model.location

data class SelfOrderStoreRemote(
    val active : Boolean? = false,
    val token : String? = null,
    val points : Int? = null,
    val disableTokenValidation : Boolean? = null,
)
