/*
 * A card view that inflates custom_add_item into itself and exposes add and remove buttons plus a
 * count label. setCounter refreshes the label and gates the remove button on the count.
 * setOnClickAction routes both buttons to one listener, tagging each click with an
 * AddOrRemoveAction.
 */
package com.oblania.wikimenu.features.pos

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton

class AddItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    MaterialCardView(context, attrs, defStyleAttr) {

    val add: FloatingActionButton
    val remove: FloatingActionButton
    private val counter: TextView

    private lateinit var clickListener: (AddOrRemoveAction) -> Unit

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_add_item, this, true)
        add = findViewById(R.id.addAction)
        remove = findViewById(R.id.removeAction)
        counter = findViewById(R.id.countText)
    }

    fun setCounter(count: Int) {
        counter.text = count.toString()
        // For a count of 0 or below, remove goes through setVisible with false and is also
        // disabled, so only add can be used.
        remove.setVisible(count > 0)
        remove.isEnabled = count > 0
    }

    /**
     * Until this is called, neither button has a click listener. A later call replaces the
     * listener for both buttons.
     */
    fun setOnClickAction(listener: (AddOrRemoveAction) -> Unit) {
        this.clickListener = listener
        add.setOnClickListener { clickListener.invoke(AddOrRemoveAction.ADD) }
        remove.setOnClickListener { clickListener.invoke(AddOrRemoveAction.REMOVE) }
    }

}
