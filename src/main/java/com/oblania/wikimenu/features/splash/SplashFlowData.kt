/*
 * Carries a SplashFlow target plus an optional uid, payload, id and role, which default to zero,
 * empty or null.
 */
package com.oblania.wikimenu.features.splash

import com.oblania.wikimenu.domine.team.TeamRole

data class SplashFlowData(
    val flow: SplashFlow,
    val uid: Long = 0L,
    val data: String = "",
    val id: String = "",
    val role: TeamRole? = null
)
