/*
 * Binds one chosen payment method to its card: the name and icon, one chip per instruction that is
 * set, and a note when none is set. The card and its edit icon report the position as an item
 * click, and the delete icon reports it as an action with a null first argument.
 */
package com.oblania.wikimenu.features.pay

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.pay.PaymentMethod
import com.oblania.wikimenu.ui.custom.ItemHolder
import com.oblania.wikimenu.ui.custom.ItemObserver
import com.oblania.wikimenu.ui.setImage
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.chip.Chip

class PayMethodHolder(view: View) : ItemHolder<PaymentMethod>(view) {

    private val name = view.findViewById<TextView>(R.id.methodName)
    private val image = view.findViewById<ImageView>(R.id.methodImage)
    private val empty = view.findViewById<TextView>(R.id.emptyInstructions)
    private val message = view.findViewById<Chip>(R.id.messageChip)
    private val key = view.findViewById<Chip>(R.id.keyChip)
    private val link = view.findViewById<Chip>(R.id.linkChip)
    private val cashChange = view.findViewById<Chip>(R.id.cashChangeChip)
    private val afterAccept = view.findViewById<Chip>(R.id.afterAcceptChip)

    /**
     * Each instruction shows only when set; with none the empty text shows instead.
     */
    override fun bindItem(list: List<PaymentMethod>, position: Int, observer: ItemObserver) {
        val method = list[position]
        val info = method.paymentInfo
        name.text = method.getDisplayLabel()
        image.setImage(method.iconUrl, R.drawable.ic_baseline_credit_card_24)
        message.text = info?.message
        key.text = info?.key
        link.text = info?.link
        // isNullOrEmpty hides a chip for an empty string as well as for null.
        setVisible(message, !info?.message.isNullOrEmpty())
        setVisible(key, !info?.key.isNullOrEmpty())
        setVisible(link, !info?.link.isNullOrEmpty())
        setVisible(cashChange, info?.cashChange == true)
        setVisible(afterAccept, info?.showAfterAccept == true)
        // Reads the visibility set just above, so it must stay after those calls; for example,
        // with only cashChange true the empty note is hidden.
        setVisible(empty, listOf(message, key, link, cashChange, afterAccept).none { it.visibility == View.VISIBLE })
        // Listeners are set again on every bind and capture the position of that bind.
        view.setOnClickListener { observer.onClickItem(position) }
        view.findViewById<View>(R.id.editIcon).setOnClickListener { observer.onClickItem(position) }
        view.findViewById<View>(R.id.deleteIcon).setOnClickListener { observer.onClickAction(null, position) }
    }
}
