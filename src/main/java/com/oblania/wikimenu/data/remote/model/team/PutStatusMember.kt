/*
 * Wraps one required member status value, with no default.
 */
package com.oblania.wikimenu.data.remote.model.team

import com.oblania.wikimenu.domine.team.StatusMember

data class PutStatusMember(
    val status: StatusMember
)
