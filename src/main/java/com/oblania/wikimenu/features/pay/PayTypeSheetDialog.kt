/*
 * inflate creates the sheet with its content view, and setMethods must come after it, because
 * every lookup there is forced non-null with !!. setMethods fills the header and empty-list help,
 * routes a selection to the caller and closes the sheet, and shows the list through the show
 * lambda, which filters by country when the chip is checked and shows the help when the result is
 * empty.
 */
package com.oblania.wikimenu.features.pay

import android.app.Activity
import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.pay.PaymentMethod
import com.oblania.wikimenu.ui.custom.HelpEmptyListCardView
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip

/**
 * Bottom sheet listing the payment methods that can be added. With a store country, its chip
 * (checked at first) keeps only the methods of that country and those of every country.
 */
class PayTypeSheetDialog(context: Context) : BottomSheetDialog(context) {

    private val adapter = PayTypeAdapter()

    fun setMethods(country: String?, methods: List<PaymentMethod>, onSelected: (PaymentMethod) -> Unit) {
        findViewById<TextView>(R.id.sheetSectionTitleText)!!.setText(R.string.action_add_payment)
        val help = findViewById<HelpEmptyListCardView>(R.id.paymentListHelp)!!
        help.setHelp(R.string.payment_list_empty, R.drawable.ic_baseline_credit_card_24)
        val filter = findViewById<Chip>(R.id.methodFilterChip)!!
        findViewById<RecyclerView>(R.id.paymentRecyclerView)!!.adapter = adapter
        adapter.setOnClickItem {
            onSelected(it)
            dismiss()
        }
        val show = { byCountry: Boolean ->
            val list = if (byCountry) methods.filter {
                // Codes compare ignoring case: with country "AR", a method listing "ar" stays, one
                // with a null or empty list stays, and one listing only "MX" is dropped.
                it.country.isNullOrEmpty() || it.country.any { code -> code.equals(country, true) }
            } else methods
            adapter.update(list)
            setVisible(help, list.isEmpty())
        }
        setVisible(filter, !country.isNullOrEmpty())
        filter.text = country
        filter.isCheckable = true
        // isChecked is set before the listener is attached, so this setup does not call show; show
        // then runs once below.
        filter.isChecked = !country.isNullOrEmpty()
        filter.setOnCheckedChangeListener { _, checked -> show(checked) }
        show(filter.isChecked)
    }

    companion object {
        fun inflate(activity: Activity): PayTypeSheetDialog {
            val view = activity.layoutInflater.inflate(R.layout.custom_sheet_pay_type, null)
            return PayTypeSheetDialog(activity).apply {
                setContentView(view)
            }
        }
    }
}
