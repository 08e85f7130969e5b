/*
 * Carries the result and action of a member selection; member stays null unless one is given.
 */
package com.oblania.wikimenu.features.board

import com.oblania.wikimenu.domine.team.MemberInfoEntity
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.ResultAction

class SelectMemberResult(
    val result: ResultAction,
    val action: Action,
    val member: MemberInfoEntity? = null
)
