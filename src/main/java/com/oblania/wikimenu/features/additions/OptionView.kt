/*
 * Card view for editing one option's name and price. Both text fields use this view as their
 * watcher. Every edit recolors the card by whether the name is empty, then passes a freshly read
 * OptionEntity to the single change listener, if one is set.
 */
package com.oblania.wikimenu.features.additions

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.additions.OptionEntity
import com.oblania.wikimenu.ui.AfterTextChanged
import com.oblania.wikimenu.ui.setMultilineTextNextAction
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText

class OptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr), AfterTextChanged {

    private var onChangeListener: ((OptionEntity) -> Unit)? = null

    val name: TextInputEditText
    val price: TextInputEditText
    val toolbar: MaterialToolbar

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_item_aditional_option, this, true).apply {
            name = findViewById(R.id.optionNameEdit)
            price = findViewById(R.id.optionPriceEdit)
            toolbar = findViewById(R.id.optionToolbar)
        }
        name.addTextChangedListener(this)
        price.addTextChangedListener(this)

        name.setMultilineTextNextAction(3)
    }

    override fun afterTextChanged(editable: Editable?) {
        setEmptyBackground(name.text.isNullOrEmpty())
        onChangeListener?.invoke(getOption())
    }

    /**
     * Each setText fires afterTextChanged, so a listener that is set hears two changes, the first
     * with the new name but the old price. A null price is shown as an empty field.
     */
    fun setOption(option: OptionEntity) {
        name.setText(option.name)
        price.setText(option.price?.toString() ?: "")
    }

    /**
     * uid is always null here. price is null when the field is empty or doesn't parse: "2.5" gives
     * 2.5f and "2,5" gives null.
     */
    private fun getOption(): OptionEntity = OptionEntity(
        null, name.text.toString(),
        if (price.text.isNullOrEmpty()) null else price.text.toString().toFloatOrNull()
    )

    fun setOnChangeListener(block: ((OptionEntity) -> Unit)?) {
        onChangeListener = block
    }

    /**
     * The alert color marks an option whose name is still empty.
     */
    private fun setEmptyBackground(isEmpty: Boolean) {
        setCardBackgroundColor( if (isEmpty) context.getColor(R.color.colorAlertAlpha) else context.getColor(R.color.design_default_color_surface))
    }
}
