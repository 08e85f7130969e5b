/*
 * A reduced container record, with a required id, uid, type and hide flag and an optional name and
 * language.
 */
package com.oblania.wikimenu.data.remote.model

data class ContainerSummary(
    val id: String,
    val uid: Long,
    val type: String,
    val hide: Boolean,
    val name: String? = null,
    val language: String? = null,

)
