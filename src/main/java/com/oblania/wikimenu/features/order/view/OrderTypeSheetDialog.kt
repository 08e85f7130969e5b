/*
 * A bottom sheet that offers up to four order types, each as an ActionView, and reports the one
 * the user taps. The companion's inflate sets the layout as content. onCreate binds the four views
 * and then calls onCreateContentView, where setTypes and setOnClickTypeListener can safely run.
 * setTypes decides which options are visible, and setOnClickTypeListener maps each view to a
 * single TypeOrder value passed to the caller's function.
 */
package com.oblania.wikimenu.features.order.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.order.TypeOrder
import com.oblania.wikimenu.ui.custom.ActionView
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.bottomsheet.BottomSheetDialog

class OrderTypeSheetDialog (context: Context): BottomSheetDialog(context), View.OnClickListener {

    override fun onClick(v: View?) {
        TODO("Not yet implemented")
    }

    private lateinit var pickUp : ActionView
    private lateinit var delivery: ActionView
    private lateinit var takeaway : ActionView
    private lateinit var local : ActionView

    /**
     * Must be assigned before the dialog is shown. onCreate invokes it after the views are bound.
     */
    lateinit var onCreateContentView : (OrderTypeSheetDialog) -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each !! throws if the inflated layout lacks that id.
        pickUp = findViewById(R.id.actionPickup)!!
        delivery = findViewById(R.id.actionDelivery)!!
        takeaway = findViewById(R.id.actionTakeaway)!!
        local = findViewById(R.id.actionLocal)!!

        onCreateContentView(this)
    }


    /**
     * Each call replaces any earlier listeners on the four views. The pickUp view reports
     * PICKUP_DELIVERY.
     */
    fun setOnClickTypeListener(function: (TypeOrder) -> Unit) {
        pickUp.setOnClickListener{
            function(TypeOrder.PICKUP_DELIVERY)
        }

        delivery.setOnClickListener{
            function(TypeOrder.DELIVERY)
        }

        takeaway.setOnClickListener{
            function(TypeOrder.TAKEAWAY)
        }

        local.setOnClickListener{
            function(TypeOrder.LOCAL)
        }

    }

    /**
     * Each option is shown only if its TypeOrder is in the list. Duplicates have no effect, and an
     * empty list hides all four. For example, [DELIVERY, LOCAL] leaves only delivery and local
     * visible.
     */
    fun setTypes(orderTypeOptions: List<TypeOrder>) {

        val paste = orderTypeOptions.contains(TypeOrder.PICKUP_DELIVERY)
        val delivery = orderTypeOptions.contains(TypeOrder.DELIVERY)
        val takeaway = orderTypeOptions.contains(TypeOrder.TAKEAWAY)
        val local = orderTypeOptions.contains(TypeOrder.LOCAL)

        this.pickUp.setVisible(paste)
        this.delivery.setVisible(delivery)
        this.takeaway.setVisible(takeaway)
        this.local.setVisible(local)
    }


    companion object {
        @SuppressLint("InflateParams")
        fun inflate(activity: Activity): OrderTypeSheetDialog {
            // The null parent causes the InflateParams lint warning suppressed above.
            val viewFactory = activity.layoutInflater.inflate(R.layout.custom_sheet_order_type, null)
            val sheetFeedback = OrderTypeSheetDialog(activity)
            sheetFeedback.setContentView(viewFactory)
            return sheetFeedback
        }
    }
}
