/*
 * Defaults on every field give Firebase a no-arg constructor; unknown stored properties are
 * ignored.
 */
package com.oblania.wikimenu.data.remote.model.rt

import com.google.firebase.database.IgnoreExtraProperties

@IgnoreExtraProperties
data class EventRt(
    val type: String? = null,
    val message: String? = null
)
