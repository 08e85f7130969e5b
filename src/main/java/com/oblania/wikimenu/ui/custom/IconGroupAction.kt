package com.oblania.wikimenu.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.oblania.wikimenu.R
import com.oblania.wikimenu.ui.custom.actions.IconView

/**
 * The store's quick actions on the home contents page: report, additions and the open/close switch
 * of the store's orders. The caller sets the click listeners on the three actions.
 */
class IconGroupAction @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val reportAction: IconView
    val additionAction: IconView
    val storeOpenAction: IconView

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_location_actions, this, true)
        reportAction = findViewById(R.id.reportIcon)
        additionAction = findViewById(R.id.additionIcon)
        // The view with id closeIcon serves as the open/close switch, so storeOpen swaps its icon
        // and label.
        storeOpenAction = findViewById(R.id.closeIcon)
    }

    /**
     * The switch offers the opposite of the current state: close while the store is open.
     */
    fun storeOpen(open: Boolean) {
        // Nothing sets this at inflation, so the layout's icon and label hold until the first
        // call.
        if (open) {
            storeOpenAction.icon.setImageResource(R.drawable.ic_not_store_black_24dp)
            storeOpenAction.label.setText(R.string.label_close_whatsapp_title)
        } else {
            storeOpenAction.icon.setImageResource(R.drawable.ic_round_store_24)
            storeOpenAction.label.setText(R.string.label_open_whatsapp_title)
        }
    }
}
