/*
 * Card that shows one team member: username chip, role icon and label, id, and a status chip, plus
 * a toolbar whose menu clicks go to a caller-set listener. init inflates the layout into the card
 * itself and looks up each child view once. setMember rewrites every field on each call, so the
 * same card can be reused for another member. Both toolbar menu clicks and view clicks routed
 * through onClick end in onMenuItemClick, which hands the item to the listener.
 */
package com.oblania.wikimenu.features.location.team

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.team.MemberInfoEntity
import com.oblania.wikimenu.domine.team.TeamRole
import com.oblania.wikimenu.ui.custom.FabMenuItem
import com.oblania.wikimenu.ui.toIcon
import com.oblania.wikimenu.ui.toIconTint
import com.oblania.wikimenu.ui.toLabel
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip

class TeamMemberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr),
    View.OnClickListener,
    Toolbar.OnMenuItemClickListener {

    private val roleIcon: ImageView
    private val roleLabel: TextView
    private val idLabel: TextView
    private val statusChip: Chip
    private val memberChip: Chip
    private val toolbar: MaterialToolbar

    /**
     * Null until setOnClickAction is called. Clicks arriving before then are dropped and reported
     * as unhandled.
     */
    private var onClickActionListener: ((MenuItem) -> Unit)? = null

    init {
        @Suppress("LeakingThis")
        LayoutInflater.from(context)
            .inflate(R.layout.custom_item_team_member, this, true)

        statusChip = findViewById(R.id.memberStatus)
        memberChip = findViewById(R.id.memberUser)
        roleIcon = findViewById(R.id.statusIcon)
        roleLabel = findViewById(R.id.memberRoleLabel)
        idLabel = findViewById(R.id.memberStatusLabel)

        toolbar = findViewById(R.id.teamToolbar)
        toolbar.setOnMenuItemClickListener(this)
    }

    fun setOnClickAction(onClick: ((MenuItem) -> Unit)?) {
        onClickActionListener = onClick
    }

    fun setMember(member: MemberInfoEntity) {
        memberChip.text = member.username
        roleIcon.setImageResource(member.role.toIcon())
        roleLabel.setText(member.role.toLabel())
        idLabel.text = member.id
        statusChip.setChipIconTintResource(member.status.toIconTint())
        statusChip.setChipIconResource(member.status.toIcon())
        statusChip.setText(member.status.toLabel())

        setToolbarCourier(member)

        val username = member.username
        // Runs after the role-based values are set, so for a member with an empty user it
        // overrides them with the WhatsApp Web label and the invite icon.
        if (member.user.isEmpty()) {
            roleLabel.text = "WhatsApp Web"
            roleIcon.setImageResource(R.drawable.image_invite_whatsapp)
        }
    }

    private fun setToolbarCourier(member: MemberInfoEntity) {
        val menu = toolbar.menu
        val actionSave = menu.findItem(R.id.actionRemove)
        // The remove action is always made visible, but it is disabled for ADMIN members.
        actionSave.isVisible = true
        actionSave.isEnabled = member.role != TeamRole.ADMIN
    }

    override fun onClick(v: View) {
        // Wraps the clicked view's id as a menu item, so view clicks reach the listener by the
        // same path as toolbar items.
        val item = FabMenuItem(v.id)
        onMenuItemClick(item)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        onClickActionListener?.invoke(item)
        // Returns true only when a listener received the item, so the toolbar treats the click as
        // handled only in that case.
        return onClickActionListener != null
    }
}
