package com.oblania.wikimenu.features.pay

import android.view.LayoutInflater
import android.view.ViewGroup
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.pay.PaymentMethod
import com.oblania.wikimenu.ui.custom.BaseItemCardAdapter

/**
 * The chosen payment methods: a click on an item edits its instructions, its action removes it.
 */
class PayMethodAdapter : BaseItemCardAdapter<PaymentMethod, PayMethodHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayMethodHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent only
        // supplies the layout params.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_payment_method,
            parent,
            false
        )
        return PayMethodHolder(view)
    }
}
