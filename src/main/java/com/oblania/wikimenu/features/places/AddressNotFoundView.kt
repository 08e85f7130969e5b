/*
 * Material card inflated from its own layout that shows a not-found icon and a message. Its adjust
 * and new-search buttons are public so callers attach their own click listeners.
 */
package com.oblania.wikimenu.features.places

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import com.oblania.wikimenu.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

class AddressNotFoundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    /**
     * Inflation must come before the view properties so their findViewById lookups find the
     * inflated children.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.custom_address_not_found, this, true)
    }

    private val icon: ImageView = findViewById(R.id.notFoundIcon)
    private val message: TextView = findViewById(R.id.notFoundMessageText)
    val adjustAction: MaterialButton = findViewById(R.id.actionAdjust)
    val newSearchAction: MaterialButton = findViewById(R.id.actionNewSearch)

    fun setMessage(@StringRes res: Int) {
        message.setText(res)
    }

}
