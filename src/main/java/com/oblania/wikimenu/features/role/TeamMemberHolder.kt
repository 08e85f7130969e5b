/*
 * Binds one MemberEntity into the TeamProfileView of a list row and passes that view's action
 * clicks back out with the row position.
 */
package com.oblania.wikimenu.features.role

import android.view.MenuItem
import android.view.View

import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.team.MemberEntity
import com.oblania.wikimenu.ui.custom.ItemHolder

open class TeamMemberHolder(
    view: View
) : ItemHolder<MemberEntity>(view) {

    private val teamMemberView: TeamProfileView = view.findViewById(R.id.teamMemberProfile)

    override fun bindItem(
        list: List<MemberEntity>,
        position: Int,
        onClickListener: (Int) -> Unit,
        onMoreListener: (MenuItem, Int) -> Boolean
    ) {
        val player = list[position]
        teamMemberView.setMember(player)
        // The view hands back only the MenuItem, so the position is captured here to tell the
        // caller which member the action is for.
        teamMemberView.setOnClickAction { onMoreListener.invoke(it, position) }
    }
}
