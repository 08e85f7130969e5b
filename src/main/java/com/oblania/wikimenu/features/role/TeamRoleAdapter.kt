/*
 * Supplies list rows for members: each row inflates the member profile layout and is bound by a
 * TeamMemberHolder.
 */
package com.oblania.wikimenu.features.role

import android.view.LayoutInflater
import android.view.ViewGroup

import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.team.MemberEntity
import com.oblania.wikimenu.ui.custom.BaseItemCardAdapter

open class TeamRoleAdapter : BaseItemCardAdapter<MemberEntity, TeamMemberHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamMemberHolder {
        val layout = R.layout.item_team_member_profiel
        // The row is not attached to the parent here, but inflating against the parent still
        // applies its layout params.
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return TeamMemberHolder(view)
    }
}
