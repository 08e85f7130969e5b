/*
 * A card view that inflates its own layout to show one member with a role chip, a name and a sync
 * chip. The holder fills it through setMember or setUnassigned and registers setOnClickAction to
 * get the sync chip's tap as a MenuItem. It then sets isSelected to highlight the role chip.
 * Colours follow the member status: pause and invited members are shown in the disabled colour.
 */
package com.oblania.wikimenu.features.assign

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.team.MemberInfoEntity
import com.oblania.wikimenu.domine.team.StatusMember
import com.oblania.wikimenu.ui.setVisible
import com.oblania.wikimenu.ui.toIcon
import com.oblania.wikimenu.ui.toIconTint
import com.oblania.wikimenu.ui.toLabel
import com.oblania.wikimenu.ui.custom.FabMenuItem
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip

class MemberItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
)
    : MaterialCardView(context, attrs, defStyleAttr) {

    private val status: Chip
    private val userType: Chip
    private val username: TextView
    private val card: View
    private val sync: Chip
    /**
     * Null until setOnClickAction is called, so sync taps before that are ignored by the safe
     * call.
     */
    private var onClickActionListener: ((MenuItem) -> Unit)? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.custom_item_assign_member, this, true)
        status = findViewById(R.id.assignStatusMember)
        userType = findViewById(R.id.assignUser)
        username = findViewById(R.id.assignMemberText)
        card = findViewById(R.id.assignCard)
        sync = findViewById(R.id.assignSyncMember)
        // The status chip is hidden here, and the other methods never change it.
        status.setVisible(false)
        sync.isCheckable = true
        sync.setOnClickListener {
            // Wraps the sync chip's id in a FabMenuItem, so the callback receives a MenuItem just
            // as the holder's action listener expects.
            onClickActionListener?.invoke(FabMenuItem(R.id.assignSyncMember))
        }
    }

    fun setOnClickAction(listener: (MenuItem) -> Unit) {
        onClickActionListener = listener
    }

    fun setMember(member: MemberInfoEntity) {
        userType.setChipIconResource(member.role.toIcon())
        userType.text = context.getString(member.status.toLabel())
        userType.setChipBackgroundColorResource(R.color.colorBackground)
        // Hidden by default; only the INVITED branch below shows it again.
        sync.setVisible(false)
        username.text = member.username
        userType.text = member.user
        // The else branch covers ACTIVE and any status other than PAUSE and INVITED.
        when (member.status) {
            StatusMember.PAUSE -> {
                username.setTextColor(context.getColor(R.color.colorDisable))
                userType.setChipIconTintResource(R.color.colorDisable)
                userType.setTextColor(context.getColor(R.color.colorDisable))
            }
            StatusMember.INVITED -> {
                username.setTextColor(context.getColor(R.color.colorDisable))
                userType.setChipIconTintResource(member.status.toIconTint())
                userType.setTextColor(context.getColor(R.color.colorDisable))
                sync.setVisible(true)
                val statusMember = context.getString(member.status.toLabel())
                // Appends the status label to the name: for username "user1" it shows "user1, "
                // followed by that label string.
                username.text = "${member.username}, $statusMember"
            }
            else -> {
                username.setTextColor(context.getColor(R.color.colorSecondaryTitle))
                userType.setChipIconTintResource(member.status.toIconTint())
                userType.setTextColor(context.getColor(R.color.colorSecondaryTitle))
            }
        }
    }

    /**
     * Sets the same chip background as setMember, uses a fixed string for the name, and gives the
     * role chip a minus icon in the disabled colour.
     */
    fun setUnassigned(member: MemberInfoEntity) {
        username.text = context.getString(R.string.assign_action_not_member)
        username.setTextColor(context.getColor(R.color.colorSecondaryTitle))
        userType.setChipIconResource(R.drawable.ic_remove_minus)
        userType.setChipIconTintResource(R.color.colorDisable)
        userType.setChipBackgroundColorResource(R.color.colorBackground)
        userType.text = "     "
    }

    // Only highlights the user chip; the view's own selected state is not changed.
    override fun setSelected(selected: Boolean) {
        // These colours are drawn over the ones set by setMember or setUnassigned, which is why
        // the holder calls this last.
        if (selected) {
            userType.setChipBackgroundColorResource(R.color.colorAccent)
            userType.setChipIconTintResource(R.color.colorWhite)
            userType.setTextColor(context.getColor(R.color.colorWhite))
        }
    }
}
