/*
 * Binds one member entry into its row and wires its clicks by the member's status. An empty id
 * gives the unassigned look, and any other id gives the member look. Active rows report taps with
 * their position. Invited rows pass the sync chip's action to the action callback. Every other
 * status removes the listener and disables the row.
 */
package com.oblania.wikimenu.features.assign

import android.view.MenuItem
import android.view.View

import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.team.MemberInfoEntity
import com.oblania.wikimenu.domine.team.StatusMember
import com.oblania.wikimenu.ui.custom.ItemHolder

class MemberHolder(view: View) : ItemHolder<MemberInfoEntity>(view) {
    private val memberView = view.findViewById<MemberItemView>(R.id.assignMemberItem)

    fun bindItem(
        list: List<MemberInfoEntity>,
        position: Int,
        select: Int,
        onClickItemListener: (position: Int) -> Unit,
        onClickActionListener: (MenuItem, position: Int) -> Boolean
    ) {
        // The list is indexed directly, so position must be in range. An entry with an empty id
        // still goes through the status checks below.
        val member: MemberInfoEntity = list[position]
        if (member.id.isEmpty()) memberView.setUnassigned(member)
        else memberView.setMember(member)
        if (member.status == StatusMember.ACTIVE) {
            view.isEnabled = true
            view.setOnClickListener {
                onClickItemListener.invoke(position)
            }
        } else if (member.status == StatusMember.INVITED) {
            view.setOnClickListener(null)
            memberView.setOnClickAction {
                onClickActionListener.invoke(it, position)
            }
        } else {
            view.setOnClickListener(null)
            view.isEnabled = false
        }
        // Runs after setMember or setUnassigned, so the highlight colours replace the ones they
        // just set. If select matches no position, no row is highlighted.
        memberView.isSelected = position == select
    }
}
