/*
 * A bottom sheet that shows an order status as a title, an icon, a message and up to two action
 * buttons. The companion's inflate inflates the layout and sets it as content, and the dialog's
 * onCreate then looks up the views by id and calls onCreateContentView. The views are lateinit, so
 * the setters below work only once onCreate has run, which is why the callback is where they are
 * meant to be called. Each action setter makes its button visible and routes the click to the
 * given function.
 */
package com.oblania.wikimenu.features.order.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton

class OrderStatusSheetDialog (context: Context)
    : BottomSheetDialog(context), View.OnClickListener{

    override fun onClick(v: View?) {
        TODO("Not yet implemented")
    }

    lateinit var actionPositive : MaterialButton
    lateinit var actionNegative : MaterialButton

    private lateinit var message : TextView
    private lateinit var titleSectionText : TextView
    private lateinit var titleSectionIcon : ImageView

    /**
     * Must be assigned before the dialog is first shown, or onCreate throws when it calls this
     * uninitialized lateinit.
     */
    lateinit var onCreateContentView : (OrderStatusSheetDialog) -> Unit

    fun setOnClickListener(function: (Int) -> Unit) {

        TODO("Not yet implemented")
    }

    fun setMessage(res : Int) {
        message.setText(res)
    }

    fun setTitleSheet(res : String) {
        titleSectionText.text = res
    }

    fun setTitleIcon(res : Int) {
        titleSectionIcon.setImageResource(res)
    }

    /**
     * A label of 0, the default, keeps the button text from the layout. Any positive resource id
     * replaces that text.
     */
    fun setActionPositive( label : Int = 0, function: () -> Unit ) {

        if (label > 0 ) {
            actionPositive.setText(label)
        }

        actionPositive.setVisible(true)
        actionPositive.setOnClickListener {
            function()
        }
    }

    /**
     * Descrição: Seta o botão de cancelamento
     * @param function - Executa uma ação à clicar
     * */
    fun setActionCancel(function: () -> Unit) {
        actionNegative.setVisible(true)

        actionNegative.setOnClickListener {
            function()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the content view set in inflate lacks any of these ids.
        actionPositive = findViewById(R.id.sheetContinueAction)!!
        actionNegative = findViewById(R.id.sheetCancelAction)!!

        message = findViewById(R.id.sheetMessageText)!!
        titleSectionText = findViewById(R.id.sheetSectionTitleText)!!
        titleSectionIcon = findViewById(R.id.sheetSectionTitleIcon)!!

        // Called last so the callback sees every view already bound.
        onCreateContentView(this)
    }


    companion object {

        @SuppressLint("InflateParams")
        fun inflate(activity: Activity): OrderStatusSheetDialog {
            // The layout is inflated with no parent. The lint warning this raises is suppressed
            // above.
            val viewFactory = activity.layoutInflater.inflate(R.layout.custom_sheet_order_status, null)
            val sheetFeedback = OrderStatusSheetDialog(activity)
            // This must happen before the dialog is shown, since onCreate's lookups search this
            // content view.
            sheetFeedback.setContentView(viewFactory)
            return sheetFeedback
        }


    }
}
