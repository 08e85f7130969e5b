/*
 * Wraps one optional mute flag, which stays null unless set.
 */
package com.oblania.wikimenu.data.remote.model.team

data class PutAcceptMember(
    val mute: Boolean? = null,
)
