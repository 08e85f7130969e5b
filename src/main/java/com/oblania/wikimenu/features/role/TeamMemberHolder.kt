package com.oblania.wikimenu.features.role

import android.view.MenuItem
import android.view.View

import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.team.MemberEntity
import com.oblania.wikimenu.ui.custom.ItemHolder

open class TeamMemberHolder(
    view: View
) : ItemHolder(view) {

    private val teamMemberView: TeamProfileView = view.findViewById(R.id.teamMemberProfile)

    override fun bindItem(
        list: List<*>,
        position: Int,
        onClickListener: ((Any?) -> Any?),
        onMoreListener: (MenuItem, Int) -> Boolean
    ) {
        // Unchecked cast; a list item that is not a MemberEntity throws here.
        val player = list[position] as MemberEntity
        teamMemberView.setMember(player)
        // Menu clicks pass the adapter position bound at bind time, so a recycled holder reports
        // its current row.
        teamMemberView.setOnClickAction { onMoreListener.invoke(it, position) }
    }
}
