/*
 * Inflates item_payment_type rows and binds each PaymentMethod's label and icon; a row click sends
 * the position to the observer, and in PayTypeSheetDialog the handler given to setOnClickItem
 * receives the chosen method.
 */
package com.oblania.wikimenu.features.pay

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.pay.PaymentMethod
import com.oblania.wikimenu.ui.custom.BaseItemCardAdapter
import com.oblania.wikimenu.ui.custom.ItemHolder
import com.oblania.wikimenu.ui.custom.ItemObserver
import com.oblania.wikimenu.ui.setImage

/**
 * The payment methods that can be added; a click chooses one.
 */
class PayTypeAdapter : BaseItemCardAdapter<PaymentMethod, PayTypeAdapter.PayTypeHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayTypeHolder {
        // attachToRoot is false because the RecyclerView adds the row itself.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_payment_type,
            parent,
            false
        )
        return PayTypeHolder(view)
    }

    class PayTypeHolder(view: View) : ItemHolder<PaymentMethod>(view) {
        private val name = view.findViewById<TextView>(R.id.methodName)
        private val image = view.findViewById<ImageView>(R.id.methodImage)

        override fun bindItem(list: List<PaymentMethod>, position: Int, observer: ItemObserver) {
            val method = list[position]
            name.text = method.getDisplayLabel()
            image.setImage(method.iconUrl, R.drawable.ic_baseline_credit_card_24)
            // Only the row gets a listener; unlike PayMethodHolder, no edit or delete listeners
            // are set here.
            view.setOnClickListener { observer.onClickItem(position) }
        }
    }
}
