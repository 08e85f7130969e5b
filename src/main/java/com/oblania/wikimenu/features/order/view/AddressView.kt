/*
 * Shows one address of an order in a card and turns taps on its action toolbar into EventAction
 * objects. setAddress fills the texts and decides which actions show. The host supplies a listener
 * through setPopupOnAction, which receives a new AddressMap, AddressCall, AddressChat or
 * AddressCopy on each tap. The title and content views are exposed through MoreLessView so a
 * parent can make the section collapsible.
 */
package com.oblania.wikimenu.features.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.order.AddressCall
import com.oblania.wikimenu.domine.order.AddressChat
import com.oblania.wikimenu.domine.order.AddressCopy
import com.oblania.wikimenu.domine.order.AddressMap
import com.oblania.wikimenu.domine.order.EventAction
import com.oblania.wikimenu.domine.order.FullAddressOrder
import com.oblania.wikimenu.ui.custom.SectionTitleView
import com.oblania.wikimenu.ui.setTintIcons
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView

/**
 * Section of an order with one address (pickup or destination): name, address, details, and the
 * map, call, chat and copy actions, which go to the listener set by setPopupOnAction.
 */
internal class AddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr), MoreLessView {

    override var isMoreLessMode = false
    override val title: SectionTitleView
    override val content: View
    private val name: TextView
    private val address: TextView
    private val details: TextView
    private val actions: MaterialToolbar
    /**
     * Stays null until setPopupOnAction is called; taps before that are dropped.
     */
    private var addressActionListener: ((EventAction) -> Unit)? = null

    init {
        // The layout is attached to this card, so the lookups below find its child views.
        LayoutInflater.from(context).inflate(R.layout.custom_address, this, true)
        title = findViewById<SectionTitleView>(R.id.placeTitle)
        content = findViewById<View>(R.id.placeContent)
        name = findViewById(R.id.placeName)
        address = findViewById(R.id.placeAddress)
        details = findViewById(R.id.placeDetails)
        actions = findViewById(R.id.addressActions)
        actions.inflateMenu(R.menu.toolbar_address_actions)
        actions.setTintIcons(R.color.colorIcon)
        // Every tap is reported as handled, including ids that onMenuItemClick ignores.
        actions.setOnMenuItemClickListener { item ->
            onMenuItemClick(item)
            true
        }
    }

    fun setTitle(@StringRes res: Int) {
        title.setTitle(res)
    }

    fun setPopupOnAction(function: (EventAction) -> Unit) {
        addressActionListener = function
    }

    /**
     * A null address leaves only the empty address line; call and chat show only with a phone.
     */
    fun setAddress(place: FullAddressOrder?) {
        name.text = place?.name
        name.setVisible(!place?.name.isNullOrEmpty())
        address.text = place?.address ?: ""
        details.text = place?.details
        details.setVisible(!place?.details.isNullOrEmpty())
        // With no place the whole action toolbar is hidden, so no event can fire.
        actions.setVisible(place != null)
        // Example: a place whose phone has an empty number hides call and chat, leaving map and
        // copy.
        val hasPhone = !place?.phone?.fullNumber.isNullOrEmpty()
        actions.menu.findItem(R.id.actionCall)?.isVisible = hasPhone
        actions.menu.findItem(R.id.actionChat)?.isVisible = hasPhone
    }

    private fun onMenuItemClick(item: MenuItem) {
        // Unknown ids return early, so the listener only ever sees the four address actions.
        val actionEvent = when (item.itemId) {
            R.id.actionLocation -> AddressMap()
            R.id.actionCall -> AddressCall()
            R.id.actionChat -> AddressChat()
            R.id.actionCopy -> AddressCopy()
            else -> return
        }
        addressActionListener?.invoke(actionEvent)
    }
}
