/*
 * Binds one member card. It pushes the member at the given position into the TeamMemberView and
 * forwards the card's toolbar menu clicks to the action listener together with that position.
 */
package com.oblania.wikimenu.features.location.team

import android.view.MenuItem
import android.view.View
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.team.MemberInfoEntity
import com.oblania.wikimenu.ui.custom.ItemHolder

open class TeamMemberHolder(view: View) :
    ItemHolder<MemberInfoEntity>(view) {

    private val teamMemberView = view.findViewById<TeamMemberView>(R.id.teamMemberItem)

    override fun bindItem(
        list: List<MemberInfoEntity>, position: Int,
        onClickItemListener: (Int) -> Unit,
        onClickActionListener: (MenuItem, Int) -> Boolean
    ) {
        val member = list[position]

        teamMemberView.setMember(member)
        // Position is captured at bind time, so each rebind replaces the listener with one that
        // carries the new position.
        teamMemberView.setOnClickAction {
            onClickActionListener(it, position)
        }
    }

}
