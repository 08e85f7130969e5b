/*
 * Card that shows a client's message, name and phone actions for an order, and reports taps on
 * those actions to a listener. setInfo hides the card first, then setMessage, setName and
 * setActions each re-show it only when their own part has content, so the card stays hidden when
 * info is null or every part is empty. Taps on the toolbar menu become AddressCall, AddressChat or
 * PhoneCopy events passed to the function given to setPopupOnAction, which must be set before any
 * tap.
 */
package com.oblania.wikimenu.features.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.TextView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.locale.LocalPhone
import com.oblania.wikimenu.domine.order.AddressCall
import com.oblania.wikimenu.domine.order.AddressChat
import com.oblania.wikimenu.domine.order.ClientInfoOrder
import com.oblania.wikimenu.domine.order.EventAction
import com.oblania.wikimenu.domine.order.PhoneCopy
import com.oblania.wikimenu.ui.setTintIcons
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView

class ObservationsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {
  private val messageText: TextView
  private val nameText: TextView
  private val toolbar: MaterialToolbar
  /**
   * Set only through setPopupOnAction; a menu tap before that throws because the property is
   * lateinit.
   */
  private lateinit var addressActionListener: (EventAction) -> Unit
  init {
    val view = LayoutInflater.from(context)
        .inflate(R.layout.custom_observations_order, this, true)
    messageText = view.findViewById(R.id.messageText)
    nameText = view.findViewById(R.id.nameText)
    toolbar = view.findViewById(R.id.infoActions)
    toolbar.setTintIcons(R.color.colorIcon)
    // Toolbar and card start hidden until setInfo finds something to show.
    toolbar.setVisible(false)
    setVisible(false)
  }
  fun setPopupOnAction(function: (EventAction) -> Unit){
    this.addressActionListener = function
  }

  private fun setMessage(message: String?) {
    if (!message.isNullOrEmpty()) {
      messageText.text = message
      messageText.setVisible(true)
      setVisible(true)
    } else {
      messageText.setVisible(false)
    }
  }

  private fun setName(name: String?) {
    if (!name.isNullOrEmpty()) {
      nameText.text = name
      nameText.setVisible(true)
      setVisible(true)
    } else {
      nameText.setVisible(false)
    }
  }

  fun setInfo(info: ClientInfoOrder?) {
    // Reset first so a view reused for an order without client info does not keep showing the
    // previous one.
    setVisible(false)
    if (info == null) return
    setMessage(info.message)
    setName(info.name)
    setActions(info.phone)
  }

  private fun setActions(phone: LocalPhone?) {
    // A missing phone or empty fullNumber hides only the toolbar; the card may still be shown by
    // the message or name.
    if(phone == null || phone.fullNumber.isNullOrEmpty()){
      toolbar.setVisible(false)
      return
    }
    toolbar.setVisible(true)
    setVisible(true)
    val chatOption = toolbar.menu.findItem(R.id.actionChat)
    val callOption = toolbar.menu.findItem(R.id.actionCall)
    val hasPhone = !phone.fullNumber.isNullOrEmpty()
    chatOption.isVisible = hasPhone
    callOption.isVisible = hasPhone
    if (hasPhone) {
      chatOption.title = phone.number
      callOption.title = phone.number
    }
    // Replaces any listener from an earlier setActions call; returning true marks the tap as
    // handled.
    toolbar.setOnMenuItemClickListener { item ->
      onMenuItemClick(item)
      true
    }
  }

  private fun onMenuItemClick(item: MenuItem) {
    // Items with any other id end the method without calling the listener.
    val actionEvent = when (item.itemId) {
      R.id.actionCall -> AddressCall()
      R.id.actionChat -> AddressChat()
      R.id.actionCopy -> PhoneCopy()
      else -> return
    }
    addressActionListener(actionEvent)
  }
}
