/*
 * Adapter for team member cards. Each row inflates the member item layout against the parent
 * without attaching it, leaving attachment to the list. It then wraps the view in a
 * TeamMemberHolder, which does the per-item binding.
 */
package com.oblania.wikimenu.features.location.team

import android.view.LayoutInflater
import android.view.ViewGroup
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.team.MemberInfoEntity
import com.oblania.wikimenu.ui.custom.BaseItemCardAdapter

open class TeamMemberAdapter : BaseItemCardAdapter<MemberInfoEntity, TeamMemberHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TeamMemberHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_team_member,
            parent,
            false
        )
        return TeamMemberHolder(view)
    }
}
