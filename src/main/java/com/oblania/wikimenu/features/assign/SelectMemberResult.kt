/*
 * Holds the outcome, launch action and optional chosen member, serialized to JSON for the caller.
 */
package com.oblania.wikimenu.features.assign

import com.oblania.wikimenu.domine.team.MemberInfoEntity
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.ResultAction

class SelectMemberResult(
    val result: ResultAction,
    val action: Action,
    val member: MemberInfoEntity? = null
)
