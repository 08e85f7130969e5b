/*
 * A bottom sheet that lists checkout items in a DetailsItemListView and has a done button.
 * setItemList and setOnAction must be called before the dialog is created, because onCreate reads
 * the lateinit list, currency and onClickDone. setOnClickItem is optional.
 */
package com.oblania.wikimenu.features.pos

import android.content.Context
import android.os.Bundle
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.common.ItemTicket
import com.oblania.wikimenu.domine.locale.CustomCurrency
import com.oblania.wikimenu.domine.locale.LocalCurrency
import com.oblania.wikimenu.features.order.view.DetailsItemListView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

class CheckoutSheetDialog(
    context: Context,
    val format: CustomCurrency
) : BottomSheetDialog(context) {

    private lateinit var itemListView: DetailsItemListView
    private lateinit var doneAction: ExtendedFloatingActionButton

    lateinit var currency: LocalCurrency
    lateinit var list: List<ItemTicket>

    private var onClickItem: ((ItemTicket) -> Unit)? = null
    private lateinit var onClickDone: () -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.custom_checkout)
        this.itemListView = findViewById(R.id.detailsOrderList)!!
        this.itemListView.setCustomCurrency(format)
        this.doneAction = findViewById(R.id.actionPrepared)!!

        // onClickItem is read only here, so a later setOnClickItem does not reach the list. An
        // empty list turns on the empty help.
        this.itemListView.showItemList(list, currency, onClickItem)
        this.itemListView.setTotal(currency, null)
        // onClickDone is looked up when the button is clicked, so setOnAction can still be called
        // after creation.
        this.doneAction.setOnClickListener {
            this.onClickDone.invoke()
        }
        itemListView.showEmptyHelp(list.isEmpty())
    }

    /**
     * This only stores the values; they reach the view in onCreate, so a call after the sheet is
     * built does not refresh it.
     */
    fun setItemList(list: List<ItemTicket>, currency: LocalCurrency) {
        this.list = list
        this.currency = currency
    }

    fun setOnAction(function: () -> Unit) {
        this.onClickDone = function
    }

    fun setOnClickItem(function: (ItemTicket) -> Unit) {
        this.onClickItem = function
    }
}
