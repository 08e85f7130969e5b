/*
 * A custom card shows one team member's location and, depending on the member's status, either an
 * invitation panel or a toolbar of status actions. setMember drives everything: it resets the
 * toolbar and the panel, sets up one of them for the status, then chooses which menu items are
 * visible. Clicks from the toolbar menu and from the invitation panel's buttons all go into
 * onMenuItemClick. A single listener set through setOnClickAction therefore receives every action
 * as a MenuItem, and the item's id tells the actions apart. The listener must be set before the
 * user can click, or clicks are reported as unhandled.
 */
package com.oblania.wikimenu.features.role

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.team.MemberEntity
import com.oblania.wikimenu.domine.team.StatusMember
import com.oblania.wikimenu.ui.setVisible
import com.oblania.wikimenu.ui.custom.ActionPanelView
import com.oblania.wikimenu.ui.custom.FabMenuItem
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.chip.Chip

class TeamProfileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    View.OnClickListener, Toolbar.OnMenuItemClickListener {

    private val location: Chip
    private val toolbar: MaterialToolbar
    private val statusLabel: TextView
    private val statusIcon: ImageView

    /**
     * Single receiver for every action; it stays null until setOnClickAction is called, and clicks
     * made before then are dropped.
     */
    private var onClickActionListener: ((MenuItem) -> Unit)? = null

    private lateinit var actionPanel: ActionPanelView

    init {
        // Inflation has to come first because every findViewById below searches the inflated
        // layout; the panel starts hidden until setMember shows it.
        LayoutInflater.from(context).inflate(R.layout.custom_team_profile, this, true)
        actionPanel = findViewById(R.id.roleActionPanel)
        actionPanel.hide()

        location = findViewById(R.id.chipLocation)
        statusIcon = findViewById(R.id.statusIcon)
        statusLabel = findViewById(R.id.memberStatusLabel)

        toolbar = findViewById(R.id.teamToolbar)
        toolbar.setOnMenuItemClickListener(this)
    }

    fun setOnClickAction(listener: (MenuItem) -> Unit) {
        onClickActionListener = listener
    }

    fun setMember(team: MemberEntity) {
        // A member without a location gets an empty chip and, for an invitation, an empty name in
        // the message.
        val teamLocation = team.location?.name ?: ""
        location.text = teamLocation
        // Both are hidden first because the same view can be bound again for another member; each
        // status branch then turns on only what it needs.
        toolbar.setVisible(false)
        actionPanel.setVisible(false)
        when (team.status) {
            StatusMember.INVITED -> {
                actionPanel.setVisible(true)
                // The location name is shown in upper case, e.g. "north" becomes "NORTH".
                actionPanel.setInvitation(teamLocation.uppercase())
                // The panel buttons are wrapped as menu items with the toolbar's own ids, so the
                // listener handles accept and remove the same way wherever they come from.
                actionPanel.setOnClickActionPrimary { onClick(FabMenuItem(R.id.actionAccept)) }
                actionPanel.setOnClickActionSecondary { onClick(FabMenuItem(R.id.actionRemove)) }
            }
            StatusMember.ACTIVE -> {
                toolbar.setVisible(true)
                actionPanel.setActive()
            }
            StatusMember.PAUSE -> {
                toolbar.setVisible(true)
                actionPanel.setPause()
            }
            else -> {}
        }
        // Runs for every status, so the menu matches the current member even when the toolbar
        // stays hidden.
        setActionsRole(team)
    }

    /**
     * Accept is never made visible here, because accepting is offered only through the invitation
     * panel; a paused member gets the activate pair plus remove, and an active member gets the
     * pause pair plus remove.
     */
    private fun setActionsRole(team: MemberEntity) {
        val location = team.location?.name

        // Acciones posibles (IDs definidos en el menú)
        val actionAccept = toolbar.menu.findItem(R.id.actionAccept)
        val actionActive = toolbar.menu.findItem(R.id.actionActive)
        val actionPause = toolbar.menu.findItem(R.id.actionPause)
        val actionRemove = toolbar.menu.findItem(R.id.actionRemove)
        val actionTextActive = toolbar.menu.findItem(R.id.actionTextActive)
        val actionTextPause = toolbar.menu.findItem(R.id.actionTextPause)

        // Ocultar todas las acciones de roles por defecto
        actionAccept.isVisible = false
        actionActive.isVisible = false
        actionPause.isVisible = false
        actionRemove.isVisible = false
        actionTextActive.isVisible = false
        actionTextPause.isVisible = false

        // Mostrar las acciones según el estado del miembro
        when (team.status) {
            StatusMember.PAUSE -> {
                actionActive.isVisible = true
                actionTextActive.isVisible = true
                actionRemove.isVisible = true
            }
            StatusMember.ACTIVE -> {
                actionPause.isVisible = true
                actionTextPause.isVisible = true
                actionRemove.isVisible = true
            }
            else -> {}
        }
    }

    private fun onClick(item: MenuItem) {
        onMenuItemClick(item)
    }

    /**
     * Any view that has this class as its click listener is reported by its id, wrapped in a
     * FabMenuItem.
     */
    override fun onClick(item: View) {
        onMenuItemClick(FabMenuItem(item.id))
    }

    /**
     * Returns true only when a listener is set, which tells the toolbar the click was consumed;
     * e.g. an accept click with a listener installed reaches the listener as an item with id
     * actionAccept.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        onClickActionListener?.invoke(item)
        return onClickActionListener != null
    }
}
